/*
 * Drives a four-dice rolling screen. onCreate builds the views, loads the saved faces and hold
 * flags, and sets up the shake sensor, the roll-break manager and its helper. A roll goes through
 * rollDice, which debounces and animates, and then a delayed ActivityFourRunnable. The dice faces
 * live in the dice*Value fields and also in the SharedPreferences held by settings, under the
 * last_num_dice41 to 44 keys; the hold flags live only in settings, so nearly every method allows
 * settings to be null. Ad work is gated by isAdFree, isAdAllowed, the App adsEnabled flag and
 * isActive, throttled by in-flight flags and 15 s backoff stamps, and run through three
 * main-looper handlers.
 */
package com.elsalor.dicerollsns;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import unnamed.AccessibilityHelper;
import unnamed.ActionGuard;
import unnamed.ActionRunner;
import unnamed.ActivityFourAction;
import unnamed.ActivityFourBinding;
import unnamed.ActivityFourCallback;
import unnamed.ActivityFourClickListener;
import unnamed.ActivityFourRunnable;
import unnamed.AdBreakManager;
import unnamed.AdManager;
import unnamed.AdsSdk;
import unnamed.AnimatorUpdateListener;
import unnamed.AppFlags;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.PriceQueryCallback;
import unnamed.ContextCompat;
import unnamed.CrashReporter;
import unnamed.DelayedAction;
import unnamed.DiceRandomHolder;
import unnamed.ErrorLogger;
import unnamed.FloatPair;
import unnamed.FullScreenCallback;
import unnamed.InsetsListener;
import unnamed.InterstitialLoadCallback;
import unnamed.JobHandle;
import unnamed.KeyboardController;
import unnamed.LayoutChangeListener;
import unnamed.LazyHolder;
import unnamed.LazyList;
import unnamed.LazyMode;
import unnamed.LifecycleState;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.PriceLoader;
import unnamed.PriceState;
import unnamed.SensorListener;
import unnamed.ShareHelper;
import unnamed.StateHolder;
import unnamed.ThemeHelper;
import unnamed.ViewCompat;
import unnamed.ViewFinder;
import unnamed.ViewTreeListener;
import unnamed.WindowController;

/**
 * Four-dice roller screen (page 4), the sibling of ActivityThree and ActivityFive: rolls and
 * animates four dice by tap or shake, lets single dice be held, applies colour themes and manages
 * the banner, the page-change, rate-me and roll-break ads and the remove-ads offer.
 */
public final class ActivityFour extends BaseActivity {

    public static final int INITIAL_STATE;

    /**
     * Minimum gap between two starts of the same interstitial load, kept separately for the
     * page-change and rate-me ads in lastInterstitialLoad and lastRateMeLoad; it is measured on
     * elapsedRealtime, which keeps counting during deep sleep.
     */
    private static final long AD_BACKOFF_MS = 15000L;

    /**
     * Length of every roll animation (fade, turn and fly-in), and also the delay before the roll
     * task runs, so the new faces appear just as the motion ends.
     */
    private static final long ROLL_MS = 1000L;

    /**
     * Taps closer than this to the last accepted roll are dropped, measured on uptimeMillis; for
     * example, a roll at 1000 ms blocks any other roll until 1250 ms.
     */
    private static final long ROLL_DEBOUNCE_MS = 250L;

    /**
     * Filled in onCreate: the threshold at 10 and both gravity readings at
     * SensorManager.GRAVITY_EARTH; sensorListener reads them through this page.
     */
    public SensorManager sensorManager;
    public float shakeThreshold;
    public float gravityNow;
    public float gravityLast;

    /**
     * Toolbar toggles copied from settings in initDice: captionsEnabled shows the sum line,
     * soundState and blurMode use 1 for on and 0 for off, and refreshControls draws the icons from
     * them.
     */
    public boolean captionsEnabled;
    public boolean prefShake;
    public int soundState = 1;
    public int blurMode;

    /**
     * settings wraps the preference store (its payload is cast to SharedPreferences) and is what
     * billing is built from; both are created in initViews, so they are null only if onCreate
     * failed before that point.
     */
    public StateHolder settings;
    public BillingManager billing;
    public ActivityFourBinding binding;

    /**
     * The four die views, their frame animations and their current faces; the faces start at 1, 2,
     * 3 and 4 until initDice or restoreState sets them, and the animation fields are null-checked
     * wherever they are used.
     */
    public ImageView diceImage1, diceImage2, diceImage3, diceImage4;
    public AnimationDrawable diceImageAnimation1, diceImageAnimation2, diceImageAnimation3, diceImageAnimation4;
    public int dice1Value = 1, dice2Value = 2, dice3Value = 3, dice4Value = 4;

    /**
     * A non-null ad counts as loaded; refreshSubscriptionState drops both ads once a purchase is
     * seen.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd rateMeInterstitialAd;

    /**
     * bannerLoaded together with bannerWidthDp lets loadBanner skip a reload when the width is
     * unchanged; pendingJob is cancelled by hideBanner and by onDestroy.
     */
    public AdView bannerAd;
    public boolean bannerLoaded;
    public int bannerWidthDp;
    public JobHandle pendingJob;

    /**
     * volatile, so a write from any thread is seen on the main thread; until adBreakReady is true,
     * rollAndSave, syncBreakState and showInterstitialIfReady leave the break manager alone.
     */
    public AdBreakManager adBreak;
    public volatile boolean adBreakReady;
    public AdManager rollBreakHelper;

    /**
     * The in-flight flags and last-start stamps limit each interstitial to one load at a time;
     * adShowTimeoutTask is the fallback that opens a page if the ad callback never comes.
     */
    public boolean interstitialLoading;
    public long lastInterstitialLoad;
    public ActivityFourRunnable interstitialRetryTask;
    public boolean rateMeLoading;
    public long lastRateMeLoad;
    public ActionRunner adShowTimeoutTask;

    /**
     * rollTask is kept so a newer roll, or onDestroy, can remove it from mainHandler;
     * lastSoundTime spaces out sound starts by at least 35 ms.
     */
    public ActivityFourRunnable rollTask;
    public boolean rollInProgress;
    public long lastRollUptime;
    public boolean soundInitialized;
    public long lastSoundTime;

    /**
     * lastAdAllowed and lastAdFree are boxed and start as null, which no boolean equals, so
     * syncBreakState treats its first call as a change.
     */
    public volatile boolean priceLoading;
    public PriceState priceState = PriceState.LOADING;
    public Boolean lastAdAllowed;
    public Boolean lastAdFree;
    public boolean resumed;

    /**
     * Three handlers on the main looper, kept apart so each group of tasks can be cancelled on its
     * own: mainHandler holds the roll task and delayed page starts, adHandler the show timeout and
     * load retry, delayHandler the runDelayed tasks that pendingTasks lists for onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>(8);

    /**
     * shareHelper is built only on first use, which is why onDestroy checks isInitialized before
     * dismissing it: a page that never opened it does not create one only to close it.
     */
    public final SensorListener sensorListener = new SensorListener(this, 1);
    public final LazyList blurTargetIds;
    public final LazyHolder shareHelper;

    static {
        INITIAL_STATE = 0;
    }

