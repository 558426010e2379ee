/*
 * Runs a five-dice rolling screen and the ads and remove-ads offer shown around it. onCreate
 * builds the views and the StateHolder `settings`, loads the last persisted faces, applies any
 * saved instance state, wires the click handlers and starts the roll-break AdBreakManager. A roll
 * goes through rollDice, which throttles taps, plays a sound, animates every unheld die and
 * schedules a refresh task one second later; rollAndSave draws new faces for unheld dice, persists
 * all five, shows their sum and may trigger a roll-break ad. Hold flags, theme index, sound,
 * effect and caption settings are read through `settings`, which most methods null-check. Banner,
 * navigation interstitial, rate-me interstitial and roll-break ads are each gated on ad-free
 * status, consent, the application's adsEnabled flag and activity liveness, and the lifecycle
 * callbacks pause, resume and tear down those ads, the accelerometer listener and every posted
 * task.
 */
package com.elsalor.dicerollsns;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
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
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ErrorLogger;
import unnamed.PriceState;
import unnamed.AppFlags;
import unnamed.LayoutChangeListener;
import unnamed.BillingManager;
import unnamed.LazyMode;
import unnamed.InterstitialLoadCallback;
import unnamed.CrashReporter;
import unnamed.LazyList;
import unnamed.ViewTreeListener;
import unnamed.ViewCompat;
import unnamed.DelayedAction;
import unnamed.SensorListener;
import unnamed.PriceLoader;
import unnamed.AccessibilityHelper;
import unnamed.FullScreenCallback;
import unnamed.ActivityFiveBinding;
import unnamed.KeyboardController;
import unnamed.AdManager;
import unnamed.LifecycleState;
import unnamed.ViewCompatStorage;
import unnamed.DiceRandomHolder;
import unnamed.ActionGuard;
import unnamed.BaseActivity;
import unnamed.ListUtils;
import unnamed.ThemeHelper;
import unnamed.FailureResult;
import unnamed.Lists;
import unnamed.ContextCompat;
import unnamed.ActivityFiveAction;
import unnamed.StateHolder;
import unnamed.ResultUtils;
import unnamed.ActivityCallback;
import unnamed.InsetsListener;
import unnamed.AnimatorUpdateListener;
import unnamed.ClickHandler;
import unnamed.ShareHelper;
import unnamed.AdBreakManager;
import unnamed.LazyHolder;
import unnamed.ListFactory;
import unnamed.WindowController;
import unnamed.ActivityRunnable;
import unnamed.FloatPair;
import unnamed.PriceQueryCallback;
import unnamed.JobHandle;
import unnamed.ActionRunner;
import unnamed.AdsSdk;

/**
 * Five-dice roller screen.
 *
 * Rolls and animates five dice, lets single dice be held, applies colour themes and
 * manages banner, interstitial and roll-break ads together with the remove-ads offer.
 */