    public ActivityFour() {
        blurTargetIds = new LazyList(new ListFactory(1));
        shareHelper = ViewFinder.lazy(LazyMode.NONE, new ActivityFourAction(this, 7));
    }

    /** Faces 2 to 6 have their own drawable; any other value shows the first face. */
    public static int diceFaceResource(int face) {
        switch (face) {
            case 2: return R.drawable.dice_second;
            case 3: return R.drawable.dice_third;
            case 4: return R.drawable.dice_four;
            case 5: return R.drawable.dice_five;
            case 6: return R.drawable.dice_six;
            // For example, 0, 7 or -1 all land here and show dice_first.
            default: return R.drawable.dice_first;
        }
    }

    /** The one banner view of the page, created once and re-attached to its container. */
    public static AdView getOrCreateBannerAd(ActivityFour activity) {
        AdView adView = activity.bannerAd;
        if (adView != null) {
            // An existing banner with no parent is put back into the emptied container; one that
            // is still attached is returned as it is.
            if (adView.getParent() == null) {
                // Focus is cleared before removeAllViews so it is not left on a view that is being
                // detached.
                activity.clearViewFocus(activity.binding.adContainer);
                activity.binding.adContainer.removeAllViews();
                activity.binding.adContainer.addView(adView);
            }
            return adView;
        }
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_key_4));
        // Keeps focus out of the ad's inner views, so the banner cannot take focus from the page.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        activity.clearViewFocus(activity.binding.adContainer);
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(adView);
        activity.bannerAd = adView;
        return adView;
    }

    /** Moves a die from the given offset back to its place over 1000 ms. */
    public static void animateDiceOut(ImageView view, float startX, float startY) {
        // X and Y run as two separate animators started back to back with the same duration, so a
        // corner offset such as (-800, -800) reaches (0, 0) on both axes at the same moment; the
        // accelerate interpolator makes the die speed up as it lands. Any failure is swallowed, so
        // the roll goes on without this motion.
        try {
            ValueAnimator xAnim = ValueAnimator.ofFloat(startX, 0f);
            xAnim.setDuration(ROLL_MS);
            xAnim.setInterpolator(new AccelerateInterpolator());
            xAnim.addUpdateListener(new AnimatorUpdateListener(view, 2));
            ValueAnimator yAnim = ValueAnimator.ofFloat(startY, 0f);
            yAnim.setDuration(ROLL_MS);
            yAnim.setInterpolator(new AccelerateInterpolator());
            yAnim.addUpdateListener(new AnimatorUpdateListener(view, 3));
            xAnim.start();
            yAnim.start();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // initViews must come first: it inflates binding and creates settings, which initDice,
            // the click listeners and restoreState all use.
            initViews();
            initDice();
            try {
                // If getSystemService throws, sensorManager stays null and the rest of onCreate
                // still runs.
                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                shakeThreshold = 10.0f;
                gravityNow = SensorManager.GRAVITY_EARTH;
                gravityLast = SensorManager.GRAVITY_EARTH;
            } catch (Throwable ignore) {
            }
            setClickListeners();
            // restoreState runs after initDice, so after a rotation the bundle's faces and holds
            // replace the preference faces and the holds that initDice cleared.
            restoreState(savedInstanceState);

            // The application context is cast to App to obtain the ad configuration; consent is
            // set on the manager before start() is called.
            App app = (App) getApplicationContext();
            adBreak = new AdBreakManager(
                    Objects.requireNonNull(getApplicationContext()),
                    Objects.requireNonNull(getString(R.string.admob_interstitial_rollbreak)),
                    app.getAdConfig()
            );
            adBreak.setConsentRequired(AppFlags.requiresConsent());
            adBreak.start();

            // A control mark of -1 becomes 1 here; that is the value rollAndSave later moves to 0
            // when a break is due.
            long now = SystemClock.elapsedRealtime();
            if (settings != null) settings.checkTimerState(now);
            if (settings != null && settings.getControlMark() == -1) {
                settings.setControlMark(1);
            }
            updateTimers(now);
            initAdManager();

            // ActivityFourAction 0 is attached to the decor view's pre-draw pass through
            // ViewTreeListener.
            View decor = getWindow().getDecorView();
            decor.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeListener(decor, new ActivityFourAction(this, 0), 1));
        } catch (Exception e) {
            // Fallback for any exception above: a plain layout is inflated again so the screen is
            // not blank, and the page finishes if even that fails; the first exception is recorded
            // either way.
            try {
                binding = ActivityFourBinding.inflate(getLayoutInflater());
                setContentView(binding.rootView);
            } catch (Exception fallbackError) {
                CrashReporter.getInstance().recordException(fallbackError);
                finish();
            }
            CrashReporter.getInstance().recordException(e);
        }
    }

    public final void initViews() {
        ThemeHelper.apply(this);
        binding = ActivityFourBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar_id));
        try {
            // The insets listener and the WindowController sit inside one try, so a failure here
            // still leaves the page working. The controller is told 1 on API 30
            // (Build.VERSION_CODES.R) and above, and 0 below.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new InsetsListener(2));
            binding.rootView.requestApplyInsets();
            WindowController controller = new WindowController(getWindow(),
                    new KeyboardController(binding.rootView), Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 1 : 0);
            controller.hide(2);
            controller.applyBehavior();
        } catch (Throwable ignore) {
        }
        // Called only to create the analytics instance; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);
        // settings must exist before billing, because BillingManager is built from it.
        settings = new StateHolder(this);
        billing = new BillingManager(settings);
    }

    /** Binds the dice, shows the last saved faces and the saved toggles; holds start off. */
    public final void initDice() {
        diceImage1 = binding.dice1;
        diceImage2 = binding.dice2;
        diceImage3 = binding.dice3;
        diceImage4 = binding.dice4;
        if (settings != null) {
            SharedPreferences prefs = (SharedPreferences) settings.payload;
            // The shown faces are also the ones a rotation keeps (onSaveInstanceState saves them).
            dice1Value = prefs.getInt("last_num_dice41", 1);
            diceImage1.setImageResource(diceFaceResource(dice1Value));
            dice2Value = prefs.getInt("last_num_dice42", 2);
            diceImage2.setImageResource(diceFaceResource(dice2Value));
            dice3Value = prefs.getInt("last_num_dice43", 3);
            diceImage3.setImageResource(diceFaceResource(dice3Value));
            dice4Value = prefs.getInt("last_num_dice44", 4);
            diceImage4.setImageResource(diceFaceResource(dice4Value));
        }
        // applyTheme reads the colour index from settings, so it runs after the faces have been
        // set.
        applyTheme();
        // Every fresh start clears hold mode and all four holds; only restoreState can bring them
        // back.
        resetHoldFlags();
        if (settings != null) {
            captionsEnabled = settings.isPrefSum();
            settings.readPrefVoice();
            prefShake = settings.isPrefShake();
            soundState = settings.isSound() ? 1 : 0;
            blurMode = settings.isEffect() ? 1 : 0;
            refreshControls();
        }
        binding.payWallScroll.setVisibility(View.GONE);
        binding.payWall.root.setVisibility(View.GONE);
        // The pay wall starts hidden and in the LOADING state; openPayWall later starts the price
        // query.
        setPriceState(PriceState.LOADING, null);
    }

    public final void setClickListeners() {
        // Each view gets its own ActivityFourClickListener case, numbered 0 to 16; the four dice
        // use 3 to 6 in order, matching indexes 0 to 3.
        binding.clickMeButton.setOnClickListener(new ActivityFourClickListener(this, 0));
        binding.appBar.blurButton.setOnClickListener(new ActivityFourClickListener(this, 1));
        binding.holdSwitch.setOnClickListener(new ActivityFourClickListener(this, 2));
        diceImage1.setOnClickListener(new ActivityFourClickListener(this, 3));
        diceImage2.setOnClickListener(new ActivityFourClickListener(this, 4));
        diceImage3.setOnClickListener(new ActivityFourClickListener(this, 5));
        diceImage4.setOnClickListener(new ActivityFourClickListener(this, 6));
        binding.minusButton.setOnClickListener(new ActivityFourClickListener(this, 7));
        binding.plusButton.setOnClickListener(new ActivityFourClickListener(this, 8));
        binding.appBar.captionButton.setOnClickListener(new ActivityFourClickListener(this, 9));
        binding.appBar.soundButton.setOnClickListener(new ActivityFourClickListener(this, 10));
        binding.payWall.closeButton.setOnClickListener(new ActivityFourClickListener(this, 11));
        binding.payWall.continueButton.setOnClickListener(new ActivityFourClickListener(this, 12));
        binding.payWall.restoreButton.setOnClickListener(new ActivityFourClickListener(this, 13));
        binding.payWall.termsButton.setOnClickListener(new ActivityFourClickListener(this, 14));
        binding.payWall.privacyButton.setOnClickListener(new ActivityFourClickListener(this, 15));
        binding.appBar.removeAdsButton.setOnClickListener(new ActivityFourClickListener(this, 16));
    }

    public final void initAdManager() {
        // The roll-break helper receives callbacks into this page plus a tag naming it;
        // rollAndSave and showAdBreak null-check it, so the break logic also works before it
        // exists.
        rollBreakHelper = new AdManager(
                this,
                new ActivityFourAction(this, 12),
                new ActivityFourAction(this, 14),
                new ActivityFourAction(this, 15),
                new ActivityFourCallback(this, 5),
                new ActivityFourAction(this, 1),
                new ActivityFourCallback(this, 0),
                new ActivityFourAction(this, 2),
                new ActivityFourCallback(this, 1),
                new ActivityFourAction(this, 3),
                new ActivityFourAction(this, 4),
                new ActivityFourAction(this, 13),
                "ActivityFour"
        );
    }

    // ---- Dice ----

    public final boolean isDice1Held() {
        return settings != null && settings.isPrefHoldD1();
    }

    public final boolean isDice2Held() {
        return settings != null && settings.isPrefHoldD2();
    }

    public final boolean isDice3Held() {
        return settings != null && settings.isPrefHoldD3();
    }

    public final boolean isDice4Held() {
        return settings != null && settings.isPrefHoldD4();
    }

    /**
     * False only when all four dice are held; for example, holds on dice 1, 2 and 4 still leave
     * die 3 free, so the result is true.
     */
    public final boolean hasUnheldDice() {
        return !(isDice1Held() && isDice2Held() && isDice3Held() && isDice4Held());
    }

    /**
     * Rolls the dice: refused while a roll runs or within 250 ms of the last one. Plays the sound
     * and the effect when they are on, animates the free dice, and 1000 ms later
     * ActivityFourRunnable 0 shows the new faces.
     */
    public final void rollDice() {
        long now = SystemClock.uptimeMillis();
        // rollInProgress is reset only in this method's catch block. Example: with lastRollUptime
        // at 10000, a tap at 10200 is dropped and one at 10250 passes.
        if (rollInProgress || now - lastRollUptime < ROLL_DEBOUNCE_MS) return;
        // The timestamp and the flag are set before any work, so a second tap that arrives during
        // setup is refused.
        lastRollUptime = now;
        rollInProgress = true;
        try {
            if (settings != null && settings.isSound()) {
                initSound();
                long soundTime = SystemClock.uptimeMillis();
                // Two rolls less than 35 ms apart start the sound once.
                if (soundTime - lastSoundTime >= 35L) {
                    lastSoundTime = soundTime;
                    AdsSdk.INSTANCE.play();
                }
            }
        } catch (Exception ignore) {
        }
        try {
            // Each roll picks one random id from the lazily built list and applies the effect to
            // that view; a missing view is skipped.
            if (blurMode == 1) {
                try {
                    List ids = (List) blurTargetIds.getValue();
                    View target = findViewById(((Number) ListUtils.randomElement(ids)).intValue());
                    if (target != null) {
                        AccessibilityHelper.applyEffect(target, this);
                    }
                } catch (Throwable ignore) {
                }
            }
            animateDiceRoll();
            refreshEmptyDice();
            // Any earlier pending roll task is removed, so only the newest task shows faces.
            if (rollTask != null) mainHandler.removeCallbacks(rollTask);
            rollTask = new ActivityFourRunnable(this, 0);
            mainHandler.postDelayed(rollTask, ROLL_MS);
            // Without captions the method ends here; the zoom on the sum line below runs only when
            // the sum is shown.
            if (!captionsEnabled) return;
        } catch (Exception e) {
            // On failure the flag is cleared so the next tap can roll again; the stamp stays, so
            // the debounce still applies.
            rollInProgress = false;
            return;
        }
        try {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            binding.sumText.startAnimation(anim);
        } catch (Throwable ignore) {
        }
    }

    public final void refreshEmptyDice() {
        // Held dice keep their face; every free die shows the blank face until new faces are
        // drawn.
        if (!isDice1Held()) diceImage1.setImageResource(R.drawable.empty_dice);
        if (!isDice2Held()) diceImage2.setImageResource(R.drawable.empty_dice);
        if (!isDice3Held()) diceImage3.setImageResource(R.drawable.empty_dice);
        if (!isDice4Held()) diceImage4.setImageResource(R.drawable.empty_dice);
    }

    /** Fade in, three turns and a fly-in from one of eight offsets for every free die. */
    public final void animateDiceRoll() {
        ImageView[] dice = {diceImage1, diceImage2, diceImage3, diceImage4};
        // Hold flags are read once at the start, so all four effects agree about which dice move.
        boolean[] held = {isDice1Held(), isDice2Held(), isDice3Held(), isDice4Held()};
        AnimationDrawable[] rolls = {diceImageAnimation1, diceImageAnimation2, diceImageAnimation3, diceImageAnimation4};
        // All four dice are made visible, held ones included.
        for (ImageView die : dice) die.setVisibility(View.VISIBLE);
        refreshEmptyDice();
        // Each kind of effect has its own try, so one failing kind does not stop the others.
        try {
            for (int i = 0; i < 4; i++) {
                if (held[i]) continue;
                ObjectAnimator fade = ObjectAnimator.ofFloat(dice[i], View.ALPHA, 0f, 1f);
                fade.setDuration(ROLL_MS);
                fade.start();
            }
        } catch (Throwable ignore) {
        }
        try {
            for (int i = 0; i < 4; i++) {
                if (held[i]) continue;
                // The first die turns the other way from the others.
                ObjectAnimator turn = ObjectAnimator.ofFloat(dice[i], View.ROTATION, i == 0 ? -1080f : 1080f, 0f);
                turn.setDuration(ROLL_MS);
                turn.setInterpolator(new AccelerateInterpolator());
                turn.start();
            }
        } catch (Throwable ignore) {
        }
        try {
            // Four straight sides at 600 and four corners at 800 on both axes; each free die draws
            // its own offset, so two dice can come from the same side.
            List offsets = Lists.listOf(new FloatPair[] {
                    new FloatPair(-600f, 0f),
                    new FloatPair(600f, 0f),
                    new FloatPair(0f, -600f),
                    new FloatPair(0f, 600f),
                    new FloatPair(-800f, -800f),
                    new FloatPair(800f, -800f),
                    new FloatPair(-800f, 800f),
                    new FloatPair(800f, 800f)
            });
            for (int i = 0; i < 4; i++) {
                if (held[i]) continue;
                FloatPair d = (FloatPair) ListUtils.randomElement(offsets);
                animateDiceOut(dice[i], ((Number) d.first).floatValue(), ((Number) d.second).floatValue());
            }
        } catch (Throwable ignore) {
        }
        try {
            for (int i = 0; i < 4; i++) {
                // Frame animations start only for free dice that have one; null entries are
                // skipped.
                if (!held[i] && rolls[i] != null) rolls[i].start();
            }
        } catch (Throwable ignore) {
        }
    }

    public final void stopDiceAnimations() {
        try {
            if (diceImageAnimation1 != null) diceImageAnimation1.stop();
            if (diceImageAnimation2 != null) diceImageAnimation2.stop();
            if (diceImageAnimation3 != null) diceImageAnimation3.stop();
            if (diceImageAnimation4 != null) diceImageAnimation4.stop();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Held dice keep their saved face; the others get a new one. All four are saved, the sum is
     * shown, then the roll break is handled. On a failure every die counts 1 and the sum is 4.
     */
    public final void rollAndSave() {
        try {
            // prefs is null when settings is null; in that case held dice count as 1.
            SharedPreferences prefs = settings != null ? (SharedPreferences) settings.payload : null;
            if (isDice1Held()) {
                dice1Value = prefs != null ? prefs.getInt("last_num_dice41", 1) : 1;
            } else {
                // diceFaceResource maps any value outside 2 to 6 to the first face, so the image
                // always resolves.
                dice1Value = DiceRandomHolder.random.nextFace();
                diceImage1.setImageResource(diceFaceResource(dice1Value));
            }
            if (isDice2Held()) {
                dice2Value = prefs != null ? prefs.getInt("last_num_dice42", 2) : 1;
            } else {
                dice2Value = DiceRandomHolder.random.nextFace();
                diceImage2.setImageResource(diceFaceResource(dice2Value));
            }
            if (isDice3Held()) {
                dice3Value = prefs != null ? prefs.getInt("last_num_dice43", 3) : 1;
            } else {
                dice3Value = DiceRandomHolder.random.nextFace();
                diceImage3.setImageResource(diceFaceResource(dice3Value));
            }
            if (isDice4Held()) {
                dice4Value = prefs != null ? prefs.getInt("last_num_dice44", 4) : 1;
            } else {
                dice4Value = DiceRandomHolder.random.nextFace();
                diceImage4.setImageResource(diceFaceResource(dice4Value));
            }
            // Four separate apply calls, each written asynchronously; held dice write back the
            // value they just read.
            if (prefs != null) {
                prefs.edit().putInt("last_num_dice41", dice1Value).apply();
                prefs.edit().putInt("last_num_dice42", dice2Value).apply();
                prefs.edit().putInt("last_num_dice43", dice3Value).apply();
                prefs.edit().putInt("last_num_dice44", dice4Value).apply();
            }
            // With four dice of 1 to 6 the sum is between 4 and 24.
            binding.sumText.setText(String.valueOf(dice1Value + dice2Value + dice3Value + dice4Value));

            // The break logic runs only without a subscription and after adBreakReady is set.
            if (!isAdFree() && adBreakReady) {
                // A disabled break goes to showAdBreak, which stops the manager and sets the mark
                // back to 1; the rest of this method is skipped.
                if (!adBreak.isEnabled()) {
                    showAdBreak();
                    return;
                }
                if (adBreak.isAdLoaded()) {
                    long now = SystemClock.elapsedRealtime();
                    // Example: with an interval of 180000 ms and 200000 ms of active time, mark 1
                    // becomes 0 and the helper shows the ad on this roll; at 150000 ms the mark
                    // stays 1 and nothing is shown.
                    long interval = adBreak.getBreakIntervalMs();
                    // A full interval of active time since the last break turns mark 1 into 0,
                    // and mark 0 shows the break.
                    if ((settings != null ? settings.computeActiveTime(now) : 0L) >= interval) {
                        if (settings != null && settings.getControlMark() == 1) {
                            settings.setControlMark(0);
                        }
                    }
                    if (settings != null && settings.getControlMark() == 0 && rollBreakHelper != null) {
                        rollBreakHelper.showAd();
                    }
                } else {
                    // No break ad loaded: the state is refreshed, the roll button re-enabled and
                    // the mark forced to 1, so no break is left pending.
                    adBreak.refreshState();
                    if (!binding.clickMeButton.isEnabled()) {
                        binding.clickMeButton.setEnabled(true);
                    }
                    if (settings != null && settings.getControlMark() != 1) {
                        settings.setControlMark(1);
                    }
                }
            }
        } catch (Exception e) {
            dice1Value = 1;
            dice2Value = 1;
            dice3Value = 1;
            dice4Value = 1;
            binding.sumText.setText(String.valueOf(4));
        }
    }

    // ---- Hold ----

    /**
     * In hold mode a tap on die {@code index} (0 to 3) flips its hold and its mark; otherwise the
     * tap rolls, unless "diceImageClickable4" turns that off.
     */
    public final void onDiceTapped(int index) {
        boolean hold = settings != null && settings.isPrefHold();
        if (!hold) {
            // With no settings a tap always rolls; the preference also defaults to true.
            boolean clickable = settings == null
                    || ((SharedPreferences) settings.payload).getBoolean("diceImageClickable4", true);
            if (clickable) {
                rollDice();
            }
            return;
        }
        // Each branch stores the flipped hold and then draws the mark from the stored value; an
        // index outside 0 to 3 does nothing in hold mode.
        if (index == 0) {
            settings.setPrefHoldD1(!isDice1Held());
            binding.holdDice1.setVisibility(isDice1Held() ? View.VISIBLE : View.INVISIBLE);
        } else if (index == 1) {
            settings.setPrefHoldD2(!isDice2Held());
            binding.holdDice2.setVisibility(isDice2Held() ? View.VISIBLE : View.INVISIBLE);
        } else if (index == 2) {
            settings.setPrefHoldD3(!isDice3Held());
            binding.holdDice3.setVisibility(isDice3Held() ? View.VISIBLE : View.INVISIBLE);
        } else if (index == 3) {
            settings.setPrefHoldD4(!isDice4Held());
            binding.holdDice4.setVisibility(isDice4Held() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Shows the hold switch; turning hold mode off also releases every die. */
    public final void updateHoldSwitch() {
        boolean on = settings != null && settings.isPrefHold();
        if (on) {
            binding.holdSwitch.setImageResource(R.drawable.hold);
            return;
        }
        binding.holdSwitch.setImageResource(R.drawable.hold_off);
        if (settings != null) {
            settings.setPrefHoldD1(false);
            settings.setPrefHoldD2(false);
            settings.setPrefHoldD3(false);
            settings.setPrefHoldD4(false);
        }
        // The marks are hidden even when settings is null.
        binding.holdDice1.setVisibility(View.INVISIBLE);
        binding.holdDice2.setVisibility(View.INVISIBLE);
        binding.holdDice3.setVisibility(View.INVISIBLE);
        binding.holdDice4.setVisibility(View.INVISIBLE);
    }

    public final void resetHoldFlags() {
        // Unlike updateHoldSwitch, this also turns hold mode off, and it leaves the switch icon
        // alone; initDice follows it with refreshControls when settings exists.
        if (settings != null) {
            settings.setPrefHold(false);
            settings.setPrefHoldD1(false);
            settings.setPrefHoldD2(false);
            settings.setPrefHoldD3(false);
            settings.setPrefHoldD4(false);
        }
        binding.holdDice1.setVisibility(View.INVISIBLE);
        binding.holdDice2.setVisibility(View.INVISIBLE);
        binding.holdDice3.setVisibility(View.INVISIBLE);
        binding.holdDice4.setVisibility(View.INVISIBLE);
    }

    /** Toolbar icons, the sum line, the hold switch and the hold marks from the current state. */
    public final void refreshControls() {
        binding.appBar.soundButton.setImageResource(soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
        binding.appBar.blurButton.setImageResource(blurMode == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
        binding.appBar.captionButton.setImageResource(captionsEnabled
                ? R.drawable.ic_outline_closed_caption_24 : R.drawable.ic_outline_closed_caption_disabled_24);
        binding.summContainer.setVisibility(captionsEnabled ? View.VISIBLE : View.GONE);
        // updateHoldSwitch runs before the marks are drawn: with hold mode off it clears every
        // hold, so all the marks below come out hidden.
        updateHoldSwitch();
        binding.holdDice1.setVisibility(isDice1Held() ? View.VISIBLE : View.INVISIBLE);
        binding.holdDice2.setVisibility(isDice2Held() ? View.VISIBLE : View.INVISIBLE);
        binding.holdDice3.setVisibility(isDice3Held() ? View.VISIBLE : View.INVISIBLE);
        binding.holdDice4.setVisibility(isDice4Held() ? View.VISIBLE : View.INVISIBLE);
    }

    public final void restoreState(Bundle bundle) {
        // The bundle is null on a first start, so the preference faces from initDice stay.
        if (bundle == null) return;
        try {
            dice1Value = bundle.getInt("FIRST", 1);
            dice2Value = bundle.getInt("SECOND", 2);
            dice3Value = bundle.getInt("THERD", 3);
            dice4Value = bundle.getInt("FOURTH", 4);
            // The bundle faces replace the ones initDice read; the defaults 1 to 4 apply only when
            // a key is absent.
            diceImage1.setImageResource(diceFaceResource(dice1Value));
            diceImage2.setImageResource(diceFaceResource(dice2Value));
            diceImage3.setImageResource(diceFaceResource(dice3Value));
            diceImage4.setImageResource(diceFaceResource(dice4Value));
            if (settings != null) {
                settings.setPrefHold(bundle.getBoolean("HOLDSWITCH", false));
                settings.setPrefHoldD1(bundle.getBoolean("HOLD1", false));
                settings.setPrefHoldD2(bundle.getBoolean("HOLD2", false));
                settings.setPrefHoldD3(bundle.getBoolean("HOLD3", false));
                settings.setPrefHoldD4(bundle.getBoolean("HOLD4", false));
                settings.setPrefHoldD5(bundle.getBoolean("HOLD5", false));
                settings.setPrefHoldD6(bundle.getBoolean("HOLD6", false));
            }
            // Redraws the toolbar icons, the hold switch and the marks from the restored flags.
            refreshControls();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Faces and the seven hold flags use the same keys that restoreState reads; with no
        // settings, every flag is saved as false.
        try {
            outState.putInt("FIRST", dice1Value);
            outState.putInt("SECOND", dice2Value);
            outState.putInt("THERD", dice3Value);
            outState.putInt("FOURTH", dice4Value);
            StateHolder s = settings;
            outState.putBoolean("HOLDSWITCH", s != null && s.isPrefHold());
            outState.putBoolean("HOLD1", s != null && s.isPrefHoldD1());
            outState.putBoolean("HOLD2", s != null && s.isPrefHoldD2());
            outState.putBoolean("HOLD3", s != null && s.isPrefHoldD3());
            outState.putBoolean("HOLD4", s != null && s.isPrefHoldD4());
            outState.putBoolean("HOLD5", s != null && s.isPrefHoldD5());
            outState.putBoolean("HOLD6", s != null && s.isPrefHoldD6());
        } catch (Throwable ignore) {
        }
    }

    // ---- Sound ----

    /** Loads the dice sound once for this page; a failure is retried on the next roll. */
    public final void initSound() {
        // soundInitialized is set only after retain returns, so a throw leaves it false and
        // onDestroy does not call release.
        if (soundInitialized) return;
        try {
            AdsSdk.INSTANCE.retain(getApplicationContext());
            soundInitialized = true;
        } catch (Throwable ignore) {
        }
    }

    // ---- Theme ----

    /** Indices 1 to 6 pick a theme; anything else is the blank theme. */
    public final void applyTheme() {
        try {
            // The roll button background is reset on every call, whatever the theme.
            binding.clickMeButton.setBackgroundResource(R.drawable.button_roll_bg);
            // With no settings the index is 0, which gives the blank theme; for example, index 4
            // gives the dark blue background, light grey text and dark blue bars.
            int theme = settings != null ? settings.getColorBgPr() : 0;
            switch (theme) {
                case 1:
                    applyColors(R.drawable.bg_white, R.color.color_gray, R.color.toolbar_bg);
                    break;
                case 2:
                    applyColors(R.drawable.bg_green, R.color.color_gray_light_light, R.color.bg_green_bar);
                    break;
                case 3:
                    applyColors(R.drawable.bg_blue_light, R.color.color_gray, R.color.bg_blue_light_bar);
                    break;
                case 4:
                    applyColors(R.drawable.bg_blue_dark, R.color.color_gray_light, R.color.bg_blue_dark_bar);
                    break;
                case 5:
                    applyColors(R.drawable.bg_red, R.color.color_gray_light, R.color.bg_red_bar);
                    break;
                case 6:
                    applyColors(R.drawable.bg_purple, R.color.color_gray_light, R.color.bg_purple_bar);
                    break;
                default:
                    applyColors(R.color.white, R.color.color_gray, R.color.toolbar_bg);
                    break;
            }
        } catch (Throwable ignore) {
        }
    }

    /** Page background, sum text colour, and the colour of the app bar, the bottom bar and its buttons. */
    public final void applyColors(int background, int textColor, int barColor) {
        binding.contentRoot.setBackgroundResource(background);
        binding.sumText.setTextColor(ContextCompat.getColor(this, textColor));
        binding.appBar.toolbar.setBackgroundResource(barColor);
        binding.bottomNav.setBackgroundResource(barColor);
        binding.minusButton.setBackgroundResource(barColor);
        binding.plusButton.setBackgroundResource(barColor);
    }

    public final void setThemeIndex(int index) {
        // The index is stored before applyTheme reads it back.
        if (settings != null) settings.setColorBgPr(index);
        applyTheme();
    }

    // ---- Menu ----

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // A failed inflate still returns the superclass's answer, so this callback never
            // throws.
            getMenuInflater().inflate(R.menu.menu, menu);
            return super.onCreateOptionsMenu(menu);
        } catch (Throwable e) {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.remove_ads_id) {
                openPayWall();
            } else if (itemId == R.id.rate_me_id) {
                // The rate-me ad is only loaded here, not shown; getShareHelper().show() runs
                // whether or not a load started.
                if (canShowRateMe()) {
                    loadRateMeAd(buildAdRequest());
                }
                getShareHelper().show();
            } else if (itemId == R.id.share_id) {
                ShareHelper.shareApp(getShareHelper());
            } else if (itemId == R.id.other_apps_id) {
                getShareHelper().openPlayStore();
            } else if (itemId == R.id.bg_white_id) {
                setThemeIndex(1);
            } else if (itemId == R.id.bg_green_id) {
                setThemeIndex(2);
            } else if (itemId == R.id.bg_blue_light_id) {
                setThemeIndex(3);
            } else if (itemId == R.id.bg_blue_dark_id) {
                setThemeIndex(4);
            } else if (itemId == R.id.bg_red_id) {
                setThemeIndex(5);
            } else if (itemId == R.id.bg_purple_id) {
                setThemeIndex(6);
            } else if (itemId == R.id.pro_id) {
                ShareHelper.openMarket(getShareHelper());
            } else if (itemId == R.id.manage_subscriptions_id) {
                getShareHelper().openSubscriptions();
            } else {
                // Unknown items go to the superclass; every handled item returns true, and any
                // throw falls back to the superclass.
                return super.onOptionsItemSelected(item);
            }
            return true;
        } catch (Throwable e) {
            return super.onOptionsItemSelected(item);
        }
    }

    public final ShareHelper getShareHelper() {
        // The first call builds the helper through the lazy holder; later calls return the same
        // one.
        return (ShareHelper) shareHelper.getValue();
    }

    // ---- Lifecycle ----

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The accelerometer is registered at the normal rate, and only if the device has one.
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
            // The session start and the timers are updated before the ad steps, so the break
            // manager sees a current start time.
            long now = SystemClock.elapsedRealtime();
            if (settings != null) settings.startSession(now);
            updateTimers(now);
            // Order: subscription state first, so a purchase hides ads before the break sync, the
            // banner load and the interstitial loads run.
            refreshSubscriptionState();
            syncBreakState();
            ensureBannerVisible();
            showInterstitialIfReady();
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onPause() {
        // Timers are saved before super.onPause; then the banner is paused and the listener
        // removed, so shake events stop while the page is hidden.
        long now = SystemClock.elapsedRealtime();
        if (settings != null) settings.updateSessionTimer(now);
        updateTimers(now);
        super.onPause();
        try {
            if (bannerAd != null) bannerAd.pause();
            sensorManager.unregisterListener(sensorListener);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onDestroy() {
        // Every pending job, task, timeout and retry is removed before super.onDestroy so none of
        // them runs on a destroyed page.
        if (pendingJob != null) pendingJob.cancel(null);
        pendingJob = null;
        for (Runnable r : pendingTasks) delayHandler.removeCallbacks(r);
        pendingTasks.clear();
        if (adShowTimeoutTask != null) adHandler.removeCallbacks(adShowTimeoutTask);
        adShowTimeoutTask = null;
        if (interstitialRetryTask != null) adHandler.removeCallbacks(interstitialRetryTask);
        interstitialRetryTask = null;
        if (rollBreakHelper != null) {
            try { rollBreakHelper.release(); } catch (Throwable ignore) {}
        }
        if (shareHelper.isInitialized()) {
            try { getShareHelper().dismiss(); } catch (Throwable ignore) {}
        }
        try {
            sensorManager.unregisterListener(sensorListener);
        } catch (Throwable ignore) {
        }
        if (rollTask != null) mainHandler.removeCallbacks(rollTask);
        // Holds are cleared so the next visit starts without them; each teardown step has its own
        // try so one failure does not skip the rest.
        try { resetHoldFlags(); } catch (Throwable ignore) {}
        try { destroyBannerAd(); } catch (Throwable ignore) {}
        // The sound is released only if initSound succeeded, which balances its single retain
        // call.
        if (soundInitialized) {
            try { AdsSdk.INSTANCE.release(); } catch (Throwable ignore) {}
            soundInitialized = false;
        }
        super.onDestroy();
    }

    /** Start-up tasks posted here are removed in onDestroy. */
    public final void runDelayed(long delay, Function0 action) {
        DelayedAction task = new DelayedAction(5, this, action);
        // Each task is listed in pendingTasks so onDestroy can remove it from delayHandler.
        pendingTasks.add(task);
        delayHandler.postDelayed(task, delay);
    }

    public final boolean isActive() {
        // True only while the page is neither finishing nor destroyed; every ad gate uses it.
        return !isFinishing() && !isDestroyed();
    }

    // ---- Page change ----

    /** Starts the given activity 100 ms later, unless this page is going away. */
    public final void startActivityDelayed(Intent intent) {
        // Checked before posting; the start is posted to mainHandler and runs 100 ms later.
        if (isFinishing() || isDestroyed()) return;
        mainHandler.postDelayed(new DelayedAction(4, this, intent), 100L);
    }

    /**
     * Opens a neighbour page, first showing the page-change interstitial when one is ready and
     * allowed. Whichever of the ad callback, the 3 s timeout or a failed show comes first opens it.
     */
    public final void openActivityWithAd(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        App app = (App) getApplication();
        InterstitialAd ad = interstitialAd;
        // Every gate must pass: a loaded ad, the stored ready flag, no subscription, consent when
        // required, ads enabled and an active page; otherwise the page opens directly.
        if (ad != null && settings != null && settings.isInterstitialAdReady() && !isAdFree()
                && isAdAllowed() && app.adsEnabled && isActive()) {
            // One guard is shared by the full-screen callback, the timeout and the catch below;
            // its handled flag makes sure the page opens once.
            ActionGuard guard = new ActionGuard();
            // A timeout left from an earlier attempt is removed before the new callback is set.
            if (adShowTimeoutTask != null) adHandler.removeCallbacks(adShowTimeoutTask);
            ad.setFullScreenContentCallback(new FullScreenCallback(this, guard, intent, 1));
            try {
                // The ad is shown only while the lifecycle is at least RESUMED; otherwise the page
                // opens without it.
                if (getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                    ad.show(this);
                    // The 3000 ms timeout is posted after show, so if show throws, no new timeout
                    // exists and the catch opens the page.
                    adShowTimeoutTask = new ActionRunner(guard, this, intent, 1);
                    adHandler.postDelayed(adShowTimeoutTask, 3000L);
                } else {
                    startActivityDelayed(intent);
                }
            } catch (Exception e) {
                if (!guard.handled) {
                    guard.handled = true;
                    if (adShowTimeoutTask != null) adHandler.removeCallbacks(adShowTimeoutTask);
                    startActivityDelayed(intent);
                }
            }
            return;
        }
        startActivityDelayed(intent);
    }

    // ---- Ads ----

    public final boolean isAdFree() {
        // A stored subscription key means ad-free; with no settings, ads are not suppressed.
        return settings != null && settings.isSubscribeKey();
    }

    public final boolean isAdAllowed() {
        // Without a consent requirement ads are always allowed; with one, they are allowed only
        // once consent is stored.
        if (AppFlags.requiresConsent()) {
            return settings != null && settings.isConsentGiven();
        }
        return true;
    }

    public final boolean canShowInterstitial() {
        App app = (App) getApplication();
        // Same gates as canShowRateMe, except that it checks the page-change setting instead of
        // the rate setting.
        return settings != null && settings.isInterOnPageChange() && !isAdFree() && isAdAllowed()
                && app.adsEnabled && isActive();
    }

    public final boolean canShowRateMe() {
        App app = (App) getApplication();
        return !isAdFree() && settings != null && settings.isInterOnRate() && isAdAllowed()
                && app.adsEnabled && isActive();
    }

    /** A bottom collapsible banner request with a fresh id, unless that setting is off. */
    public final AdRequest buildAdRequest() {
        // With no settings the collapsible request is used; the random id makes each request
        // distinct.
        if (settings == null || settings.isSmartBannerOn()) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return new AdRequest.Builder().build();
    }

    /** Moves focus to the content root when it sits inside a view about to go. */
    public final void clearViewFocus(View root) {
        try {
            // Nothing happens unless focus lies inside root; then focus moves to the content view,
            // which is made focusable in touch mode so requestFocus can take it.
            View focused = root.findFocus();
            if (focused != null) {
                focused.clearFocus();
                View current = getCurrentFocus();
                if (current != null) current.clearFocus();
                View content = findViewById(android.R.id.content);
                if (content != null) {
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /** Loads the adaptive banner once the container is laid out, sized to its width in dp. */
    public final void loadBanner(AdRequest request) {
        if (isFinishing() || isDestroyed() || isAdFree()) return;
        if (binding.adViewContainer.getVisibility() != View.VISIBLE) return;
        FrameLayout container = binding.adContainer;
        // Not yet measured: the LayoutChangeListener calls again after layout with the same
        // request.
        if (!container.isLaidOut() || container.isLayoutRequested()) {
            container.addOnLayoutChangeListener(new LayoutChangeListener(this, container, request, 1));
            return;
        }
        int widthPx = container.getWidth();
        // A zero width means the container cannot be measured yet, so the call just returns.
        if (widthPx <= 0) return;
        // For example, 1080 px at density 2.625 gives 411 dp, because the cast drops the fraction;
        // the minimum is 1.
        int widthDp = (int) (widthPx / getResources().getDisplayMetrics().density);
        if (widthDp < 1) widthDp = 1;
        // A banner already loaded at the same width is left alone; a new width, for example after
        // a rotation, reloads the same view.
        if (bannerLoaded && widthDp == bannerWidthDp) return;
        bannerWidthDp = widthDp;
        try {
            AdView adView = getOrCreateBannerAd(this);
            adView.setAdSize(AdSize.getLargeAnchoredAdaptiveBannerAdSize(this, widthDp));
            // bannerLoaded is set before loadAd, so a second call during the request is skipped; a
            // throw clears it again.
            bannerLoaded = true;
            adView.loadAd(request);
        } catch (Throwable e) {
            bannerLoaded = false;
        }
    }

    public final void destroyBannerAd() {
        try {
            clearViewFocus(binding.adContainer);
            if (bannerAd != null) bannerAd.destroy();
        } catch (Exception ignore) {
        } finally {
            bannerAd = null;
            clearViewFocus(binding.adContainer);
            binding.adContainer.removeAllViews();
            bannerLoaded = false;
            bannerWidthDp = 0;
        }
    }

    /** Loads the banner when this page shows ads and has none yet. */
    public final void ensureBannerVisible() {
        // The gates are checked in order: no subscription, a resumed page, a visible container,
        // ads enabled, and no banner yet.
        if (isAdFree() || !resumed) return;
        if (binding.adViewContainer.getVisibility() != View.VISIBLE) return;
        if (!((App) getApplication()).adsEnabled) return;
        if (bannerAd != null || bannerLoaded) return;
        loadBanner(buildAdRequest());
    }

    /** Shows the banner panel and runs the pre-banner check (ActivityFourCallback 2). */
    public final void showBreakScreen() {
        try {
            binding.adViewContainer.setVisibility(View.VISIBLE);
            binding.appBar.removeAdsButton.setVisibility(View.VISIBLE);
            // Ad-free users go straight to hideBanner, which hides the panel and the remove-ads
            // button that were just shown.
            if (isAdFree()) {
                hideBanner();
            } else {
                new PriceLoader(this).load(new ActivityFourCallback(this, 2));
            }
        } catch (Exception ignore) {
        }
    }

    public final void hideBanner() {
        // GONE frees the banner's space, while INVISIBLE keeps the button's slot in the toolbar.
        binding.adViewContainer.setVisibility(View.GONE);
        binding.appBar.removeAdsButton.setVisibility(View.INVISIBLE);
        if (pendingJob != null) pendingJob.cancel(null);
        pendingJob = null;
        destroyBannerAd();
    }

    /** A purchase removes every ad surface; otherwise the banner comes back while resumed. */
    public final void refreshSubscriptionState() {
        // On a purchase both interstitial references are dropped and the ready flag cleared, so
        // openActivityWithAd opens pages directly.
        if (billing.isPurchased()) {
            hidePayWall();
            hideBanner();
            interstitialAd = null;
            if (settings != null) settings.setInterstitialAdReady(false);
            rateMeInterstitialAd = null;
            return;
        }
        // Without a purchase, the panel and button come back only while resumed, and an existing
        // banner is resumed rather than reloaded.
        if (!resumed) return;
        binding.adViewContainer.setVisibility(View.VISIBLE);
        binding.appBar.removeAdsButton.setVisibility(View.VISIBLE);
        if (bannerAd != null) bannerAd.resume();
    }

    /** Requests the page-change interstitial and the roll-break ad when ads are allowed. */
    public final void showInterstitialIfReady() {
        if (isAdFree()) return;
        if (!isAdAllowed() || !((App) getApplication()).adsEnabled || !isActive()) return;
        AdRequest request = buildAdRequest();
        // The page-change load starts only when no ad is held; loadInterstitialAd adds its own
        // in-flight and backoff checks.
        if (settings != null && settings.isInterOnPageChange() && interstitialAd == null) {
            loadInterstitialAd(request);
        }
        if (adBreakReady) {
            adBreak.loadAd();
            adBreak.refreshState();
        }
    }

    /** At most one load in flight, 15 s apart; a failure to start retries after 30 s. */
    public final void loadInterstitialAd(AdRequest request) {
        if (!canShowInterstitial()) return;
        if (interstitialAd != null || interstitialLoading) return;
        long now = SystemClock.elapsedRealtime();
        // For example, a load at 60000 ms blocks another until 75000 ms of elapsed time.
        if (now - lastInterstitialLoad < AD_BACKOFF_MS) return;
        lastInterstitialLoad = now;
        interstitialLoading = true;
        // Starting a load cancels any pending retry.
        if (interstitialRetryTask != null) adHandler.removeCallbacks(interstitialRetryTask);
        interstitialRetryTask = null;
        try {
            InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key), request,
                    new InterstitialLoadCallback(this, 0));
        } catch (Throwable error) {
            interstitialLoading = false;
            interstitialAd = null;
            if (settings != null) settings.setInterstitialAdReady(false);
            // A retry is scheduled only while ads are still allowed and none is already pending;
            // it runs on adHandler, which onDestroy clears.
            if (canShowInterstitial() && interstitialRetryTask == null) {
                interstitialRetryTask = new ActivityFourRunnable(this, 1);
                adHandler.postDelayed(interstitialRetryTask, 30000L);
            }
        }
    }

    /** Drops the page-change ad when it is no longer allowed, or loads one when none is there. */
    public final void updateInterstitialState() {
        if (!canShowInterstitial()) {
            interstitialAd = null;
            if (settings != null) settings.setInterstitialAdReady(false);
            return;
        }
        // Only one load at a time: an ad already held or a load in progress skips this.
        if (interstitialAd == null && !interstitialLoading) {
            try {
                loadInterstitialAd(buildAdRequest());
            } catch (Throwable ignore) {
            }
        }
    }

    public final void loadRateMeAd(AdRequest request) {
        // A disallowed rate-me ad clears both the ad and the in-flight flag, so a later allowed
        // call can start fresh.
        if (!canShowRateMe()) {
            rateMeInterstitialAd = null;
            rateMeLoading = false;
            return;
        }
        if (rateMeInterstitialAd != null || rateMeLoading) return;
        long now = SystemClock.elapsedRealtime();
        // Same 15 s backoff as the page-change ad, with its own stamp.
        if (now - lastRateMeLoad < AD_BACKOFF_MS) return;
        lastRateMeLoad = now;
        rateMeLoading = true;
        try {
            InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key_rate_me), request,
                    new InterstitialLoadCallback(this, 1));
        } catch (Throwable error) {
            rateMeLoading = false;
            rateMeInterstitialAd = null;
        }
    }

    /**
     * Once the roll break is ready, hands a change of consent or of the ad-free state to the break
     * manager (the first call always counts as a change).
     */
    public final void syncBreakState() {
        if (!adBreakReady) return;
        boolean allowed = isAdAllowed();
        boolean adFree = isAdFree();
        // For example, if consent is granted after a sync that saw allowed as false, allowed
        // changes and the manager is told true unless a subscription is active.
        if (Objects.equals(lastAdAllowed, allowed) && Objects.equals(lastAdFree, adFree)) return;
        adBreak.setAdsAllowed(allowed && !adFree);
        showAdBreak();
        // The last values are stored after the calls, so if they throw, the next call tries again.
        lastAdAllowed = allowed;
        lastAdFree = adFree;
    }

    /**
     * With the break on, preloads its ad once the SDK is up. With it off, the break in progress is
     * released, the manager stopped and the mark set back to 1.
     */
    public final void showAdBreak() {
        // An enabled break is left running; its ad is loaded only while the App adsEnabled flag is
        // set.
        if (adBreak.isEnabled()) {
            if (((App) getApplication()).adsEnabled) {
                adBreak.loadAd();
                adBreak.refreshState();
            }
            return;
        }
        // With a helper, its release handles the break in progress; without one, the roll button
        // is re-enabled and the manager reset here.
        if (rollBreakHelper != null) {
            rollBreakHelper.release();
        } else {
            binding.clickMeButton.setEnabled(true);
            if (settings != null && settings.getControlMark() == -1) {
                settings.setControlMark(1);
            }
            adBreak.reset();
        }
        adBreak.stop();
        if (settings != null && settings.getControlMark() != 1) {
            settings.setControlMark(1);
        }
    }

    /** Adds the active time, and hands the recomputed timer start to the break manager. */
    public final void updateTimers(long now) {
        if (settings == null) return;
        // computeRemaining's result is stored as the start time and passed to the break manager;
        // adBreak is null only if onCreate failed before creating it.
        settings.checkTimerState(now);
        long startedAt = settings.computeRemaining(now);
        settings.setStartedAt(startedAt);
        if (adBreak != null) adBreak.setElapsed(startedAt);
    }

    // ---- Pay wall ----

    public final void openPayWall() {
        // The price query starts before the panel is shown, so the LOADING state is already drawn
        // when it appears.
        requestPriceLoad();
        binding.payWall.root.setVisibility(View.VISIBLE);
        binding.payWallScroll.setVisibility(View.VISIBLE);
    }

    public final void hidePayWall() {
        // Focus is cleared from both views before they go to GONE.
        clearViewFocus(binding.payWallScroll);
        clearViewFocus(binding.payWall.root);
        binding.payWall.root.setVisibility(View.GONE);
        binding.payWallScroll.setVisibility(View.GONE);
    }

    /** One price request at a time; PriceQueryCallback 1 clears the flag with the answer. */
    public final void requestPriceLoad() {
        // priceLoading is volatile, so the flag cleared with the answer is seen here; a second
        // open while a request runs does nothing.
        if (billing == null || priceLoading) return;
        priceLoading = true;
        setPriceState(PriceState.LOADING, null);
        billing.queryPrice(new PriceQueryCallback(this, 1));
    }

    /**
     * LOADED shows the offer lines, LOADING the spinner with Continue disabled, FAILED relabels
     * Continue as retry; the status line shows the price or the loading/failed text.
     */
    public final void setPriceState(PriceState state, String priceText) {
        priceState = state;
        boolean loaded = state == PriceState.LOADED;
        boolean loading = state == PriceState.LOADING;
        binding.payWall.priceText.setVisibility(loaded ? View.VISIBLE : View.GONE);
        binding.payWall.priceNote.setVisibility(loaded ? View.VISIBLE : View.GONE);
        binding.payWall.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        TextView continueButton = binding.payWall.continueButton;
        continueButton.setText(getString(state == PriceState.FAILED ? R.string.retry : R.string.p_btnContinue));
        continueButton.setEnabled(!loading);
        continueButton.setClickable(!loading);
        // While loading, Continue is dimmed to 60% opacity and not clickable, so it cannot be
        // pressed again mid-request.
        continueButton.setAlpha(loading ? 0.6f : 1f);
        TextView status = binding.payWall.statusText;
        status.setVisibility(View.VISIBLE);
        switch (state) {
            case LOADING:
                status.setText(getString(R.string.loading_price));
                break;
            case LOADED:
                // A null price shows an empty status line.
                status.setText(priceText != null ? priceText : "");
                break;
            case FAILED:
                status.setText(getString(R.string.price_load_failed));
                break;
            default:
                // Any other state only reports; the panel keeps the visibility set above.
                ErrorLogger.report();
                break;
        }
    }
}