public final class ActivityFive extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Lazily built with LazyMode.NONE from ActivityFiveAction variant 7; nothing is created until
     * getMenuNavigator first reads it, and onDestroy checks isInitialized so teardown never builds
     * it just to dismiss it.
     */
    public final LazyHolder menuNavigator;
    /**
     * Lazy list of view ids built by ListFactory variant 0; rollDice picks one at random when
     * blurMode is 1 and applies the effect to the view with that id, skipping ids with no matching
     * view.
     */
    public final LazyList blurTargetIds;
    /**
     * Cancelled and set to null by both hideBanner and onDestroy, so at most one such job is kept
     * per activity.
     */
    public JobHandle pendingJob;
    /**
     * Frame animations for the five dice; updateDiceViews starts only those of unheld dice and
     * stopDiceAnimations stops all five. Every use null-checks, so a die without a drawable is
     * simply skipped.
     */
    public AnimationDrawable diceImageAnimation1, diceImageAnimation2, diceImageAnimation3, diceImageAnimation4, diceImageAnimation5;
    /**
     * Created and attached by getOrCreateBannerAd; destroyBannerAd destroys it and resets it to
     * null, which lets ensureBannerVisible build a fresh one later.
     */
    public AdView bannerAd;
    /**
     * Built in onCreate; showAdBreak, rollAndSave, syncBreakState and showInterstitialIfReady
     * dereference it without a null check, so they must not run before onCreate has created it.
     */
    public AdBreakManager adBreak;
    /**
     * Created in initViews and null until then; this is why every reader checks it for null and
     * falls back to a default value.
     */
    public StateHolder settings;
    public BillingManager billing;
    public ActivityFiveBinding binding;
    /**
     * Starts as LOADING; setPriceState is the only shown writer and keeps this field in step with
     * the price panel views.
     */
    public PriceState priceState = PriceState.LOADING;

    /**
     * Set true just before a banner load is requested and false on failure or destroy; together
     * with bannerWidthDp it stops loadBannerAd from reloading a banner of the same width.
     */
    public boolean bannerLoaded;

    /**
     * Width in dp the current banner was sized for; destroyBannerAd resets it to 0 so the next
     * load is never skipped as a duplicate.
     */
    public int bannerWidthDp;

    /**
     * Volatile so a write from another thread is seen on the main thread; it gates the roll-break
     * logic in rollAndSave, syncBreakState and showInterstitialIfReady.
     */
    public volatile boolean adBreakReady;
    public InterstitialAd interstitialAd;
    /**
     * True while a navigation interstitial request is in flight; loadInterstitialAd refuses a
     * second request while it or interstitialAd is set.
     */
    public boolean interstitialLoading;
    /**
     * Read from isPrefSum in loadDiceImages; when true updateDiceButtons shows the caption view
     * and rollDice plays the zoom animation on the sum text.
     */
    public boolean captionsEnabled;

    /**
     * Built in initBreakHelper; rollAndSave calls showAd on it once the control mark reaches 0,
     * and showAdBreak releases it when the break manager is disabled.
     */
    public AdManager rollBreakHelper;
    public boolean hapticEnabled;
    /**
     * 1 means sound on and selects the sound_on icon in updateDiceButtons; loadDiceImages sets 1
     * or 0 from isSound.
     */
    public int soundState = 1;
    /**
     * 1 means the effect is on: it selects the blur_on icon and makes rollDice apply the effect to
     * a random view.
     */
    public int blurMode;

    public ImageView diceImage1, diceImage2, diceImage3, diceImage4, diceImage5;
    /**
     * Defaults 1 to 5 match the defaults used when reading the persisted and saved-state keys, so
     * a first launch shows faces 1 through 5.
     */
    public int dice1Value = 1, dice2Value = 2, dice3Value = 3, dice4Value = 4, dice5Value = 5;

    public SensorManager sensorManager;
    /**
     * Uptime of the last accepted roll; rollDice rejects any roll that starts within 250 ms of it.
     */
    public long lastRollUptime;
    /**
     * Volatile guard for a price query in flight; requestPriceLoad returns without querying while
     * it is true.
     */
    public volatile boolean priceLoading;
    /**
     * Uptime of the last played roll sound; rollDice plays again only after at least 35 ms.
     */
    public long lastSoundTime;
    /**
     * True once AdsSdk.INSTANCE.retain succeeded; it keeps initAdSdk from retaining twice and
     * tells onDestroy whether a release is owed.
     */
    public boolean adsInitialized;
    /**
     * mainHandler carries the roll refresh task and delayed activity launches, adHandler the
     * interstitial timeout and retry tasks; both post to the main looper, and each task is removed
     * from the handler it was posted to.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler adHandler = new Handler(Looper.getMainLooper());

    /**
     * Values from the last syncBreakState run; null until the first run, so that first comparison
     * never matches and the break state is always applied once.
     */
    public Boolean lastAdAllowed;
    public Boolean lastAdFree;

    /**
     * Read by applyBillingState and ensureBannerVisible to decide whether the banner may be shown
     * or resumed.
     */
    public boolean isResumed;
    /**
     * Initialised in onCreate to a threshold of 10 and both gravity readings to standard gravity,
     * 9.80665.
     */
    public float shakeThreshold, gravityNow, gravityLast;

    /**
     * Rate-me interstitial and its in-flight flag; loadRateMeAd refuses a new request while either
     * is set.
     */
    public InterstitialAd rateMeInterstitialAd;
    public boolean rateMeLoading;
    /**
     * elapsedRealtime stamps of the last load attempts; each loader skips a request made less than
     * 15000 ms after its own stamp.
     */
    public long lastInterstitialLoad;
    public long lastRateMeLoad;
    /**
     * Fallback launch posted 3000 ms after an interstitial is shown; removed when a new show
     * starts, when show fails and in onDestroy.
     */
    public ActionRunner interstitialTimeoutTask;
    /**
     * Retry posted 30000 ms after a failed interstitial load; loadInterstitialAd removes and
     * clears it before every new attempt.
     */
    public ActivityRunnable interstitialRetryTask;
    /**
     * Task posted 1000 ms after each roll; rollDice removes the previous one first, so at most one
     * is pending.
     */
    public ActivityRunnable refreshTask;
    /**
     * Set when a roll is accepted so taps during the roll are ignored; rollDice resets it only on
     * its failure path.
     */
    public boolean rollInProgress;

    /**
     * Every task posted through runDelayed is also recorded in pendingRunnables so onDestroy can
     * remove each one from delayHandler.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final ArrayList pendingRunnables = new ArrayList(10);

    /**
     * Registered for the accelerometer in onResume and unregistered in onPause and onDestroy.
     */
    public final SensorListener sensorListener = new SensorListener(this, 0);

    /**
     * Both lazy fields are only described here; neither the navigator nor the id list is built
     * until first read.
     */
    public ActivityFive() {
        menuNavigator = WindowController.lazy(LazyMode.NONE, new ActivityFiveAction(this, 7));
        blurTargetIds = new LazyList(new ListFactory(0));
    }

    /**
     * The first call builds the navigator through the lazy holder; later calls return the same
     * instance.
     */
    public final ShareHelper getMenuNavigator() {
        return (ShareHelper) menuNavigator.getValue();
    }

    /**
     * Values 2 to 6 each map to their own image constant; 1 and any value outside 2 to 6, such as
     * 0, 7 or a negative number, fall to the default constant, so a stored 9 shows the same image
     * as a 1.
     */
    public static int diceFaceResource(int value) {
        switch (value) {
            case 2:
                return 2131165424;
            case 3:
                return 2131165425;
            case 4:
                return 2131165426;
            case 5:
                return 2131165427;
            case 6:
                return 2131165428;
            default:
                return 2131165423;
        }
    }

    /**
     * Returns the banner view, creating it or attaching it to the banner container when needed.
     */
    public static final AdView getOrCreateBannerAd(ActivityFive activity) {
        // Reuses an existing banner; if it was detached from its parent it is put back as the only
        // child of the banner container.
        AdView view = activity.bannerAd;
        if (view != null) {
            if (view.getParent() == null) {
                // Focus is cleared before removeAllViews so it does not stay on a view that is
                // about to be detached.
                activity.clearViewFocus(activity.binding.bannerContainer);
                activity.binding.bannerContainer.removeAllViews();
                activity.binding.bannerContainer.addView(view);
                return view;
            }
            return view;
        }
        // No banner yet: one is created with the banner unit id, blocked from giving focus to its
        // children, attached as the only child of the container and stored in bannerAd.
        AdView newView = new AdView(activity);
        newView.setAdUnitId(activity.getString(R.string.admob_banner_key_5));
        newView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        activity.clearViewFocus(activity.binding.bannerContainer);
        activity.binding.bannerContainer.removeAllViews();
        activity.binding.bannerContainer.addView(newView);
        activity.bannerAd = newView;
        return newView;
    }

    /**
     * Animates a die from the given offset back to its resting place: two one-second accelerating
     * animators run from startX and startY down to 0, using listener variant 0 and 1 respectively.
     * Any failure is swallowed, so the die just stays where it is.
     */
    public static void animateDiceOut(ImageView view, float startX, float startY) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(startX, 0.0F);
            animator.setDuration(1000L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new AnimatorUpdateListener(view, 0));
            ValueAnimator animator2 = ValueAnimator.ofFloat(startY, 0.0F);
            animator2.setDuration(1000L);
            animator2.setInterpolator(new AccelerateInterpolator());
            animator2.addUpdateListener(new AnimatorUpdateListener(view, 1));
            animator.start();
            animator2.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
            // Setup order matters: initViews creates binding and settings, loadDiceImages needs
            // both, and restoreDiceState must come after so saved instance state overrides the
            // persisted faces.
            super.onCreate(savedInstanceState);
            try {
                initViews();
                loadDiceImages();
                try {
                    // "sensor" is the value of Context.SENSOR_SERVICE; if the lookup or cast
                    // fails, sensorManager stays null and the later sensor calls fail inside their
                    // own try blocks.
                    Object systemService = getSystemService("sensor");
                    sensorManager = (SensorManager) systemService;
                    shakeThreshold = 10.0f;
                    gravityNow = 9.80665f;
                    gravityLast = 9.80665f;
                } catch (Throwable th) {
                }
                setupClickListeners();
                restoreDiceState(savedInstanceState);
                Context applicationContext = getApplicationContext();
                // The cast requires the application class to be App; a ClassCastException here
                // drops into the fallback catch below.
                App app = (App) applicationContext;
                adBreak = new AdBreakManager(
                    Objects.requireNonNull(getApplicationContext()),
                    Objects.requireNonNull(getString(R.string.admob_interstitial_rollbreak)),
                    app.getAdConfig()
                );
                // Consent has to be set on the break manager before start so it starts with the
                // right gating.
                adBreak.setConsentRequired(AppFlags.requiresConsent());
                AdBreakManager adBreakInstance = adBreak;
                adBreakInstance.start();
                // elapsedRealtime keeps counting during deep sleep, so the timer state is measured
                // on the same clock used by onPause and onResume.
                long uptime = SystemClock.elapsedRealtime();
                StateHolder settingsInstance = settings;
                if (settingsInstance != null) {
                    settingsInstance.checkTimerState(uptime);
                }
                StateHolder settingsInstance2 = settings;
                // A control mark of -1 is promoted to 1; other values are left for the break logic
                // to handle.
                if (settingsInstance2 != null && settingsInstance2.getControlMark() == -1) {
                    StateHolder settingsInstance3 = settings;
                    if (settingsInstance3 != null) {
                        settingsInstance3.setControlMark(1);
                    }
                }
                updateTimers(uptime);
                initBreakHelper();
                // ActivityFiveAction variant 0 runs from a pre-draw listener on the decor view,
                // that is, once the window is about to draw.
                ActivityFiveAction actionRunner = new ActivityFiveAction(this, 0);
                View decorView = getWindow().getDecorView();
                decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeListener(decorView, actionRunner, 0));
            } catch (Exception createError) {
                try {
                    binding = ActivityFiveBinding.inflate(getLayoutInflater());
                    setContentView(binding.root);
                } catch (Exception ce) {
                    CrashReporter.getInstance().recordException(ce);
                    finish();
                }
            }
    }

    /**
     * Restores the state of dice values from saved instance state.
     */
    public final void restoreDiceState(Bundle savedInstanceState) {
            // A null bundle means a fresh start, so the faces loaded from preferences stay.
            if (savedInstanceState != null) {
                try {
                    // These keys must match, spelling included, those written in
                    // onSaveInstanceState; a missing key yields the same 1 to 5 defaults as the
                    // fields.
                    dice1Value = savedInstanceState.getInt("FIRST", 1);
                    dice2Value = savedInstanceState.getInt("SECOND", 2);
                    dice3Value = savedInstanceState.getInt("THERD", 3);
                    dice4Value = savedInstanceState.getInt("FOURTH", 4);
                    dice5Value = savedInstanceState.getInt("FIFTH", 5);
                    diceImage1.setImageResource(diceFaceResource(dice1Value));
                    diceImage2.setImageResource(diceFaceResource(dice2Value));
                    diceImage3.setImageResource(diceFaceResource(dice3Value));
                    diceImage4.setImageResource(diceFaceResource(dice4Value));
                    diceImage5.setImageResource(diceFaceResource(dice5Value));
                    StateHolder settingsInstance = settings;
                    if (settingsInstance != null) {
                        // Hold flags go back into settings only when it exists; updateDiceButtons
                        // then redraws the marks from them. A failure partway leaves the values
                        // restored so far.
                        settingsInstance.setPrefHold(savedInstanceState.getBoolean("HOLDSWITCH", false));
                        settingsInstance.setPrefHoldD1(savedInstanceState.getBoolean("HOLD1", false));
                        settingsInstance.setPrefHoldD2(savedInstanceState.getBoolean("HOLD2", false));
                        settingsInstance.setPrefHoldD3(savedInstanceState.getBoolean("HOLD3", false));
                        settingsInstance.setPrefHoldD4(savedInstanceState.getBoolean("HOLD4", false));
                        settingsInstance.setPrefHoldD5(savedInstanceState.getBoolean("HOLD5", false));
                        settingsInstance.setPrefHoldD6(savedInstanceState.getBoolean("HOLD6", false));
                    }
                    updateDiceButtons();
                } catch (Throwable th) {
                }
            }
    }

    /**
     * Initializes UI components and configures the layout.
     */
    public final void initViews() {
        // The theme helper runs before inflation so the inflated views pick up the applied theme.
        ThemeHelper.apply(this);
        ActivityFiveBinding inflate = ActivityFiveBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.root);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar_id);
        setSupportActionBar(toolbar);
        try {
            ConstraintLayout root = binding.root;
            // InsetsListener variant 1 handles window insets for the root; requestApplyInsets
            // makes it run now instead of waiting for the next inset change.
            InsetsListener insetsListener = new InsetsListener(1);
            // Initialises the view helper's static state before the listener is installed.
            WeakHashMap viewRegistry = ViewCompatStorage.tags;
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            binding.root.requestApplyInsets();
            Window window = getWindow();
            ConstraintLayout root2 = binding.root;
            KeyboardController keyboardController = new KeyboardController(root2);
            // API 30 and above use controller variant 1, lower levels variant 0; hide(2) and
            // applyBehavior then run for either. A failure leaves the system bars as they were.
            int sdkInt = Build.VERSION.SDK_INT;
            WindowController controller;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new WindowController(window, keyboardController, 1);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                controller = new WindowController(window, keyboardController, 1);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                controller = new WindowController(window, keyboardController, 0);
            } else {
                controller = new WindowController(window, keyboardController, 0);
            }
            controller.hide(2);
            controller.applyBehavior();
        } catch (Throwable ce) {
        }
        // getInstance creates the analytics instance for this context; getClass only keeps the
        // call as a statement.
        FirebaseAnalytics.getInstance(this).getClass();
        // settings and billing are created here, after setContentView, and the billing manager
        // shares this same StateHolder.
        StateHolder stateHolder = new StateHolder(this);
        settings = stateHolder;
        billing = new BillingManager(stateHolder);
        StateHolder stateHolder2 = settings;
        // startedAt is set only when still 0, so a value already stored by the holder is kept.
        if (stateHolder2 != null && stateHolder2.getStartedAt() == 0L) {
            StateHolder settingsInstance2 = settings;
            if (settingsInstance2 != null) {
                settingsInstance2.setStartedAt(SystemClock.elapsedRealtime());
            }
        }
        StateHolder settingsInstance3 = settings;
        // Any control mark other than 1 is forced to 1 when settings exists.
        if (settingsInstance3 == null || settingsInstance3.getControlMark() != 1) {
            StateHolder settingsInstance4 = settings;
            if (settingsInstance4 != null) {
                settingsInstance4.setControlMark(1);
            }
        }
    }

    /**
     * Shows the empty image on each unheld die while its new face is pending; held dice keep their
     * face. rollDice calls it directly and updateDiceViews also calls it.
     */
    public final void refreshEmptyDice() {
                if (!isDice1Held()) {
                    diceImage1.setImageResource(R.drawable.empty_dice);
                }
                if (!isDice2Held()) {
                    diceImage2.setImageResource(R.drawable.empty_dice);
                }
                if (!isDice3Held()) {
                    diceImage3.setImageResource(R.drawable.empty_dice);
                }
                if (!isDice4Held()) {
                    diceImage4.setImageResource(R.drawable.empty_dice);
                }
                if (!isDice5Held()) {
                    diceImage5.setImageResource(R.drawable.empty_dice);
                }
    }

    /**
     * Each of these five readers returns false when settings is null, so then every die counts as
     * unheld and is rolled.
     */
    public final boolean isDice1Held() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isPrefHoldD1();
        }
        return false;
    }

    public final boolean isDice2Held() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isPrefHoldD2();
        }
        return false;
    }

    public final boolean isDice3Held() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isPrefHoldD3();
        }
        return false;
    }

    public final boolean isDice4Held() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isPrefHoldD4();
        }
        return false;
    }

    public final boolean isDice5Held() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isPrefHoldD5();
        }
        return false;
    }

    /**
     * Returns false only when all five dice are held.
     */
    public final boolean hasUnheldDice() {
        if (isDice1Held() && isDice2Held() && isDice3Held() && isDice4Held() && isDice5Held()) {
            return false;
        }
        return true;
    }

    /**
     * With hold mode on only the button icon changes; with it off, all five hold flags are cleared
     * and their marks hidden, so switching hold mode off drops every hold.
     */
    public final void updateHoldIndicators() {
        StateHolder settingsInstance = settings;
        boolean isHoldEnabled = false;

        if (settingsInstance != null) {

            isHoldEnabled = settingsInstance.isPrefHold();
        }
        if (isHoldEnabled) {
            binding.holdButton.setImageResource(R.drawable.hold);
        } else {
            binding.holdButton.setImageResource(R.drawable.hold_off);
            StateHolder state = settings;
            if (state != null) {
                state.setPrefHoldD1(false);
                state.setPrefHoldD2(false);
                state.setPrefHoldD3(false);
                state.setPrefHoldD4(false);
                state.setPrefHoldD5(false);
            }
            binding.holdMark1.setVisibility(View.INVISIBLE);
            binding.holdMark2.setVisibility(View.INVISIBLE);
            binding.holdMark3.setVisibility(View.INVISIBLE);
            binding.holdMark4.setVisibility(View.INVISIBLE);
            binding.holdMark5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the sound, effect and caption buttons from the fields and the caption view's
     * visibility.
     */
    public final void updateDiceButtons() {
            binding.toolbarLayout.soundButton
                    .setImageResource(soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
            binding.toolbarLayout.blurButton
                    .setImageResource(blurMode == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
            if (captionsEnabled) {
                binding.toolbarLayout.captionButton
                        .setImageResource(R.drawable.ic_outline_closed_caption_24);
                binding.captionView.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarLayout.captionButton
                        .setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                binding.captionView.setVisibility(View.GONE);
            }
            // Must run before the marks are drawn, because it may clear the hold flags that the
            // next five lines read.
            updateHoldIndicators();
            binding.holdMark1.setVisibility(isDice1Held() ? View.VISIBLE : View.INVISIBLE);
            binding.holdMark2.setVisibility(isDice2Held() ? View.VISIBLE : View.INVISIBLE);
            binding.holdMark3.setVisibility(isDice3Held() ? View.VISIBLE : View.INVISIBLE);
            binding.holdMark4.setVisibility(isDice4Held() ? View.VISIBLE : View.INVISIBLE);
            binding.holdMark5.setVisibility(isDice5Held() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Entry point of a roll. Two guards reject a tap: a roll already in progress, or fewer than
     * 250 ms since the last accepted roll. Example: rolls at uptime 1000 and 1200 ms give 200 <
     * 250, so the second is dropped; a tap at 1250 is accepted if no roll is in progress.
     */
    public final void rollDice() {
            long now = SystemClock.uptimeMillis();
            if (rollInProgress) {
                return;
            }
            if (now - lastRollUptime < 250) {
                return;
            }
            // The stamp and the in-progress flag are set only for an accepted roll.
            lastRollUptime = now;
            rollInProgress = true;
            try {
                StateHolder state = settings;
                // The sound SDK is retained lazily on the first roll with sound on; two sounds
                // closer than 35 ms are collapsed into one. A failure here never stops the roll.
                if (state != null && state.isSound()) {
                    initAdSdk();
                    long soundTime = SystemClock.uptimeMillis();
                    if (soundTime - lastSoundTime >= 35) {
                        lastSoundTime = soundTime;
                        AdsSdk.INSTANCE.play();
                    }
                }
            } catch (Exception e) {
            }
            try {
                // The effect target is chosen at random from blurTargetIds on each roll; a missing
                // view or a failure is ignored.
                if (blurMode == 1) {
                    try {

                        List blurTargetIdList = (List) blurTargetIds.getValue();

                        int randomId = ((Number) ListUtils.randomElement(blurTargetIdList)).intValue();
                        View targetView = findViewById(randomId);
                        if (targetView != null) {
                            AccessibilityHelper.applyEffect(targetView, this);
                        }
                    } catch (Throwable e) { }
                }

                // Animations start first, then unheld dice show the empty image until the refresh
                // task runs.
                updateDiceViews();
                refreshEmptyDice();
                // The previous refresh task is removed before a new one is posted 1000 ms later,
                // the same length as the dice animations.
                ActivityRunnable oldRefresh = refreshTask;
                if (oldRefresh != null) {
                    mainHandler.removeCallbacks(oldRefresh);
                }
                refreshTask = new ActivityRunnable(this, 0);
                mainHandler.postDelayed(refreshTask, 1000);
                // Without captions the roll ends here; the zoom on the sum text runs only when
                // captions are on.
                if (!captionsEnabled) {
                    return;
                }
            } catch (Exception rollError) {
                rollInProgress = false;
                return;
            }
            try {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                binding.sumText
                        .startAnimation(animation);
            } catch (Throwable ignored) {
            }
    }

    /**
     * Makes all five dice visible, then runs four animation groups for unheld dice only: fade-in,
     * spin, slide back from an offset and frame animation. Each group has its own try, so a
     * failure in one does not skip the others.
     */
    public final void updateDiceViews() {
        diceImage1.setVisibility(View.VISIBLE);
        diceImage2.setVisibility(View.VISIBLE);
        diceImage3.setVisibility(View.VISIBLE);
        diceImage4.setVisibility(View.VISIBLE);
        diceImage5.setVisibility(View.VISIBLE);
        refreshEmptyDice();
        try {
            if (!isDice1Held()) {
                ImageView view = diceImage1;
                // Alpha goes from 0 to 1 over 1000 ms for each unheld die.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
                objectAnimator.setDuration(1000);
                objectAnimator.start();
            }
            if (!isDice2Held()) {
                ImageView view2 = diceImage2;
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view2, View.ALPHA, new float[]{0.0f, 1.0f});
                objectAnimator2.setDuration(1000);
                objectAnimator2.start();
            }
            if (!isDice3Held()) {
                ImageView view3 = diceImage3;
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view3, View.ALPHA, new float[]{0.0f, 1.0f});
                objectAnimator3.setDuration(1000);
                objectAnimator3.start();
            }
            if (!isDice4Held()) {
                ImageView view4 = diceImage4;
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view4, View.ALPHA, new float[]{0.0f, 1.0f});
                objectAnimator4.setDuration(1000);
                objectAnimator4.start();
            }
            if (!isDice5Held()) {
                ImageView view5 = diceImage5;
                ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(view5, View.ALPHA, new float[]{0.0f, 1.0f});
                objectAnimator5.setDuration(1000);
                objectAnimator5.start();
            }
        } catch (Throwable th) {
        }
        try {
            if (!isDice1Held()) {
                ImageView view6 = diceImage1;
                // The first die spins from -1080 degrees and the others from 1080, three full
                // turns each way, all ending upright at 0.
                ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(view6, View.ROTATION, new float[]{-1080.0f, 0.0f});
                rotationAnimation.setDuration(1000);
                rotationAnimation.setInterpolator(new AccelerateInterpolator());
                rotationAnimation.start();
            }
            if (!isDice2Held()) {
                ImageView view7 = diceImage2;
                ObjectAnimator rotationAnimation2 = ObjectAnimator.ofFloat(view7, View.ROTATION, new float[]{1080.0f, 0.0f});
                rotationAnimation2.setDuration(1000);
                rotationAnimation2.setInterpolator(new AccelerateInterpolator());
                rotationAnimation2.start();
            }
            if (!isDice3Held()) {
                ImageView view8 = diceImage3;
                ObjectAnimator rotationAnimation3 = ObjectAnimator.ofFloat(view8, View.ROTATION, new float[]{1080.0f, 0.0f});
                rotationAnimation3.setDuration(1000);
                rotationAnimation3.setInterpolator(new AccelerateInterpolator());
                rotationAnimation3.start();
            }
            if (!isDice4Held()) {
                ImageView view9 = diceImage4;
                ObjectAnimator rotationAnimation4 = ObjectAnimator.ofFloat(view9, View.ROTATION, new float[]{1080.0f, 0.0f});
                rotationAnimation4.setDuration(1000);
                rotationAnimation4.setInterpolator(new AccelerateInterpolator());
                rotationAnimation4.start();
            }
            if (!isDice5Held()) {
                ImageView view10 = diceImage5;
                ObjectAnimator rotationAnimation5 = ObjectAnimator.ofFloat(view10, View.ROTATION, new float[]{1080.0f, 0.0f});
                rotationAnimation5.setDuration(1000);
                rotationAnimation5.setInterpolator(new AccelerateInterpolator());
                rotationAnimation5.start();
            }
        } catch (Throwable ignored) {
        }
        try {
            // Eight start offsets: the four axis directions at 600 and the four diagonals at 800
            // on both axes. Each unheld die draws one independently, so two dice can start from
            // the same side.
            List fiveDirectionList = Lists.listOf(new FloatPair[]{
                new FloatPair(Float.valueOf(-600.0f), Float.valueOf(0.0f)),
                new FloatPair(Float.valueOf(600.0f), Float.valueOf(0.0f)),
                new FloatPair(Float.valueOf(0.0f), Float.valueOf(-600.0f)),
                new FloatPair(Float.valueOf(0.0f), Float.valueOf(600.0f)),
                new FloatPair(Float.valueOf(-800.0f), Float.valueOf(-800.0f)),
                new FloatPair(Float.valueOf(800.0f), Float.valueOf(-800.0f)),
                new FloatPair(Float.valueOf(-800.0f), Float.valueOf(800.0f)),
                new FloatPair(Float.valueOf(800.0f), Float.valueOf(800.0f))
            });
            if (!isDice1Held()) {

                FloatPair randomDir = (FloatPair) ListUtils.randomElement(fiveDirectionList);
                animateDiceOut(diceImage1, ((Number) randomDir.first).floatValue(), ((Number) randomDir.second).floatValue());
            }
            if (!isDice2Held()) {
                FloatPair dir = (FloatPair) ListUtils.randomElement(fiveDirectionList);
                animateDiceOut(diceImage2, ((Number) dir.first).floatValue(), ((Number) dir.second).floatValue());
            }
            if (!isDice3Held()) {
                FloatPair dir2 = (FloatPair) ListUtils.randomElement(fiveDirectionList);
                animateDiceOut(diceImage3, ((Number) dir2.first).floatValue(), ((Number) dir2.second).floatValue());
            }
            if (!isDice4Held()) {
                FloatPair dir3 = (FloatPair) ListUtils.randomElement(fiveDirectionList);
                animateDiceOut(diceImage4, ((Number) dir3.first).floatValue(), ((Number) dir3.second).floatValue());
            }
            if (!isDice5Held()) {
                FloatPair dir4 = (FloatPair) ListUtils.randomElement(fiveDirectionList);
                animateDiceOut(diceImage5, ((Number) dir4.first).floatValue(), ((Number) dir4.second).floatValue());
            }
        } catch (Throwable ignored) {
        }
        try {
            // Frame animations start only for unheld dice; a null drawable is skipped.
            if (!isDice1Held()) {
                AnimationDrawable animationDrawable = diceImageAnimation1;
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
            if (!isDice2Held()) {
                AnimationDrawable animationDrawable2 = diceImageAnimation2;
                if (animationDrawable2 != null) {
                    animationDrawable2.start();
                }
            }
            if (!isDice3Held()) {
                AnimationDrawable animationDrawable3 = diceImageAnimation3;
                if (animationDrawable3 != null) {
                    animationDrawable3.start();
                }
            }
            if (!isDice4Held()) {
                AnimationDrawable animationDrawable4 = diceImageAnimation4;
                if (animationDrawable4 != null) {
                    animationDrawable4.start();
                }
            }
            if (!isDice5Held()) {
                AnimationDrawable animationDrawable5 = diceImageAnimation5;
                if (animationDrawable5 != null) {
                    animationDrawable5.start();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stops all five frame animations whatever the hold state; a single try means a failure skips
     * the remaining dice.
     */
    public final void stopDiceAnimations() {
            try {
                AnimationDrawable animationDrawable = diceImageAnimation1;
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                AnimationDrawable animationDrawable2 = diceImageAnimation2;
                if (animationDrawable2 != null) {
                    animationDrawable2.stop();
                }
                AnimationDrawable animationDrawable3 = diceImageAnimation3;
                if (animationDrawable3 != null) {
                    animationDrawable3.stop();
                }
                AnimationDrawable animationDrawable4 = diceImageAnimation4;
                if (animationDrawable4 != null) {
                    animationDrawable4.stop();
                }
                AnimationDrawable animationDrawable5 = diceImageAnimation5;
                if (animationDrawable5 != null) {
                    animationDrawable5.stop();
                }
            } catch (Throwable e) { }
    }

    /**
     * dice is a zero-based index, 0 to 4. With hold mode on a tap toggles that die's hold and
     * shows its mark from the flag read back from settings; an index outside 0 to 4 does nothing.
     */
    public final void onDiceHoldToggled(int dice) {
        StateHolder settingsInstance = settings;

        boolean isHoldEnabled = false;
        if (settingsInstance != null) {
            isHoldEnabled = settingsInstance.isPrefHold();
        }
        if (isHoldEnabled) {
            if (dice == 0) {
                StateHolder settingsInstance2 = settings;
                if (settingsInstance2 != null) {
                    settingsInstance2.setPrefHoldD1(!isDice1Held());
                }
                binding.holdMark1.setVisibility(isDice1Held() ? View.VISIBLE : View.INVISIBLE);
                return;
            } else if (dice == 1) {
                StateHolder settingsInstance3 = settings;
                if (settingsInstance3 != null) {
                    settingsInstance3.setPrefHoldD2(!isDice2Held());
                }
                binding.holdMark2.setVisibility(isDice2Held() ? View.VISIBLE : View.INVISIBLE);
                return;
            } else if (dice == 2) {
                StateHolder settingsInstance4 = settings;
                if (settingsInstance4 != null) {
                    settingsInstance4.setPrefHoldD3(!isDice3Held());
                }
                binding.holdMark3.setVisibility(isDice3Held() ? View.VISIBLE : View.INVISIBLE);
                return;
            } else if (dice == 3) {
                StateHolder settingsInstance5 = settings;
                if (settingsInstance5 != null) {
                    settingsInstance5.setPrefHoldD4(!isDice4Held());
                }
                binding.holdMark4.setVisibility(isDice4Held() ? View.VISIBLE : View.INVISIBLE);
                return;
            } else if (dice == 4) {
                StateHolder settingsInstance6 = settings;
                if (settingsInstance6 != null) {
                    settingsInstance6.setPrefHoldD5(!isDice5Held());
                }
                binding.holdMark5.setVisibility(isDice5Held() ? View.VISIBLE : View.INVISIBLE);
                return;
            } else {
                return;
            }
        }
        // With hold mode off a tap on a die rolls instead, unless the diceImageClickable5
        // preference is false; the default, also used when settings is null, is true.
        StateHolder settingsInstance8 = settings;

        boolean diceEnabled = true;
        if (settingsInstance8 != null) {
            diceEnabled = ((SharedPreferences) settingsInstance8.payload).getBoolean("diceImageClickable5", true);
        }
        if (diceEnabled) {
            rollDice();
        }
    }

    /**
     * Produces the roll result. A held die keeps the value last persisted under its
     * last_num_dice5x key rather than the field; an unheld die gets a new face and image. All five
     * are then persisted and their sum shown.
     */
    public final void rollAndSave() {
            try {
                if (isDice1Held()) {
                    StateHolder settingsInstance = settings;
                    if (settingsInstance != null) {
                        // When settings is null a held die falls back to 1.
                        dice1Value = ((SharedPreferences) settingsInstance.payload).getInt("last_num_dice51", 1);
                    } else {
                        dice1Value = 1;
                    }
                } else {
                    // An unheld die draws a fresh face from DiceRandomHolder and its image is set
                    // right away.
                    dice1Value = DiceRandomHolder.random.nextFace();
                    diceImage1.setImageResource(diceFaceResource(dice1Value));
                }
                if (isDice2Held()) {
                    StateHolder settingsInstance2 = settings;
                    if (settingsInstance2 != null) {
                        dice2Value = ((SharedPreferences) settingsInstance2.payload).getInt("last_num_dice52", 2);
                    } else {
                        dice2Value = 1;
                    }
                } else {
                    dice2Value = DiceRandomHolder.random.nextFace();
                    diceImage2.setImageResource(diceFaceResource(dice2Value));
                }
                if (isDice3Held()) {
                    StateHolder settingsInstance3 = settings;
                    if (settingsInstance3 != null) {
                        dice3Value = ((SharedPreferences) settingsInstance3.payload).getInt("last_num_dice53", 3);
                    } else {
                        dice3Value = 1;
                    }
                } else {
                    dice3Value = DiceRandomHolder.random.nextFace();
                    diceImage3.setImageResource(diceFaceResource(dice3Value));
                }
                if (isDice4Held()) {
                    StateHolder settingsInstance4 = settings;
                    if (settingsInstance4 != null) {
                        dice4Value = ((SharedPreferences) settingsInstance4.payload).getInt("last_num_dice54", 4);
                    } else {
                        dice4Value = 1;
                    }
                } else {
                    dice4Value = DiceRandomHolder.random.nextFace();
                    diceImage4.setImageResource(diceFaceResource(dice4Value));
                }
                if (isDice5Held()) {
                    StateHolder settingsInstance5 = settings;
                    if (settingsInstance5 != null) {
                        dice5Value = ((SharedPreferences) settingsInstance5.payload).getInt("last_num_dice55", 5);
                    } else {
                        dice5Value = 1;
                    }
                } else {
                    dice5Value = DiceRandomHolder.random.nextFace();
                    diceImage5.setImageResource(diceFaceResource(dice5Value));
                }
                StateHolder settingsInstance6 = settings;
                if (settingsInstance6 != null) {
                    int dice1ToSave = dice1Value;
                    // Each key is written through its own editor with apply, which returns at once
                    // and writes in the background; these are the keys loadDiceImages reads on the
                    // next launch.
                    SharedPreferences.Editor editor = ((SharedPreferences) settingsInstance6.payload).edit();
                    editor.putInt("last_num_dice51", dice1ToSave);
                    editor.apply();
                    int dice2ToSave = dice2Value;
                    SharedPreferences.Editor editor2 = ((SharedPreferences) settingsInstance6.payload).edit();
                    editor2.putInt("last_num_dice52", dice2ToSave);
                    editor2.apply();
                    int dice3ToSave = dice3Value;
                    SharedPreferences.Editor editor3 = ((SharedPreferences) settingsInstance6.payload).edit();
                    editor3.putInt("last_num_dice53", dice3ToSave);
                    editor3.apply();
                    int dice4ToSave = dice4Value;
                    SharedPreferences.Editor editor4 = ((SharedPreferences) settingsInstance6.payload).edit();
                    editor4.putInt("last_num_dice54", dice4ToSave);
                    editor4.apply();
                    int dice5ToSave = dice5Value;
                    SharedPreferences.Editor editor5 = ((SharedPreferences) settingsInstance6.payload).edit();
                    editor5.putInt("last_num_dice55", dice5ToSave);
                    editor5.apply();
                }
                // Example: faces 3, 5, 1, 6 and 2 show a sum of 17.
                int totalSum = dice1Value + dice2Value + dice3Value + dice4Value + dice5Value;
                binding.sumText
                        .setText(String.valueOf(totalSum));
                // Roll-break ads are considered only when ads are not paid off and the break
                // manager has been marked ready.
                if (!isAdFree() && adBreakReady) {
                    AdBreakManager adBreakInstance = adBreak;
                    // A disabled break manager is handed to showAdBreak, which either loads and
                    // refreshes it or stops it.
                    if (!adBreakInstance.isEnabled()) {
                        showAdBreak();
                        return;
                    }
                    adBreakInstance = adBreak;
                    // No break ad loaded: the manager refreshes, the roll button is re-enabled in
                    // case a break disabled it, and the control mark is forced back to 1.
                    if (!adBreakInstance.isAdLoaded()) {
                        adBreakInstance = adBreak;
                        adBreakInstance.refreshState();
                        if (!binding.rollButton.isEnabled()) {
                            binding.rollButton.setEnabled(true);
                        }
                        StateHolder settingsInstance7 = settings;
                        if (settingsInstance7 == null || settingsInstance7.getControlMark() != 1) {
                            StateHolder settingsInstance8 = settings;
                            if (settingsInstance8 != null) {
                                settingsInstance8.setControlMark(1);
                            }
                        }
                    } else {
                        // Break ad loaded: once the active time reaches the manager's interval the
                        // mark drops from 1 to 0, and a mark of 0 shows the ad. Example: an
                        // interval of 60000 ms and an active time of 61000 ms show the ad, while
                        // 59000 ms leaves the mark at 1 and shows nothing.
                        long now = SystemClock.elapsedRealtime();
                        AdBreakManager adBreakInstance2 = adBreak;
                        long threshold = adBreakInstance2.getBreakIntervalMs();
                        StateHolder settingsInstance9 = settings;
                        long rollTime = settingsInstance9 != null ? settingsInstance9.computeActiveTime(now) : 0;
                        if (rollTime >= threshold) {
                            StateHolder settingsInstance10 = settings;
                            if (settingsInstance10 != null && settingsInstance10.getControlMark() == 1) {
                                StateHolder settingsInstance11 = settings;
                                if (settingsInstance11 != null) {
                                    settingsInstance11.setControlMark(0);
                                }
                            }
                        }
                        StateHolder settingsInstance12 = settings;
                        if (settingsInstance12 != null && settingsInstance12.getControlMark() == 0) {
                            AdManager helper = rollBreakHelper;
                            if (helper != null) {
                                helper.showAd();
                            }
                        }
                    }
                    return;
                }
                return;
            } catch (Exception rollError) {
                dice1Value = 1;
                dice2Value = 1;
                dice3Value = 1;
                dice4Value = 1;
                dice5Value = 1;
                binding.sumText.setText(String.valueOf(5));
            }
    }

    /**
     * When consent is required ads need settings to exist and consent to be given; otherwise they
     * are always allowed.
     */
    public final boolean isAdAllowed() {
        if (AppFlags.requiresConsent()) {
            StateHolder settingsInstance = settings;
            if (settingsInstance == null || !settingsInstance.isConsentGiven()) {
                return false;
            }
        }
            return true;
    }

    /**
     * Ad-free status comes from the holder's subscription flag; false when settings is null.
     */
    public final boolean isAdFree() {
        StateHolder settingsInstance = settings;
        if (settingsInstance != null) {
            return settingsInstance.isSubscribeKey();
        }
        return false;
    }

    /**
     * Syncs the price panel with a state. Only LOADED shows the price text and note; only LOADING
     * shows the progress bar and disables the button at 0.6 alpha; FAILED turns the button into
     * retry.
     */
    public final void setPriceState(PriceState state, String priceText) {
            priceState = state;
            int stateOrdinal = state == PriceState.LOADED ? 1 : 0;

            TextView loadedView = (TextView) binding.pricePanel.priceText;
            loadedView.setVisibility(stateOrdinal != 0 ? View.VISIBLE : View.GONE);

            TextView priceView = (TextView) binding.pricePanel.priceNote;
            priceView.setVisibility(stateOrdinal != 0 ? View.VISIBLE : View.GONE);

            ProgressBar progress = (ProgressBar) binding.pricePanel.progressBar;
            progress.setVisibility(state == PriceState.LOADING ? View.VISIBLE : View.GONE);

            int textRes = state == PriceState.FAILED ? R.string.retry : R.string.p_btnContinue;

            TextView buyButton = (TextView) binding.pricePanel.continueButton;
            buyButton.setText(getString(textRes));
            buyButton.setEnabled(state != PriceState.LOADING);
            buyButton.setClickable(state != PriceState.LOADING);

            float btnAlpha = state != PriceState.LOADING ? 1.0f : 0.6f;
            buyButton.setAlpha(btnAlpha);

            TextView statusText = (TextView) binding.pricePanel.statusText;
            statusText.setVisibility(View.VISIBLE);

            String statusStr;
            // The ordinal branches assume LOADING, LOADED and FAILED are declared in that order; a
            // LOADED price of null shows an empty status. Any other ordinal is reported and
            // returns after the other views were already updated.
            int ordinal = state.ordinal();
            if (ordinal == 0) {
                statusStr = getString(R.string.loading_price);
            } else if (ordinal == 1) {
                statusStr = priceText != null ? priceText : "";
            } else if (ordinal == 2) {
                statusStr = getString(R.string.price_load_failed);
            } else {
                ErrorLogger.report();
                return;
            }
            statusText.setText(statusStr);
    }

    /**
     * Shows the ad area and remove-ads button first; for an ad-free user hideBanner hides them
     * again, otherwise the price is loaded through callback variant 2. Failures are swallowed.
     */
    public final void showBreakScreen() {
            try {
                binding.adContainer.setVisibility(View.VISIBLE);
                binding.toolbarLayout.removeAdsButton.setVisibility(View.VISIBLE);
                if (isAdFree()) {
                    hideBanner();
                    return;
                }
                new PriceLoader(this).load(new ActivityCallback(this, 2));
            } catch (Exception th) {
            }
    }

    /**
     * The price request goes first so the panel opens in the LOADING state, unless a query is
     * already in flight.
     */
    public final void showPriceOverlay() {
            requestPriceLoad();
            binding.pricePanel.root.setVisibility(View.VISIBLE);
            binding.dimOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Focus is cleared from both views before they are hidden so it does not stay on an invisible
     * view.
     */
    public final void hidePriceOverlay() {
            clearViewFocus(binding.dimOverlay);
            clearViewFocus((ConstraintLayout) binding.pricePanel.root);
            binding.pricePanel.root.setVisibility(View.GONE);
            binding.dimOverlay.setVisibility(View.GONE);
    }

    /**
     * Hides the ad area, cancels the pending job and destroys the banner, so a later
     * ensureBannerVisible starts from no banner at all.
     */
    public final void hideBanner() {
            binding.adContainer.setVisibility(View.GONE);
            binding.toolbarLayout.removeAdsButton.setVisibility(View.INVISIBLE);
            JobHandle job = pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            pendingJob = null;
            destroyBannerAd();
    }

    /**
     * A purchase hides the offer and banner and drops both interstitials and the ready flag.
     * Without a purchase the ad area comes back and the banner resumes, but only while the
     * activity is resumed. billing is dereferenced without a null check.
     */
    public final void applyBillingState() {
            BillingManager currentBillingManager = billing;
            if (currentBillingManager.isPurchased()) {
                hidePriceOverlay();
                hideBanner();
                interstitialAd = null;
                StateHolder state = settings;
                if (state != null) {
                    state.setInterstitialAdReady(false);
                }
                rateMeInterstitialAd = null;
                return;
            }
            if (isResumed) {
                binding.adContainer.setVisibility(View.VISIBLE);
                binding.toolbarLayout.removeAdsButton.setVisibility(View.VISIBLE);
                BaseAdView view = bannerAd;
                if (view != null) {
                    view.resume();
                }
            }
    }

    /**
     * The rate-me ad needs all of: not ad-free, settings present with isInterOnRate, ads allowed,
     * the application's adsEnabled flag and an activity that is neither finishing nor destroyed.
     */
    public final boolean canShowRateMeAd() {
            Application app = getApplication();
            App localApp = (App) app;
            if (!isAdFree()) {
                StateHolder state = settings;
                if (state != null && state.isInterOnRate() && isAdAllowed() && localApp.adsEnabled && isActivityActive()) {
                    return true;
                }
            }
            return false;
    }

    /**
     * Each view gets a ClickHandler with its own variant code, 0 to 17; dice 1 to 5 use codes 3 to
     * 7, and the handler decides the action for each code.
     */
    public final void setupClickListeners() {
            binding.rollButton.setOnClickListener(new ClickHandler(this, 0));
            diceImage1.setOnClickListener(new ClickHandler(this, 3));
            diceImage2.setOnClickListener(new ClickHandler(this, 4));
            diceImage3.setOnClickListener(new ClickHandler(this, 5));
            diceImage4.setOnClickListener(new ClickHandler(this, 6));
            diceImage5.setOnClickListener(new ClickHandler(this, 7));
            binding.bottomBarStart.setOnClickListener(new ClickHandler(this, 8));
            binding.bottomBarEnd.setOnClickListener(new ClickHandler(this, 9));
            binding.toolbarLayout.captionButton.setOnClickListener(new ClickHandler(this, 10));
            binding.toolbarLayout.soundButton.setOnClickListener(new ClickHandler(this, 11));
            binding.toolbarLayout.blurButton.setOnClickListener(new ClickHandler(this, 1));
            binding.holdButton.setOnClickListener(new ClickHandler(this, 2));
            binding.pricePanel.closeButton.setOnClickListener(new ClickHandler(this, 12));
            ((TextView) binding.pricePanel.continueButton).setOnClickListener(new ClickHandler(this, 13));
            binding.pricePanel.restoreButton.setOnClickListener(new ClickHandler(this, 14));
            binding.pricePanel.termsButton.setOnClickListener(new ClickHandler(this, 15));
            binding.pricePanel.privacyButton.setOnClickListener(new ClickHandler(this, 16));
            binding.toolbarLayout.removeAdsButton.setOnClickListener(new ClickHandler(this, 17));
    }

    /**
     * Dice views must be bound before the saved faces are applied. The shown faces are also the
     * ones a rotation keeps (onSaveInstanceState saves them).
     */
    public final void loadDiceImages() {
            // view is kept as an alias of diceImage1 for the first face below.
            ImageView view = diceImage1 = binding.dice1;
            diceImage2 = binding.dice2;
            diceImage3 = binding.dice3;
            diceImage4 = binding.dice4;
            diceImage5 = binding.dice5;
            StateHolder state = settings;
            if (state != null) {
                // Faces come from the same last_num_dice5x keys that rollAndSave writes, with the
                // 1 to 5 defaults on first launch.
                SharedPreferences prefs = (SharedPreferences) state.payload;
                dice1Value = prefs.getInt("last_num_dice51", 1);
                view.setImageResource(diceFaceResource(dice1Value));
                dice2Value = prefs.getInt("last_num_dice52", 2);
                diceImage2.setImageResource(diceFaceResource(dice2Value));
                dice3Value = prefs.getInt("last_num_dice53", 3);
                diceImage3.setImageResource(diceFaceResource(dice3Value));
                dice4Value = prefs.getInt("last_num_dice54", 4);
                diceImage4.setImageResource(diceFaceResource(dice4Value));
                dice5Value = prefs.getInt("last_num_dice55", 5);
                diceImage5.setImageResource(diceFaceResource(dice5Value));
            }
            updateToolbarColor();
            // Holds never carry over from preferences at this point; restoreDiceState runs
            // afterwards and may reapply holds from saved instance state.
            resetHolds();
            StateHolder state2 = settings;
            if (state2 != null) {
                // Caption, shake, sound and effect settings are copied into fields so the toolbar
                // buttons and rolls can read them without going to settings.
                captionsEnabled = state2.isPrefSum();
                state2.readPrefVoice();
                hapticEnabled = state2.isPrefShake();
                soundState = state2.isSound() ? 1 : 0;
                blurMode = state2.isEffect() ? 1 : 0;
                updateDiceButtons();
            }
            // The price overlay starts hidden and in the LOADING state.
            binding.dimOverlay.setVisibility(View.GONE);
            binding.pricePanel.root.setVisibility(View.GONE);
            setPriceState(PriceState.LOADING, null);
    }

    /**
     * Resets the roll button background, then picks a theme from the stored index: 1 white, 2
     * green, 3 light blue, 4 dark blue, 5 red, 6 purple. A null index or any other value, such as
     * 0 or 7, gets the default theme. A failure leaves the theme partly applied.
     */
    public final void updateToolbarColor() {
        try {
            binding.rollButton.setBackgroundResource(R.drawable.button_roll_bg);
            Integer colorTheme = null;

            StateHolder state = settings;
            if (state != null) {
                colorTheme = state.getColorBgPr();
            }
            if (colorTheme != null) {
                if (colorTheme.intValue() != 1) {
                    if (colorTheme.intValue() != 2) {
                        if (colorTheme.intValue() != 3) {
                            if (colorTheme.intValue() != 4) {
                                if (colorTheme.intValue() != 5) {
                                    if (colorTheme.intValue() != 6) {
                                        applyDefaultTheme();
                                    } else {
                                        applyPurpleTheme();
                                    }
                                } else {
                                    applyRedTheme();
                                }
                            } else {
                                applyBlueDarkTheme();
                            }
                        } else {
                            applyBlueLightTheme();
                        }
                    } else {
                        applyGreenTheme();
                    }
                } else {
                    applyWhiteTheme();
                }
            } else {
                applyDefaultTheme();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Each theme sets the same six views: main background, sum text colour, toolbar, header bar
     * and both bottom bars. The default uses a plain colour as background, where the others use a
     * drawable.
     */
    public final void applyDefaultTheme() {
            binding.mainLayout.setBackgroundResource(R.color.white);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.toolbar_bg);
            binding.headerBar.setBackgroundResource(R.color.toolbar_bg);
            binding.bottomBarStart.setBackgroundResource(R.color.toolbar_bg);
            binding.bottomBarEnd.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * Same bars and sum colour as the default; only the main background differs.
     */
    public final void applyWhiteTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_white);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.toolbar_bg);
            binding.headerBar.setBackgroundResource(R.color.toolbar_bg);
            binding.bottomBarStart.setBackgroundResource(R.color.toolbar_bg);
            binding.bottomBarEnd.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * The lightest sum text colour of all the themes, with green bars.
     */
    public final void applyGreenTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_green);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.bg_green_bar);
            binding.headerBar.setBackgroundResource(R.color.bg_green_bar);
            binding.bottomBarStart.setBackgroundResource(R.color.bg_green_bar);
            binding.bottomBarEnd.setBackgroundResource(R.color.bg_green_bar);
    }

    /**
     * Light blue bars with the regular grey sum text.
     */
    public final void applyBlueLightTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.bg_blue_light_bar);
            binding.headerBar.setBackgroundResource(R.color.bg_blue_light_bar);
            binding.bottomBarStart.setBackgroundResource(R.color.bg_blue_light_bar);
            binding.bottomBarEnd.setBackgroundResource(R.color.bg_blue_light_bar);
    }

    /**
     * Dark blue bars with the light grey sum text, also used by the red and purple themes.
     */
    public final void applyBlueDarkTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.bg_blue_dark_bar);
            binding.headerBar.setBackgroundResource(R.color.bg_blue_dark_bar);
            binding.bottomBarStart.setBackgroundResource(R.color.bg_blue_dark_bar);
            binding.bottomBarEnd.setBackgroundResource(R.color.bg_blue_dark_bar);
    }

    public final void applyRedTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_red);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.bg_red_bar);
            binding.headerBar.setBackgroundResource(R.color.bg_red_bar);
            binding.bottomBarStart.setBackgroundResource(R.color.bg_red_bar);
            binding.bottomBarEnd.setBackgroundResource(R.color.bg_red_bar);
    }

    public final void applyPurpleTheme() {
            binding.mainLayout.setBackgroundResource(R.drawable.bg_purple);
            binding.sumText
                    .setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
            Toolbar topBar = (Toolbar) binding.toolbarLayout.toolbar;
            topBar.setBackgroundResource(R.color.bg_purple_bar);
            binding.headerBar.setBackgroundResource(R.color.bg_purple_bar);
            binding.bottomBarStart.setBackgroundResource(R.color.bg_purple_bar);
            binding.bottomBarEnd.setBackgroundResource(R.color.bg_purple_bar);
    }

    /**
     * The flag is set only after retain succeeds, so a failed retain is attempted again on the
     * next roll with sound.
     */
    public final void initAdSdk() {
            if (!adsInitialized) {
                try {
                    AdsSdk sdk = AdsSdk.INSTANCE;
                    Context appContext = getApplicationContext();
                    sdk.retain(appContext);
                    adsInitialized = true;
                } catch (Throwable th) {
                }
            }
    }

    /**
     * Wires the roll-break helper to twelve callbacks on this activity plus the tag
     * "ActivityFive"; it needs adBreak and settings, which onCreate creates earlier.
     */
    public final void initBreakHelper() {
        rollBreakHelper = new AdManager(
            this,
            new ActivityFiveAction(this, 12),
            new ActivityFiveAction(this, 14),
            new ActivityFiveAction(this, 15),
            new ActivityCallback(this, 5),
            new ActivityFiveAction(this, 1),
            new ActivityCallback(this, 0),
            new ActivityFiveAction(this, 2),
            new ActivityCallback(this, 1),
            new ActivityFiveAction(this, 3),
            new ActivityFiveAction(this, 4),
            new ActivityFiveAction(this, 13),
            "ActivityFive"
        );
    }

    /**
     * Brings the holder's timers up to now, stores the computed remaining value back as startedAt
     * and passes it on to the break manager when that exists.
     */
    public final void updateTimers(long now) {
            StateHolder state = settings;
            if (state != null) {
                state.checkTimerState(now);
                long interval = state.computeRemaining(now);
                state.setStartedAt(interval);
                AdBreakManager manager = adBreak;
                if (manager != null) {
                    manager.setElapsed(interval);
                }
            }
    }

    /**
     * The launch is posted 100 ms later through DelayedAction variant 2 and skipped if the
     * activity is already finishing or destroyed.
     */
    public final void startActivityDelayed(Intent intent) {
            if (!isFinishing() && !isDestroyed()) {
                DelayedAction launcher = new DelayedAction(2, this, intent);
                mainHandler.postDelayed(launcher, 100);
            }
    }

    /**
     * Opens the given activity, showing the navigation interstitial first when it is allowed.
     */
    public final void openActivityWithAd(Class activityClass) {
        // The interstitial is shown only when it exists, is marked ready and ads are allowed; in
        // every other case the target opens through startActivityDelayed without an ad.
        Intent intent = new Intent(this, activityClass);
        Application app = getApplication();
        App localApp = (App) app;
        if (interstitialAd != null) {
            StateHolder state = settings;
            if (state != null && state.isInterstitialAdReady() && !isAdFree() && isAdAllowed() && localApp.adsEnabled && isActivityActive()) {
                InterstitialAd ad = interstitialAd;
                if (ad != null) {
                    // The guard is shared by the full-screen callback and the timeout so that
                    // whichever fires first launches the target and the other finds it handled.
                    ActionGuard shown = new ActionGuard();
                    ActionRunner timeout = interstitialTimeoutTask;
                    if (timeout != null) {
                        adHandler.removeCallbacks(timeout);
                    }
                    ad.setFullScreenContentCallback(new FullScreenCallback(this, shown, intent, 0));
                    try {
                        // The ad is shown only while the activity is at least RESUMED; the timeout
                        // then launches the target after 3000 ms if the ad callbacks have not.
                        // Below RESUMED the target opens without an ad.
                        if (getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                            ad.show(this);
                            interstitialTimeoutTask = new ActionRunner(shown, this, intent, 0);
                            adHandler.postDelayed(interstitialTimeoutTask, 3000);
                        } else {
                            startActivityDelayed(intent);
                        }
                    } catch (Exception e) {
                            // If show throws and nothing has launched yet, the guard is marked,
                            // the timeout removed and the target opened directly, so it opens
                            // once.
                            if (!shown.handled) {
                                shown.handled = true;
                                ActionRunner oldTimeout = interstitialTimeoutTask;
                                if (oldTimeout != null) {
                                    adHandler.removeCallbacks(oldTimeout);
                                }
                                startActivityDelayed(intent);
                            }
                    }
                } else {
                    startActivityDelayed(intent);
                }
                return;
            }
        }
        startActivityDelayed(intent);
    }

    /**
     * Loads a banner only for a resumed, non-ad-free activity with a visible ad area, ads enabled
     * in the application and no banner created or loaded yet.
     */
    public final void ensureBannerVisible() {
            if (isAdFree() || !isResumed) {
                return;
            }
            if (binding.adContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            Application app = getApplication();
            if (((App) app).adsEnabled && bannerAd == null && !bannerLoaded) {
                loadBannerAd(buildAdRequest());
            }
    }

    /**
     * Acts only if focus is inside the given view: it clears that focus and the window's current
     * focus, then moves focus to the content root so it does not jump to another view. Failures
     * are ignored.
     */
    public final void clearViewFocus(View view) {
        try {
            View focused = view.findFocus();
            if (focused != null) {
                focused.clearFocus();
                View activeFocus = getCurrentFocus();
                if (activeFocus != null) {
                    activeFocus.clearFocus();
                }
                View contentView = findViewById(android.R.id.content);
                if (contentView != null) {
                    contentView.setFocusableInTouchMode(true);
                    contentView.requestFocus();
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Destroys the banner, then resets the field, container, loaded flag and width whatever
     * happened. An Exception is swallowed after the reset; any other Throwable is rethrown after
     * it.
     */
    public final void destroyBannerAd() {
            try {
                clearViewFocus(binding.bannerContainer);
                BaseAdView adViewRef = bannerAd;
                if (adViewRef != null) {
                    adViewRef.destroy();
                }
            } catch (Exception handled) {
                bannerAd = null;
                clearViewFocus(binding.bannerContainer);
                binding.bannerContainer.removeAllViews();
                bannerLoaded = false;
                bannerWidthDp = 0;
                return;
            } catch (Throwable fatal) {
                bannerAd = null;
                clearViewFocus(binding.bannerContainer);
                binding.bannerContainer.removeAllViews();
                bannerLoaded = false;
                bannerWidthDp = 0;
                throw fatal;
            }
            bannerAd = null;
            clearViewFocus(binding.bannerContainer);
            binding.bannerContainer.removeAllViews();
            bannerLoaded = false;
            bannerWidthDp = 0;
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public final boolean isActivityActive() {
            if (!isFinishing() && !isDestroyed()) {
                return true;
            }
            return false;
    }

    /**
     * The navigation interstitial needs settings with isInterOnPageChange plus the same ad-free,
     * consent, adsEnabled and liveness checks as the rate-me ad.
     */
    public final boolean canShowInterstitial() {
        Application app = getApplication();
        App localApp = (App) app;
        StateHolder state = settings;
        if (state != null && state.isInterOnPageChange() && !isAdFree() && isAdAllowed() && localApp.adsEnabled && isActivityActive()) {
            return true;
        }
        return false;
    }

    /**
     * Called from onResume: prefetches the navigation interstitial if enabled and none is held,
     * and loads and refreshes the break ad once the manager is ready.
     */
    public final void showInterstitialIfReady() {
            if (isAdFree()) {
                return;
            }
            Application app = getApplication();
            App localApp = (App) app;
            if (!isAdAllowed() || !localApp.adsEnabled || !isActivityActive()) {
                return;
            }
            AdRequest adRequest = buildAdRequest();
            StateHolder state = settings;
            if (state != null && state.isInterOnPageChange() && interstitialAd == null) {
                loadInterstitialAd(adRequest);
            }
            if (adBreakReady) {
                AdBreakManager manager = adBreak;
                manager.loadAd();
                manager = adBreak;
                manager.refreshState();
            }
    }

    public final void syncBreakState() {
            if (adBreakReady) {
                boolean currentAdAllowed = isAdAllowed();
                boolean currentAdFree = isAdFree();

                // Each of these is true when its value equals the one from the last sync. The
                // block runs when either differs, for example on the first call while both last
                // values are null, and then pushes ads-allowed-and-not-free to the manager.
                boolean isAdAllowedChanged = Objects.equals(lastAdAllowed, currentAdAllowed);
                boolean isAdFreeChanged = Objects.equals(lastAdFree, currentAdFree);

                if (!isAdAllowedChanged || !isAdFreeChanged) {
                    AdBreakManager manager = adBreak;
                    manager.setAdsAllowed(currentAdAllowed && !currentAdFree);
                    showAdBreak();
                    lastAdAllowed = currentAdAllowed;
                    lastAdFree = currentAdFree;
                }
            }
    }

    /**
     * An enabled manager loads and refreshes its ad only when the application's adsEnabled flag is
     * set; otherwise nothing happens.
     */
    public final void showAdBreak() {
            AdBreakManager adBreakInstance = adBreak;
            if (adBreakInstance.isEnabled()) {
                Application localApplication = getApplication();
                if (((App) localApplication).adsEnabled) {
                    adBreakInstance = adBreak;
                    adBreakInstance.loadAd();
                    adBreakInstance = adBreak;
                    adBreakInstance.refreshState();
                    return;
                }
            } else {
                // A disabled manager releases the helper if there is one; without a helper the
                // roll button is re-enabled, a mark of -1 becomes 1 and the manager is reset.
                // Either way the manager then stops and the mark ends at 1.
                AdManager helper = rollBreakHelper;
                if (helper != null) {
                    helper.release();
                } else {
                    binding.rollButton.setEnabled(true);
                    StateHolder stateHolder = settings;
                    if (stateHolder != null && stateHolder.getControlMark() == -1) {
                        StateHolder stateHolder2 = settings;
                        if (stateHolder2 != null) {
                            stateHolder2.setControlMark(1);
                        }
                    }
                    adBreakInstance = adBreak;
                    adBreakInstance.reset();
                }
                adBreakInstance = adBreak;
                adBreakInstance.stop();
                StateHolder stateHolder = settings;
                if (stateHolder == null || stateHolder.getControlMark() != 1) {
                    StateHolder stateHolder3 = settings;
                    if (stateHolder3 != null) {
                        stateHolder3.setControlMark(1);
                    }
                }
            }
    }

    public final AdRequest buildAdRequest() {
        StateHolder settingsInstance = settings;
        // With the flag on, or when settings is null, the request asks for a collapsible banner
        // anchored at the bottom, with a new random request id each time.
        boolean allowPersonalized = settingsInstance != null ? settingsInstance.isSmartBannerOn() : true;
        if (allowPersonalized) {

            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            String requestId = UUID.randomUUID().toString();
            bundle.putString("collapsible_request_id", requestId);
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();
            return request;
        }
        AdRequest request2 = new AdRequest.Builder().build();
        return request2;
    }

    /**
     * Sizes and loads the banner for the current container width. Ad-free, finishing or destroyed
     * activities and a hidden ad area are skipped.
     */
    public final void loadBannerAd(AdRequest adRequest) {
            if (isFinishing() || isDestroyed() || isAdFree()) {
                return;
            }
            if (binding.adContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            FrameLayout frameLayout = binding.bannerContainer;
            // Before layout the width is unknown, so a layout listener, variant 0, carries the
            // same request until the container has been laid out.
            if (!frameLayout.isLaidOut() || frameLayout.isLayoutRequested()) {
                frameLayout.addOnLayoutChangeListener(new LayoutChangeListener(this, frameLayout, adRequest, 0));
                return;
            }
            // The checks are repeated because the earlier state may have changed before a
            // layout-driven call reaches this point.
            if (isFinishing() || isDestroyed() || isAdFree()) {
                return;
            }
            if (binding.adContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            int widthPx = frameLayout.getWidth();
            if (widthPx <= 0) {
                return;
            }
            // Pixels are converted to dp and rounded down, with a floor of 1. Example: 1080 px at
            // density 2.625 gives 411 dp.
            float density = getResources().getDisplayMetrics().density;
            int widthDp = (int) (widthPx / density);
            if (widthDp < 1) {
                widthDp = 1;
            }
            // A banner already loaded at this width is left alone; a width change, such as a
            // rotation, loads again at the new size.
            if (bannerLoaded && widthDp == bannerWidthDp) {
                return;
            }
            bannerWidthDp = widthDp;
            try {
                BaseAdView ad = getOrCreateBannerAd(this);
                AdSize adSize = AdSize.getLargeAnchoredAdaptiveBannerAdSize(this, widthDp);
                ad.setAdSize(adSize);
                // The flag is set before loadAd so a repeat call does not start a second load; a
                // throw resets it so a later call can try again.
                bannerLoaded = true;
                ad.loadAd(adRequest);
            } catch (Throwable th) {
                bannerLoaded = false;
            }
    }

    public final void loadInterstitialAd(AdRequest adRequest) {
            // Loads the navigation interstitial when allowed, none is held or loading and at least
            // 15000 ms have passed since the last attempt. Example: last attempt at 10000 and now
            // 20000 gives 10000 < 15000, so no request.
            if (!canShowInterstitial()) return;
            if (interstitialAd != null || interstitialLoading) return;
            long now = SystemClock.elapsedRealtime();
            if (now - lastInterstitialLoad < 15000L) return;
            // The stamp is set before the request, so even a failed attempt starts the 15 second
            // wait, and any pending retry is dropped first.
            lastInterstitialLoad = now;
            interstitialLoading = true;
            ActivityRunnable retryTask = interstitialRetryTask;
            if (retryTask != null) {
                adHandler.removeCallbacks(retryTask);
            }
            interstitialRetryTask = null;
            try {
                InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key), adRequest, new InterstitialLoadCallback(this, 0));
            } catch (Throwable th) {
                interstitialLoading = false;
                interstitialAd = null;
                StateHolder state = settings;
                if (state != null) {
                    state.setInterstitialAdReady(false);
                }

                boolean canRetry = canShowInterstitial();
                if (canRetry && interstitialRetryTask == null) {
                    interstitialRetryTask = new ActivityRunnable(this, 1);
                    adHandler.postDelayed(interstitialRetryTask, 30000L);
                }
            }
    }

    /**
     * When interstitials are no longer allowed the held ad and its ready flag are dropped;
     * otherwise a load starts only if no ad is held or loading.
     */
    public final void refreshInterstitial() {
            if (!canShowInterstitial()) {
                interstitialAd = null;
                StateHolder state = settings;
                if (state != null) {
                    state.setInterstitialAdReady(false);
                    return;
                }
                return;
            }
            if (interstitialAd != null || interstitialLoading) {
                return;
            }
            try {
                loadInterstitialAd(buildAdRequest());
            } catch (Throwable th) {
            }
    }

    /**
     * Like the navigation loader but with its own 15000 ms throttle and no retry; when not allowed
     * it also drops any held rate-me ad.
     */
    public final void loadRateMeAd(AdRequest adRequest) {
            if (!canShowRateMeAd()) {
                rateMeInterstitialAd = null;
                rateMeLoading = false;
                return;
            }
            if (rateMeInterstitialAd != null || rateMeLoading) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (now - lastRateMeLoad < 15000L) {
                return;
            }
            lastRateMeLoad = now;
            rateMeLoading = true;
            try {
                InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key_rate_me), adRequest, new InterstitialLoadCallback(this, 1));
            } catch (Throwable th) {
                rateMeLoading = false;
                rateMeInterstitialAd = null;
            }
    }

    /**
     * Clears hold mode and the holds of the five dice in settings, then hides every hold mark,
     * which works even when settings is null.
     */
    public final void resetHolds() {
        StateHolder state = settings;
        if (state != null) {
            state.setPrefHold(false);
            state.setPrefHoldD1(false);
            state.setPrefHoldD2(false);
            state.setPrefHoldD3(false);
            state.setPrefHoldD4(false);
            state.setPrefHoldD5(false);
        }
        binding.holdMark1.setVisibility(View.INVISIBLE);
        binding.holdMark2.setVisibility(View.INVISIBLE);
        binding.holdMark3.setVisibility(View.INVISIBLE);
        binding.holdMark4.setVisibility(View.INVISIBLE);
        binding.holdMark5.setVisibility(View.INVISIBLE);
    }

    /**
     * Skipped when billing is missing or a query is in flight; the panel shows LOADING and the
     * result comes back through PriceQueryCallback variant 0.
     */
    public final void requestPriceLoad() {
        if (billing == null || priceLoading) return;
        priceLoading = true;
        setPriceState(PriceState.LOADING, null);
        BillingManager bm = billing;
        bm.queryPrice(new PriceQueryCallback(this, 0));
    }

    /**
     * The task is recorded in pendingRunnables before posting so onDestroy can remove it even if
     * it has not run yet.
     */
    public final void runDelayed(long delay, Function0 action) {
        DelayedAction task = new DelayedAction(3, this, action);
        pendingRunnables.add(task);
        delayHandler.postDelayed(task, delay);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // If inflating the menu or the super call throws, the failure is wrapped and the method
        // returns the plain super result instead.
        Object result;
        try {
            getMenuInflater().inflate(R.menu.menu, menu);
            result = super.onCreateOptionsMenu(menu);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Object finalResult = ResultUtils.exceptionOrNull(result) != null ? Boolean.valueOf(super.onCreateOptionsMenu(menu)) : result;
        return (Boolean) finalResult;
    }

    /**
     * Menu actions: remove ads opens the price overlay, the six background items store theme
     * indices 1 to 6, and the store, share and subscription items go to the navigator. Unknown
     * items and failures fall back to the super implementation.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Object result2;
        try {
            int itemId = item.getItemId();
            boolean handled = true;
            if (itemId == R.id.remove_ads_id) {
                showPriceOverlay();
            } else if (itemId == R.id.rate_me_id) {
                // The rate-me ad is requested before the navigator shows its dialog, and only when
                // canShowRateMeAd allows it.
                if (canShowRateMeAd()) {
                    loadRateMeAd(buildAdRequest());
                }
                getMenuNavigator().show();
            } else if (itemId == R.id.share_id) {
                ShareHelper.shareApp(getMenuNavigator());
            } else if (itemId == R.id.other_apps_id) {
                getMenuNavigator().openPlayStore();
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
                ShareHelper.openMarket(getMenuNavigator());
            } else if (itemId == R.id.manage_subscriptions_id) {
                getMenuNavigator().openSubscriptions();
            } else {
                handled = super.onOptionsItemSelected(item);
            }
            result2 = handled;
        } catch (Throwable e) {
            result2 = new FailureResult(e);
        }
        return (Boolean) (ResultUtils.exceptionOrNull(result2) != null ? Boolean.valueOf(super.onOptionsItemSelected(item)) : result2);
    }

    /**
     * Persists the index first because updateToolbarColor reads the theme back from settings.
     */
    public final void setThemeIndex(int index) {
        StateHolder currentState = settings;
        if (currentState != null) {
            currentState.setColorBgPr(index);
        }
        updateToolbarColor();
    }

    @Override
    public final void onDestroy() {
        // Teardown order: jobs and every posted task are removed first so none runs against a
        // destroyed activity, then the navigator, sensor, holds, banner and sound SDK are
        // released, each in its own try so one failure does not skip the rest.
        JobHandle runner = pendingJob;
        if (runner != null) {
            runner.cancel(null);
        }
        pendingJob = null;
        ArrayList runnables = pendingRunnables;
        int count = runnables.size();
        int i = 0;
        while (i < count) {
            Object item = runnables.get(i);
            i = i + 1;
            Runnable r = (Runnable) item;
            delayHandler.removeCallbacks(r);
        }
        runnables.clear();
        ActionRunner timeout1 = interstitialTimeoutTask;
        if (timeout1 != null) {
            adHandler.removeCallbacks(timeout1);
        }
        interstitialTimeoutTask = null;
        ActivityRunnable retryOld = interstitialRetryTask;
        if (retryOld != null) {
            adHandler.removeCallbacks(retryOld);
        }
        interstitialRetryTask = null;
        // isInitialized keeps the lazy navigator from being created just to dismiss it.
        if (menuNavigator.isInitialized()) {
            try {
                getMenuNavigator().dismiss();
            } catch (Throwable th) { }
        }
        try {
            SensorManager sm = sensorManager;
            sm.unregisterListener(sensorListener);
        } catch (Throwable ignored) { }
        ActivityRunnable refreshOld = refreshTask;
        if (refreshOld != null) {
            mainHandler.removeCallbacks(refreshOld);
        }
        try {
            resetHolds();
        } catch (Throwable ignored) { }
        try {
            destroyBannerAd();
        } catch (Throwable ignored) { }
        // Releases the SDK only when initAdSdk retained it, keeping retain and release in pairs.
        if (adsInitialized) {
            try {
                AdsSdk.INSTANCE.release();
            } catch (Throwable ignored) { }
            adsInitialized = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
            // Timers are updated before super.onPause with the same elapsedRealtime clock that
            // onResume uses when it starts the session.
            long now = SystemClock.elapsedRealtime();
            StateHolder state = settings;
            if (state != null) {
                state.updateSessionTimer(now);
            }
            updateTimers(now);
            super.onPause();
            // The banner is paused and the accelerometer listener removed; sensorManager may be
            // null, in which case the throw is swallowed.
            try {
                BaseAdView banner1 = bannerAd;
                if (banner1 != null) {
                    banner1.pause();
                }
                SensorManager sensorMgr = sensorManager;
                sensorMgr.unregisterListener(sensorListener);
            } catch (Throwable ignored) { }
    }

    @Override
    public final void onResume() {
            super.onResume();
            try {
                SensorManager sensorMgr1 = sensorManager;
                // The accelerometer is registered at the normal delay. The
                // listener is removed again in onPause.
                Sensor accelerometer = sensorMgr1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                }
                // The session starts before the timers are updated. applyBillingState runs before
                // ensureBannerVisible because the latter loads only when the ad area is already
                // visible. Any Exception skips the remaining steps.
                long now = SystemClock.elapsedRealtime();
                StateHolder state = settings;
                if (state != null) {
                    state.startSession(now);
                }
                updateTimers(now);
                applyBillingState();
                syncBreakState();
                ensureBannerVisible();
                showInterstitialIfReady();
            } catch (Exception ignored) { }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in restoreDiceState; a hold flag is saved as false when
        // settings is null.
        super.onSaveInstanceState(outState);
        try {
            outState.putInt("FIRST", dice1Value);
            outState.putInt("SECOND", dice2Value);
            outState.putInt("THERD", dice3Value);
            outState.putInt("FOURTH", dice4Value);
            outState.putInt("FIFTH", dice5Value);

            StateHolder settings3 = settings;
            boolean holdEnabled = false;
            if (settings3 != null) {
                holdEnabled = settings3.isPrefHold();
            }
            outState.putBoolean("HOLDSWITCH", holdEnabled);

            StateHolder settings4 = settings;
            boolean isDice1H = false;
            if (settings4 != null) {
                isDice1H = settings4.isPrefHoldD1();
            }
            outState.putBoolean("HOLD1", isDice1H);

            StateHolder settings5 = settings;
            boolean isDice2H = false;
            if (settings5 != null) {
                isDice2H = settings5.isPrefHoldD2();
            }
            outState.putBoolean("HOLD2", isDice2H);

            StateHolder settings6 = settings;
            boolean isDice3H = false;
            if (settings6 != null) {
                isDice3H = settings6.isPrefHoldD3();
            }
            outState.putBoolean("HOLD3", isDice3H);

            StateHolder settings7 = settings;
            boolean isDice4H = false;
            if (settings7 != null) {
                isDice4H = settings7.isPrefHoldD4();
            }
            outState.putBoolean("HOLD4", isDice4H);

            StateHolder settings8 = settings;
            boolean isDice5H = false;
            if (settings8 != null) {
                isDice5H = settings8.isPrefHoldD5();
            }
            outState.putBoolean("HOLD5", isDice5H);

            StateHolder settings9 = settings;
            boolean isDice6H = false;
            if (settings9 != null) {
                isDice6H = settings9.isPrefHoldD6();
            }
            outState.putBoolean("HOLD6", isDice6H);
        } catch (Throwable th) {
        }
    }

}
