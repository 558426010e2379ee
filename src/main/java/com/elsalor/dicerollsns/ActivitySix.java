/*
 * Runs a six-dice rolling screen. A tap on the roll button, or on a die while hold mode is off,
 * calls rollDice, which plays a sound and animates the unheld dice. rollAndSave picks new faces,
 * stores them under last_num_dice61 to last_num_dice66 and shows their sum. Dice faces, hold
 * flags, colour mode, sound, blur, caption and consent settings all live in the StateHolder that
 * initUi creates, and most readers fall back to a default when it is null. Beside the dice, the
 * activity manages an adaptive banner, two interstitials limited to one load each per 15 seconds,
 * an ad break driven by the settings' control mark and session timers, and a billing panel that
 * setLoadState draws. onCreate has to run initUi, loadDiceViews, bindClickListeners and
 * restoreState in that order, because each step reads fields the previous one assigns.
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
import android.view.Choreographer;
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

import kotlin.jvm.functions.Function0;

import unnamed.ErrorLogger;
import unnamed.AppFlags;
import unnamed.LayoutChangeListener;
import unnamed.BillingManager;
import unnamed.LazyMode;
import unnamed.CrashReporter;
import unnamed.LazyList;
import unnamed.ViewTreeListener;
import unnamed.ViewCompat;
import unnamed.DelayedAction;
import unnamed.SensorListener;
import unnamed.PriceLoader;
import unnamed.AccessibilityHelper;
import unnamed.KeyboardController;
import unnamed.AdManager;
import unnamed.DiceRandomHolder;
import unnamed.UnitResult;
import unnamed.BaseActivity;
import unnamed.ListUtils;
import unnamed.ActivityRunnable;
import unnamed.ThemeHelper;
import unnamed.FailureResult;
import unnamed.Lists;
import unnamed.ContextCompat;
import unnamed.ActivitySixAction;
import unnamed.ActivitySixClickListener;
import unnamed.StateHolder;
import unnamed.ResultUtils;
import unnamed.ActivityAction;
import unnamed.InsetsListener;
import unnamed.AnimatorUpdateListener;
import unnamed.ShareHelper;
import unnamed.AdBreakManager;
import unnamed.ActivitySixBinding;
import unnamed.LazyHolder;
import unnamed.ListFactory;
import unnamed.AnimationFrameCallback;
import unnamed.WindowController;
import unnamed.InterstitialLoadCallback;
import unnamed.FloatPair;
import unnamed.PriceQueryCallback;
import unnamed.Intrinsics;
import unnamed.JobHandle;
import unnamed.ActionRunner;
import unnamed.AdsSdk;
import unnamed.PriceState;
import unnamed.ViewFinder;

/**
 * State lives in public fields. The lazily assigned ones (binding, settings, adBreak, billing,
 * sensorManager, adRollController) stay null until onCreate fills them. Readers either skip a null
 * value, as with settings and adRollController, or pass the field name to
 * Intrinsics.throwUninitialized, as with binding, adBreak, billing and sensorManager.
 */
public final class ActivitySix extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Background colour mode codes. selectBackground stores one through StateHolder.setColorBgPr
     * and applyRollButtonTheme matches them one by one. A stored value outside 1 to 6, or missing
     * settings, falls through to applyDefaultTheme.
     */
    private static final int MODE_WHITE = 1;
    private static final int MODE_GREEN = 2;
    private static final int MODE_BL_LIGHT = 3;
    private static final int MODE_BL_DARK = 4;
    private static final int MODE_RED = 5;
    private static final int MODE_PURPLE = 6;

    // Late initialized
    public ActivitySixBinding binding;
    /**
     * Built at the end of onCreate by initAdRollController and null before that. rollAndSave tests
     * for null before calling showAd, and updateAdBreak tests for null before calling release.
     */
    public AdManager adRollController;
    /**
     * Created in initUi from the StateHolder. queryPurchases returns early while it is null,
     * whereas checkPurchaseAndResume passes a null value to Intrinsics.throwUninitialized inside
     * onResume's try.
     */
    public BillingManager billing;
    /**
     * Persisted settings wrapper created in initUi. Its payload is cast to SharedPreferences to
     * read and write dice faces and the dice-click flag. Readers fall back to false, to a face of
     * 1, or to a skipped step when it is null, so setup that fails before this point leaves the
     * screen on defaults.
     */
    public StateHolder settings;
    /**
     * Created in onCreate after restoreState. rollAndSave, tryShowAdBreak, updateAdBreak and
     * updateAdBreakState route a null value to Intrinsics.throwUninitialized, while
     * updateAdBreakTimer skips its last step when it is null.
     */
    public AdBreakManager adBreak;
    /**
     * Obtained from getSystemService in onCreate. onResume, onPause and onDestroy use it only
     * inside try blocks, so a missing manager only leaves the accelerometer listener unregistered.
     */
    public SensorManager sensorManager;

    /**
     * queryPurchases sets this before asking the billing manager and returns early while it is
     * true. This keeps repeated taps on the remove-ads entry, which reach it through
     * showBillingPanel, from starting parallel queries.
     */
    public volatile boolean purchaseInProgress;
    /**
     * When false, rollAndSave stops after showing the sum, tryShowAdBreak skips the ad break
     * manager, and updateAdBreakState returns at once without pushing anything.
     */
    public volatile boolean adBreakEnabled;

    // Values can be null
    public JobHandle pendingJob;

    /**
     * Last shown face of each die, starting at 1 to 6. rollAndSave and loadDiceViews update them,
     * onSaveInstanceState writes them to the bundle and restoreState reads them back, so a
     * recreation such as a rotation keeps the shown faces.
     */
    public int diceValue1 = 1;
    public int diceValue2 = 2;
    public int diceValue3 = 3;
    public int diceValue4 = 4;
    public int diceValue5 = 5;
    public int diceValue6 = 6;

    /**
     * These are ints holding 1 or 0. loadDiceViews derives them from isEffect and isSound.
     * refreshControls chooses the blur and sound icons by comparing with 1, and rollDice applies
     * its view effect only when blurEnabled is 1.
     */
    public int blurEnabled;
    public int soundOn = 1;
    /**
     * Both copied from settings in loadDiceViews: haptics from isPrefShake, captions from
     * isPrefSum. Captions decide whether sumLabel is shown and whether rollDice zooms the sum
     * text.
     */
    public boolean hapticsEnabled;
    public boolean captionsEnabled;

    /**
     * rollDice ignores a tap while rolling is true, or when it comes less than 250 ms after
     * lastRollTime, an uptimeMillis stamp. The outer catch in rollDice clears rolling, so a failed
     * start does not lock out later taps.
     */
    public boolean rolling;
    public long lastRollTime;

    /**
     * shakeStarted records that rollDice has called AdsSdk.retain, and onDestroy calls release
     * only when it is set. lastSensorTime holds the uptime of the last AdsSdk.play call and limits
     * play to once per 35 ms.
     */
    public boolean shakeStarted;
    public long lastSensorTime;

    /**
     * bannersEnabled gates tryShowBanner and the part of checkPurchaseAndResume that shows the ad
     * container and resumes the banner.
     */
    public boolean rollLocked;
    public boolean bannersEnabled;

    /**
     * Per-die frame animations. animateDiceIn starts those of unheld dice and clearDiceAnimation
     * stops all of them; both skip any that are still null.
     */
    public AnimationDrawable diceAnim1;
    public AnimationDrawable diceAnim2;
    public AnimationDrawable diceAnim3;
    public AnimationDrawable diceAnim4;
    public AnimationDrawable diceAnim5;
    public AnimationDrawable diceAnim6;

    /**
     * Assigned in loadDiceViews from the binding's dice6Image to dice6Image5 in that order, so
     * diceImage1 is dice6Image and diceImage6 is dice6Image5. Face updates, click listeners and
     * animations all go through these fields.
     */
    public ImageView diceImage1;
    public ImageView diceImage2;
    public ImageView diceImage3;
    public ImageView diceImage4;
    public ImageView diceImage5;
    public ImageView diceImage6;

    /**
     * diceAnimRunnable is posted on uiHandler one second after a roll starts and is replaced on
     * the next roll. interstitialTimeout is the 30-second runnable that loadInterstitial posts on
     * adHandler after a failed start. onDestroy removes both.
     */
    public ActivityRunnable diceAnimRunnable;
    public ActivityRunnable interstitialTimeout;

    /**
     * Throttle state for the main interstitial. lastInterstitialLoad is an elapsedRealtime stamp.
     * interstitialLoading is set when a load starts; loadInterstitial itself clears it only when
     * starting the load throws.
     */
    public long lastInterstitialLoad;
    public boolean interstitialLoading;

    /**
     * Same pair as above for the Rate Me interstitial, with its own 15-second window, so the two
     * ads never throttle each other.
     */
    public boolean rateMeLoading;
    public long rateMeLastLoad;

    /**
     * All three post to the main looper, so their runnables run on the UI thread.
     * Handler.removeCallbacks only removes what was posted on that same handler, so each runnable
     * is removed from the handler it was posted on: diceAnimRunnable on uiHandler,
     * interstitialTimeout and holdRunnable on adHandler, pendingTasks on taskHandler.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * Every DelayedAction queued by postDelayedTask is kept here so onDestroy can remove it from
     * taskHandler. The raw list starts with room for 8 entries and grows as needed.
     */
    public final ArrayList pendingTasks = new ArrayList(8);

    /**
     * Set in onCreate: gravity and gravityBase to SensorManager.GRAVITY_EARTH, about 9.81 m/s²,
     * and shakeThreshold to 10.0. They keep their zero defaults if that setup throws.
     */
    public float gravity;
    public float gravityBase;
    public float shakeThreshold;

    /**
     * Ad permission and premium state as last pushed to the ad break manager by
     * updateAdBreakState. Both start null, meaning nothing has been pushed yet.
     */
    public Boolean lastAdAllowed;
    public Boolean lastPremium;

    /**
     * Billing panel state as last set by setLoadState. It starts as LOADING, which matches the
     * call at the end of loadDiceViews.
     */
    public PriceState loadState = PriceState.LOADING;

    /**
     * Choreographer frame callback. onDestroy removes it from Choreographer if it is set and then
     * clears the field.
     */
    public AnimationFrameCallback frameCallback;

    /**
     * Runnable on adHandler that onDestroy removes and nulls when it is set.
     */
    public ActionRunner holdRunnable;

    /**
     * Registered for the accelerometer in onResume, and unregistered in both onPause and
     * onDestroy.
     */
    public final SensorListener sensorListener = new SensorListener(this, 3);
    /**
     * Lazily built list of view ids. rollDice looks up the view for the first id and passes it to
     * AccessibilityHelper.applyEffect when blurEnabled is 1.
     */
    public final LazyList diceIdsLazy = new LazyList(new ListFactory(4));
    /**
     * Created on the first getMenuHelper call. onDestroy checks isInitialized first, so it never
     * creates the helper just to dismiss it.
     */
    public final LazyHolder menuHelperLazy = ViewFinder.lazy(LazyMode.NONE, new ActivitySixAction(this, 4));

    // Banner Ad fields
    public AdView bannerView;
    /**
     * bannerLoaded is set just before loadAd, and cleared when loading throws or when
     * destroyBanner runs. Together with bannerWidthDp it lets loadBanner skip a reload when the
     * width in dp has not changed.
     */
    public boolean bannerLoaded;
    public int bannerWidthDp;

    // Interstitial Ad fields
    public InterstitialAd interstitialAd;
    /**
     * Rate Me interstitial, kept apart from interstitialAd with its own ad unit, flags and
     * throttle. checkPurchaseAndResume and loadRateMeInterstitial set it to null when the purchase
     * is owned or showing is not allowed.
     */
    public InterstitialAd rateMeInterstitialAd;

    /**
     * Casts the holder's value to ShareHelper. The first call creates the helper, and later calls
     * return the same instance.
     */
    public final ShareHelper getMenuHelper() {
        return (ShareHelper) menuHelperLazy.getValue();
    }

    /**
     * Returns the banner view, creating it on first use and (re)attaching it
     * to the banner container when it has no parent.
     */
    public static final AdView ensureBannerView(ActivitySix activity) {
        // Handles three cases. An existing attached view is returned unchanged. An existing
        // detached view is put back as the only child of the banner container. With no view at
        // all, a new AdView is created for the banner ad unit and installed the same way.
        AdView existing = activity.bannerView;
        if (existing != null) {
            if (existing.getParent() == null) {
                ActivitySixBinding activitySixBinding = activity.binding;
                if (activitySixBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    activitySixBinding = null;
                }
                // Focus is moved out of the container before removeAllViews, so no removed child
                // is left holding it. Emptying the container leaves the banner as its only child.
                activity.clearFocusFrom(activitySixBinding.banner);
                ActivitySixBinding activitySixBinding2 = activity.binding;
                if (activitySixBinding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    activitySixBinding2 = null;
                }
                activitySixBinding2.banner.removeAllViews();
                ActivitySixBinding activitySixBinding3 = activity.binding;
                if (activitySixBinding3 == null) {
                    Intrinsics.throwUninitialized("binding");
                    activitySixBinding3 = null;
                }
                activitySixBinding3.banner.addView(existing);
                return existing;
            }
            return existing;
        }
        // The new banner gets no ad size here; loadBanner sets the size right after this returns,
        // before loadAd.
        AdView view = new AdView(activity);
        view.setAdUnitId(activity.getString(R.string.admob_banner_key_6));
        // Blocking descendant focus keeps the ad's inner views from taking focus away from the
        // dice and buttons.
        view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ActivitySixBinding activitySixBinding = activity.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activity.clearFocusFrom(activitySixBinding.banner);
        ActivitySixBinding activitySixBinding2 = activity.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        activitySixBinding2.banner.removeAllViews();
        ActivitySixBinding activitySixBinding3 = activity.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        activitySixBinding3.banner.addView(view);
        // Stored so later calls reuse this view instead of creating another; destroyBanner sets it
        // back to null.
        activity.bannerView = view;
        return view;
    }

    /**
     * Animates a die's offset back to zero on both axes.
     *
     * The start values come from the first pair of offsetData.
     * If holdDice is true, nothing is animated. Animation errors are swallowed.
     *
     * @param offsetData List of float pairs for X/Y translation
     * @param view ImageView to animate
     * @param holdDice if true, animation is skipped
     */
    public static final void animateDiceOffset(List offsetData, ActivitySix activity, ImageView view, boolean holdDice) {
        // Held dice stay where they are. Each unheld die gets two one-second animators, one per
        // axis, from the first pair's values down to zero. With the list animateDiceIn builds, the
        // first pair is (-600, 0), so X runs from -600 to 0 while Y stays at 0.
        if (!holdDice) {
            FloatPair first = (FloatPair) ListUtils.first(offsetData);
            float startX = ((Number) first.first).floatValue();
            float startY = ((Number) first.second).floatValue();
            // Only building and starting the animators is covered here. An exception from
            // ListUtils.first or the casts above reaches the caller; in animateDiceIn a try around
            // all six calls absorbs it.
            try {
                ValueAnimator positionAnimatorX = ValueAnimator.ofFloat(startX, 0.0f);
                positionAnimatorX.setDuration(1000L);
                // AccelerateInterpolator starts slowly and ends fast, the same curve animateDiceIn
                // uses for the spin, so slide and spin finish together after 1000 ms.
                positionAnimatorX.setInterpolator(new AccelerateInterpolator());
                // Each axis gets its own listener bound to the same view; the Y animator below is
                // built the same way with its own listener.
                positionAnimatorX.addUpdateListener(new AnimatorUpdateListener(view, 6));
                ValueAnimator positionAnimatorY = ValueAnimator.ofFloat(startY, 0.0f);
                positionAnimatorY.setDuration(1000L);
                positionAnimatorY.setInterpolator(new AccelerateInterpolator());
                positionAnimatorY.addUpdateListener(new AnimatorUpdateListener(view, 7));
                positionAnimatorX.start();
                positionAnimatorY.start();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Initiates a dice roll operation.
     *
     * Plays the sound if enabled, starts the dice animations
     * and zooms the sum text when captions are on.
     *
     * Has 250 ms protection against double-click spam using lastRollTime.
     */
    public final void rollDice() {
        AdsSdk adsSdk = AdsSdk.INSTANCE;
        // uptimeMillis is monotonic, so changes to the wall clock cannot defeat the 250 ms guard.
        // Example: taps at 1,000 and 1,200 ms; the second is dropped because 200 < 250. A tap at
        // 1,260 passes once rolling has been cleared.
        long rollNow = SystemClock.uptimeMillis();
        if (this.rolling) {
            return;
        }
        if (rollNow - this.lastRollTime < 250L) {
            return;
        }
        // The stamp and the rolling flag are set before any work, so a tap during the animation is
        // refused by the first guard.
        this.lastRollTime = rollNow;
        this.rolling = true;

        // 1) Sound — fully isolated.
        try {
            // Sound has its own try, so a failure anywhere in the sound path never stops the
            // animation step below.
            StateHolder stateHolder = this.settings;
            if (stateHolder != null && stateHolder.isSound()) {
                // AdsSdk.retain runs at most once per activity instance. shakeStarted stays true
                // until onDestroy releases it.
                if (!this.shakeStarted) {
                    try {
                        Context applicationContext = getApplicationContext();
                        adsSdk.retain(applicationContext);
                        this.shakeStarted = true;
                    } catch (Throwable th) {
                    }
                }
                long sensorNow = SystemClock.uptimeMillis();
                // Limits play to once per 35 ms. lastSensorTime starts at 0, so the first roll
                // plays at once, because uptime is far past 35 ms by then.
                if (sensorNow - this.lastSensorTime >= 35L) {
                    this.lastSensorTime = sensorNow;
                    adsSdk.play();
                }
            }
        } catch (Exception e) {
        }

        // 2) Animation / UI work. On failure rolling is reset so the next tap can roll again.
        try {
            // The effect is applied to the view of the first id from diceIdsLazy. A failed lookup
            // or effect is ignored and the roll continues.
            if (this.blurEnabled == 1) {
                try {
                    List list = (List) this.diceIdsLazy.getValue();
                    View view = findViewById(((Number) ListUtils.first(list)).intValue());
                    if (view != null) {
                        AccessibilityHelper.applyEffect(view, this);
                    }
                } catch (Throwable th) {
                }
            }

            // animateDiceIn already sets the empty image on unheld dice; resetEmptyDice sets it
            // once more after all animations have started.
            animateDiceIn();
            resetEmptyDice();

            // 3) Schedule the end of the roll animation.
            ActivityRunnable previous = this.diceAnimRunnable;
            // Any earlier end-of-roll runnable is removed first, so only the latest roll's
            // callback fires, one second after this roll started.
            if (previous != null) {
                this.uiHandler.removeCallbacks(previous);
            }
            ActivityRunnable diceAnimRunnable = new ActivityRunnable(this, 1);
            this.diceAnimRunnable = diceAnimRunnable;
            // 1000 ms matches the one-second fade, spin and slide animations started by
            // animateDiceIn.
            this.uiHandler.postDelayed(diceAnimRunnable, 1000L);

            // 4) Text "zoom-in" on sum display (captions).
            if (this.captionsEnabled) {
                try {
                    // The zoom runs on sumText independently; if loading or starting it throws,
                    // the roll is not affected.
                    Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                    ActivitySixBinding activitySixBinding = this.binding;
                    if (activitySixBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding = null;
                    }
                    activitySixBinding.sumText.startAnimation(zoomAnim);
                } catch (Throwable th) {
                }
            }

        } catch (Exception e) {
            // Only a failure that reaches this outer catch resets rolling. An exception swallowed
            // by one of the inner tries leaves the roll in progress.
            rolling = false;
        }
    }

    /**
     * Helper method to get the drawable resource ID for a dice value.
     * Values 2–6 map to their faces; anything else falls back to face 1.
     * @param value Dice value (1–6)
     * @return Resource ID of the corresponding dice face drawable
     */
    public static int diceFaceRes(int value) {
        // Values 2 to 6 each return their own id. Any other value, such as 0, 7 or -1, returns the
        // same id as 1, so an out-of-range stored number still shows a face.
        switch (value) {
            case 2: return 2131165424;
            case 3: return 2131165425;
            case 4: return 2131165426;
            case 5: return 2131165427;
            case 6: return 2131165428;
            default: return 2131165423;
        }
    }

    /**
     * Main onCreate entry point for ActivitySix.
     *
     * Initializes the layout, dice views, sensors, click listeners, saved state,
     * the ad break manager and the ad roll controller.
     *
     * If a critical exception occurs during initialization, the method:
     * - reports it to the crash logger
     * - tries to restore the layout via setContentView
     * - finishes the activity if recovery fails
     *
     * @param savedInstanceState [Bundle] Previously saved instance state (if exists).
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Order matters. initUi creates binding and settings. loadDiceViews needs both to find
            // the dice views and stored faces. bindClickListeners needs the dice fields.
            // restoreState then overrides faces and holds from a saved bundle, if there is one.
            initUi();
            loadDiceViews();
            // Sensor setup — optional.
            try {
                // A failure here leaves sensorManager null. The later sensor calls in onResume,
                // onPause and onDestroy sit inside try blocks.
                Object systemService = getSystemService("sensor");
                this.sensorManager = (SensorManager) systemService;
                this.shakeThreshold = 10.0f;
                // initialize to Earth’s gravity.
                this.gravity = SensorManager.GRAVITY_EARTH;
                this.gravityBase = SensorManager.GRAVITY_EARTH;
            } catch (Throwable th) {
            }
            bindClickListeners();
            restoreState(savedInstanceState);

            Context applicationContext = getApplicationContext();
            App app = (App) applicationContext;
            // The application object is cast to App for its ad config. Objects.requireNonNull
            // turns a null context or string into a NullPointerException, which lands in the catch
            // below.
            AdBreakManager newAdBreak = new AdBreakManager(Objects.requireNonNull(getApplicationContext()),
                    Objects.requireNonNull(getString(R.string.admob_interstitial_rollbreak)), app.getAdConfig());
            this.adBreak = newAdBreak;
            // The consent requirement from AppFlags is set before start is called, so the manager
            // starts with it.
            newAdBreak.setConsentRequired(AppFlags.requiresConsent());
            AdBreakManager adBreakManager = this.adBreak;
            if (adBreakManager == null) {
                Intrinsics.throwUninitialized("adBreak");
                adBreakManager = null;
            }
            adBreakManager.start();
            // elapsedRealtime also counts time in deep sleep, unlike the uptime stamps used for
            // taps, so session and ad-break timers include time the device slept.
            long initialNow = SystemClock.elapsedRealtime();
            StateHolder stateHolder = this.settings;
            if (stateHolder != null) {
                stateHolder.checkTimerState(initialNow);
            }
            StateHolder stateHolder2 = this.settings;
            // A control mark of -1 becomes 1 at startup. rollAndSave changes 1 to 0 once the break
            // interval has passed, and shows the ad while it is 0.
            if (stateHolder2 != null && stateHolder2.getControlMark() == -1) {
                StateHolder stateHolder3 = this.settings;
                if (stateHolder3 != null) {
                    stateHolder3.setControlMark(1);
                }
            }
            // Runs after adBreak exists, so the computed time also reaches the manager through
            // setElapsed; the earlier checkTimerState call used the same stamp.
            updateAdBreakTimer(initialNow);
            initAdRollController();
            // The callback is attached to the decor view's pre-draw observer, so it runs after
            // every setup step above, with adBreak and adRollController already in place.
            ActivitySixAction afterInitCallback = new ActivitySixAction(this, 8);
            // Runs the callback once the first frame is about to be drawn.
            View view = getWindow().getDecorView();
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeListener(view, afterInitCallback, 3));
        } catch (Exception ex) {
            // Fallback: the exception is recorded, then a fresh binding is inflated and set as
            // content so a layout still appears. Fields set before the failure keep their values.
            try {
                CrashReporter.getInstance().recordException(ex);
            } catch (Throwable ignore) {
            }
            try {
                ActivitySixBinding inflate1 = ActivitySixBinding.inflate(getLayoutInflater());
                binding = inflate1;
                // If even the fallback layout fails, that exception is recorded too and the
                // activity finishes.
                setContentView(inflate1.root);
            } catch (Exception restoreEx) {
                CrashReporter.getInstance().recordException(restoreEx);
                finish();
            }
        }
    }

    /**
     * Called whenever the user taps a specific die.
     *
     * If hold mode is disabled, rolls the dice when dice clicking is allowed
     * (diceImageClickable6).
     *
     * If hold mode is enabled, toggles the held state of the die and
     * sets the visibility of its hold indicator.
     *
     * Works via switch(dice), where dice ranges from 1 to 6.
     */
    public final void onHoldToggled(int dice) {
        // Hold mode is read once up front. With no settings it counts as off, so a die tap goes
        // down the roll path.
        boolean holdMode = this.settings != null ? ((StateHolder) this.settings).isPrefHold() : false;
        StateHolder stateHolder = this.settings;
        boolean diceClickable = true;
        if (!holdMode) {
            if (stateHolder != null) {
                // diceImageClickable6 defaults to true, so a missing key, like missing settings,
                // lets a die tap roll.
                diceClickable = ((SharedPreferences) stateHolder.payload).getBoolean("diceImageClickable6", true);
            }
            if (diceClickable) {
                rollDice();
                return;
            }
            return;
        }
        // Each case flips the stored flag, then reads it back through isDiceNHeld to set the
        // indicator, so the indicator shows what StateHolder actually stored. Example: die 3
        // unheld, so setPrefHoldD3(true) and dice3HoldSession becomes VISIBLE. A number outside 1
        // to 6 changes nothing.
        if (stateHolder != null) {
            switch (dice) {
                case 1:
                    stateHolder.setPrefHoldD1(!isDice1Held());
                    ActivitySixBinding activitySixBinding = this.binding;
                    if (activitySixBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding = null;
                    }
                    ImageView imageView = activitySixBinding.dice1HoldSession;
                    boolean dice1Held = isDice1Held();
                    int visibility1 = View.VISIBLE;
                    if (!dice1Held) {
                        // INVISIBLE rather than GONE keeps the indicator's layout space, so
                        // toggling a hold never shifts the dice.
                        visibility1 = View.INVISIBLE;
                    }
                    imageView.setVisibility(visibility1);
                    return;
                case 2:
                    stateHolder.setPrefHoldD2(!isDice2Held());
                    ActivitySixBinding activitySixBinding2 = this.binding;
                    if (activitySixBinding2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding2 = null;
                    }
                    ImageView imageView2 = activitySixBinding2.dice2HoldSession;
                    boolean dice2Held = isDice2Held();
                    int visibility2 = View.VISIBLE;
                    if (!dice2Held) {
                        visibility2 = View.INVISIBLE;
                    }
                    imageView2.setVisibility(visibility2);
                    return;
                case 3:
                    stateHolder.setPrefHoldD3(!isDice3Held());
                    ActivitySixBinding activitySixBinding3 = this.binding;
                    if (activitySixBinding3 == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding3 = null;
                    }
                    ImageView imageView3 = activitySixBinding3.dice3HoldSession;
                    boolean dice3Held = isDice3Held();
                    int visibility3 = View.VISIBLE;
                    if (!dice3Held) {
                        visibility3 = View.INVISIBLE;
                    }
                    imageView3.setVisibility(visibility3);
                    return;
                case 4:
                    stateHolder.setPrefHoldD4(!isDice4Held());
                    ActivitySixBinding activitySixBinding4 = this.binding;
                    if (activitySixBinding4 == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding4 = null;
                    }
                    ImageView imageView4 = activitySixBinding4.dice4HoldSession;
                    boolean dice4Held = isDice4Held();
                    int visibility4 = View.VISIBLE;
                    if (!dice4Held) {
                        visibility4 = View.INVISIBLE;
                    }
                    imageView4.setVisibility(visibility4);
                    return;
                case 5:
                    stateHolder.setPrefHoldD5(!isDice5Held());
                    ActivitySixBinding activitySixBinding5 = this.binding;
                    if (activitySixBinding5 == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding5 = null;
                    }
                    ImageView imageView5 = activitySixBinding5.dice5HoldSession;
                    boolean dice5Held = isDice5Held();
                    int visibility5 = View.VISIBLE;
                    if (!dice5Held) {
                        visibility5 = View.INVISIBLE;
                    }
                    imageView5.setVisibility(visibility5);
                    return;
                case 6:
                    stateHolder.setPrefHoldD6(!isDice6Held());
                    ActivitySixBinding activitySixBinding6 = this.binding;
                    if (activitySixBinding6 == null) {
                        Intrinsics.throwUninitialized("binding");
                        activitySixBinding6 = null;
                    }
                    ImageView imageView6 = activitySixBinding6.dice6HoldSession;
                    boolean dice6Held = isDice6Held();
                    int visibility6 = View.VISIBLE;
                    if (!dice6Held) {
                        visibility6 = View.INVISIBLE;
                    }
                    imageView6.setVisibility(visibility6);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Strips the ad UI on the purchased and premium paths. It hides adContainer and the remove-ads
     * button, cancels pendingJob and destroys the banner. checkPurchaseAndResume and
     * showAdBreakIfReady call it.
     */
    public final void clearPendingAds() {
        ActivitySixBinding activitySixBinding = this.binding;
        ActivitySixBinding activitySixBinding2 = null;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.adContainer.setVisibility(View.GONE);
        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
        } else {
            activitySixBinding2 = activitySixBinding3;
        }
        activitySixBinding2.appBar.removeAdsButton.setVisibility(View.INVISIBLE);
        // pendingJob is cancelled with no cause and set to null, so a second call finds nothing to
        // cancel.
        JobHandle coroutineJob = this.pendingJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        this.pendingJob = null;
        // destroyBanner also nulls bannerView and clears bannerLoaded, which lets a later
        // tryShowBanner pass its check for a missing banner.
        destroyBanner();
    }

    /**
     * Clears focus from the billing views and hides them.
     *
     * Called when the purchase is already owned.
     */
    public final void hideBillingUi() {
        // Focus is cleared from the overlay and the panel before they become GONE, so no button
        // inside keeps focus while hidden.
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        clearFocusFrom(activitySixBinding.billingOverlay);
        ActivitySixBinding activitySixBinding2 = this.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        clearFocusFrom((ConstraintLayout) activitySixBinding2.billingPanel.root);
        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        activitySixBinding3.billingPanel.root.setVisibility(View.GONE);
        ActivitySixBinding activitySixBinding4 = this.binding;
        if (activitySixBinding4 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding4 = null;
        }
        activitySixBinding4.billingOverlay.setVisibility(View.GONE);
    }

    /**
     * Each isDiceNHeld returns false when settings is null, so before initUi, or after it fails,
     * every die counts as unheld and is rolled.
     */
    public final boolean isDice1Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD1();
    }

    public final boolean isDice2Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD2();
    }

    public final boolean isDice3Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD3();
    }

    public final boolean isDice4Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD4();
    }

    public final boolean isDice5Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD5();
    }

    public final boolean isDice6Held() {
        return this.settings != null && ((StateHolder) this.settings).isPrefHoldD6();
    }

    /**
     * Updates the UI state of the global Hold mode and resets all dice hold flags.
     *
     * Reads the current hold mode preference from StateHolder and updates the
     * hold icon:
     *  - If hold is enabled  → show R.drawable.hold
     *  - If hold is disabled → show R.drawable.hold_off
     *
     * If Hold Mode is disabled:
     *  - All dice hold flags (D1–D6) are cleared via StateHolder setters.
     *  - All hold indicator ImageViews are hidden (INVISIBLE).
     */
    public final void updateHoldVisibilityFlag() {
        // With hold on it only swaps the icon and returns, leaving each die's flag and indicator
        // untouched. With hold off it also clears all six flags and hides all six indicators, so
        // switching hold off drops every held die.
        boolean fromPrefHold = this.settings != null ? ((StateHolder) this.settings).isPrefHold() : false;
        if (fromPrefHold) {
            ActivitySixBinding activitySixBinding = this.binding;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            activitySixBinding.holdButton.setImageResource(R.drawable.hold);
            return;
        }
        ActivitySixBinding activitySixBinding2 = this.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        activitySixBinding2.holdButton.setImageResource(R.drawable.hold_off);
        StateHolder stateHolder = this.settings;
        if (stateHolder != null) {
            // Cleared one by one through the setters. With settings null only the indicators are
            // hidden.
            stateHolder.setPrefHoldD1(false);
            stateHolder.setPrefHoldD2(false);
            stateHolder.setPrefHoldD3(false);
            stateHolder.setPrefHoldD4(false);
            stateHolder.setPrefHoldD5(false);
            stateHolder.setPrefHoldD6(false);
        }
        hideHoldIndicators();
    }

    /**
     * Creates the ad roll controller with its callback bundle.
     */
    public final void initAdRollController() {
        // Thirteen arguments: the activity, eleven callback objects built from ActivitySixAction
        // and ActivityAction with their numbers, and the tag ActivitySix. Their positions follow
        // AdManager's constructor parameters, so swapping two passes a callback in another
        // parameter's place.
        this.adRollController = new AdManager(
                this,
                new ActivitySixAction(this, 5),
                new ActivitySixAction(this, 7),
                new ActivitySixAction(this, 9),
                new ActivityAction(this, 0),
                new ActivitySixAction(this, 10),
                new ActivityAction(this, 1),
                new ActivitySixAction(this, 11),
                new ActivityAction(this, 2),
                new ActivitySixAction(this, 12),
                new ActivitySixAction(this, 13),
                new ActivitySixAction(this, 6),
                "ActivitySix"
        );
    }

    /**
     * Initializes the activity UI, theme, toolbar, window insets and appearance settings.
     *
     * Performs the following:
     * - applies the saved application theme
     * - inflates the root layout and attaches it to the activity
     * - installs the support action bar
     * - applies window insets to avoid overlap with system UI elements
     * - configures status/navigation bar appearance
     * - loads persisted settings via StateHolder
     * - creates the billing manager
     */
    public final void initUi() {
        // The theme is applied before inflation, so the views inflated next use it.
        ThemeHelper.apply(this);
        ActivitySixBinding inflate = ActivitySixBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.root);
        // The toolbar is looked up by R.id.app_bar_id after setContentView, because findViewById
        // only searches the content just set.
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar_id));
        // Insets and system-bar setup share one try. If it fails, the failure is ignored and
        // settings and billing below are still created.
        try {
            ActivitySixBinding activitySixBinding = this.binding;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            ViewCompat.setOnApplyWindowInsetsListener(activitySixBinding.root, new InsetsListener(4));
            ActivitySixBinding activitySixBinding2 = this.binding;
            if (activitySixBinding2 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding2 = null;
            }
            // requestApplyInsets makes the freshly set listener run for the current insets instead
            // of waiting for them to change.
            activitySixBinding2.root.requestApplyInsets();
            Window window = getWindow();
            ActivitySixBinding activitySixBinding3 = this.binding;
            if (activitySixBinding3 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding3 = null;
            }
            ConstraintLayout constraintLayout = activitySixBinding3.root;
            KeyboardController actionMenuViewCallback = new KeyboardController(constraintLayout);
            // API 30 (R) and above, including the VANILLA_ICE_CREAM branch, build the controller
            // with mode 1. Everything older, with or without the O branch, uses mode 0.
            int sdk = Build.VERSION.SDK_INT;
            ViewFinder windowController;
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowController = new WindowController(window, actionMenuViewCallback, 1);
            } else if (sdk >= Build.VERSION_CODES.R) {
                windowController = new WindowController(window, actionMenuViewCallback, 1);
            } else if (sdk >= Build.VERSION_CODES.O) {
                windowController = new WindowController(window, actionMenuViewCallback, 0);
            } else {
                windowController = new WindowController(window, actionMenuViewCallback, 0);
            }
            windowController.hide(2);
            windowController.applyBehavior();
        } catch (Throwable th) {
        }
        // The analytics instance is not kept; the call only makes sure it exists for this context.
        FirebaseAnalytics.getInstance(this);
        // settings must exist before billing, which is built from it, and before loadDiceViews
        // reads stored faces from it.
        StateHolder stateHolder = new StateHolder(this);
        this.settings = stateHolder;
        this.billing = new BillingManager(stateHolder);
    }

    // Centralized activity state check
    public final boolean isAlive() {
        // The ad loaders and canShow checks consult this so that no ad work starts on an activity
        // that is finishing or destroyed.
        return !isFinishing() && !isDestroyed();
    }

    // Returns current premium (pro version) purchase status from persisted settings.
    // false - settings are not initialized yet, or not purchased
    public final boolean isPremium() {
        // isSubscribeKey is the stored premium flag. loadBanner, tryShowBanner, tryShowAdBreak,
        // rollAndSave and the interstitial checks all test it.
        return this.settings != null && this.settings.isSubscribeKey();
    }

    /**
     * Loads an adaptive banner ad.
     *
     * Calculates the width for the banner from the layout, configures the
     * AdView, and loads the given AdRequest once the container is laid out.
     */
    public final void loadBanner(AdRequest adRequest) {
        // Early exits, in order: a dying activity or premium user, a hidden ad container, a
        // container not yet laid out, zero width, and an unchanged width with a banner already
        // requested.
        if (isFinishing() || isDestroyed() || isPremium()) {
            return;
        }
        ActivitySixBinding activitySixBinding2 = this.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        // 0 is View.VISIBLE; an INVISIBLE or GONE container gets no banner.
        if (activitySixBinding2.adContainer.getVisibility() != 0) {
            return;
        }
        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        FrameLayout bannerParent = activitySixBinding3.banner;
        // Before the first layout, or while a new layout is pending, the width is not final. A
        // LayoutChangeListener holding this request is added instead, and the method returns.
        if (!bannerParent.isLaidOut() || bannerParent.isLayoutRequested()) {
            bannerParent.addOnLayoutChangeListener(new LayoutChangeListener(this, bannerParent, adRequest, 3));
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int widthPx = bannerParent.getWidth();
        if (widthPx <= 0) {
            return;
        }
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.7, stored as 392. A result
        // below 1, such as 2 px at density 3, is raised to 1.
        int adWidthDp = (int) (widthPx / getResources().getDisplayMetrics().density);
        if (adWidthDp < 1) {
            adWidthDp = 1;
        }
        // Same width with a banner already requested means nothing to do. A rotation that changes
        // the width passes and reloads at the new size.
        if (this.bannerLoaded && adWidthDp == this.bannerWidthDp) {
            return;
        }
        this.bannerWidthDp = adWidthDp;
        Object result;
        try {
            AdView bannerView = ensureBannerView(this);
            // Large anchored adaptive size for the computed width; the ads library picks the
            // matching height.
            AdSize calculateAdSizeForWidth = AdSize.getLargeAnchoredAdaptiveBannerAdSize(this, adWidthDp);
            bannerView.setAdSize(calculateAdSizeForWidth);
            // bannerLoaded is set before loadAd, so a throw from loadAd is still undone by the
            // check below.
            this.bannerLoaded = true;
            bannerView.loadAd(adRequest);
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // result holds either UnitResult or a FailureResult wrapping the throwable. Only failure
        // clears bannerLoaded; bannerWidthDp keeps the new width.
        if (ResultUtils.exceptionOrNull(result) != null) {
            this.bannerLoaded = false;
        }
    }

    /**
     * Loads an Interstitial ad.
     *
     * Loads at most once per 15 seconds. On a load error the ad state is cleared
     * and a retry is scheduled after 30 seconds.
     */
    public final void loadInterstitial(AdRequest adRequest) {
        // Guards, in order: permission, a cached ad, a load in progress, and the 15-second
        // throttle. Example: last load at 10,000 ms; a call at 20,000 returns because 10,000 <
        // 15,000, and a call at 25,000 proceeds.
        if (!canShowInterstitial()) {
            return;
        }
        if (this.interstitialAd != null) {
            return;
        }
        if (this.interstitialLoading) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastInterstitialLoad < 15000L) {
            return;
        }
        // The stamp and the flag are set before calling load, so even a start that throws counts
        // against the 15-second window.
        this.lastInterstitialLoad = now;
        this.interstitialLoading = true;

        // A pending retry is dropped because this call is itself a fresh attempt.
        ActivityRunnable activityRunnable = this.interstitialTimeout;
        if (activityRunnable != null) {
            this.adHandler.removeCallbacks(activityRunnable);
        }
        this.interstitialTimeout = null;

        Object result;
        try {
            // The outcome arrives through InterstitialLoadCallback. This method only handles a
            // throw from starting the load.
            InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key), adRequest,
                    new InterstitialLoadCallback(this, 0));
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }

        if (ResultUtils.exceptionOrNull(result) != null) {
            this.interstitialLoading = false;
            this.interstitialAd = null;

            // The stored ready flag is cleared to match the cleared ad.
            StateHolder stateHolder = this.settings;
            if (stateHolder != null) {
                stateHolder.setInterstitialAdReady(false);
            }

            // Schedule a retry if still unresolved.
            if (canShowInterstitial() && this.interstitialTimeout == null) {
                // 30,000 ms is twice the 15,000 ms throttle window, so by the time this runnable
                // fires the throttle no longer blocks a new load.
                ActivityRunnable timeout = new ActivityRunnable(this, 0);
                this.interstitialTimeout = timeout;
                this.adHandler.postDelayed(timeout, 30000L);
            }
        }
    }

    /**
     * Queries current purchases.
     *
     * Sets the billing panel into LOADING state and asks the billing manager
     * for the purchases. Ignored while a query is already running.
     */
    public final void queryPurchases() {
        if (this.billing == null || this.purchaseInProgress) {
            return;
        }
        this.purchaseInProgress = true;
        // LOADING hides the price, shows the progress bar, and disables the continue button at 0.6
        // alpha while the query runs.
        setLoadState(PriceState.LOADING, null);
        BillingManager billingManager = this.billing;
        if (billingManager == null) {
            Intrinsics.throwUninitialized("billing");
            billingManager = null;
        }
        // PriceQueryCallback receives the query result. This method itself leaves
        // purchaseInProgress set.
        billingManager.queryPrice(new PriceQueryCallback(this, 3));
    }

    /**
     * Loads the Rate Me interstitial ad.
     *
     * Clears the ad state if it may not be shown; otherwise loads a new one
     * at most once per 15 seconds when none is cached or loading.
     */
    public final void loadRateMeInterstitial(AdRequest adRequest) {
        // 1) Not allowed to show → nothing to load.
        if (!canShowRateMeInterstitial()) {
            this.rateMeInterstitialAd = null;
            this.rateMeLoading = false;
            return;
        }
        // 2) Already loaded
        if (this.rateMeInterstitialAd != null) {
            return;
        }
        // 3) Already loading? → wait until it finishes
        if (this.rateMeLoading) {
            return;
        }
        // 4) Throttle: load at most once per 15 seconds
        long now = SystemClock.elapsedRealtime();
        if (now - this.rateMeLastLoad < 15000L) {
            return;
        }
        // Start a new load attempt.
        this.rateMeLastLoad = now;
        // The stamp and flag are set before the call, as in loadInterstitial, so a start that
        // throws still counts toward the 15-second window.
        this.rateMeLoading = true;
        Object result;
        try {
            InterstitialAd.load(getApplicationContext(), getString(R.string.admob_interstitial_key_rate_me), adRequest,
                    new InterstitialLoadCallback(this, 1));
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // On a throw both flags are cleared but nothing is rescheduled. The next Rate Me menu tap
        // after 15 seconds tries again.
        if (ResultUtils.exceptionOrNull(result) != null) {
            this.rateMeLoading = false;
            this.rateMeInterstitialAd = null;
        }
    }

    /**
     * Loads the banner when banners are enabled, the user is not premium,
     * the ad container is visible, ads are enabled for the app and no banner
     * exists or is loading yet.
     */
    public final void tryShowBanner() {
        if (isPremium() || !this.bannersEnabled) {
            return;
        }
        // If adContainer not visible, skip loading.
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        if (activitySixBinding.adContainer.getVisibility() != 0) {
            return;
        }
        // adsEnabled is an app-wide switch read from the application object; it is checked after
        // the cheaper premium and visibility checks.
        Application application = getApplication();
        if (!((App) application).adsEnabled) {
            return;
        }
        // Loads only when there is no banner view and none is marked loaded. A banner that already
        // exists is left for checkPurchaseAndResume to resume.
        if (this.bannerView == null && !this.bannerLoaded) {
            loadBanner(buildAdRequest());
        }
    }

    /**
     * Called on resume. If ads are allowed, requests the interstitial when
     * needed and restarts the ad break when it is enabled.
     */
    public final void tryShowAdBreak() {
        if (isPremium()) {
            return;
        }
        Application application = getApplication();
        App app = (App) application;
        // All three must hold. Inside, the interstitial is requested only when the page-change
        // setting is on and none is cached; loadInterstitial then repeats its own checks and
        // throttle.
        if (isAdAllowed() && app.adsEnabled && isAlive()) {
            AdRequest adRequest = buildAdRequest();
            StateHolder stateHolder = this.settings;
            if (stateHolder != null && stateHolder.isInterOnPageChange() && this.interstitialAd == null) {
                loadInterstitial(adRequest);
            }
            // loadAd followed by refreshState, the same pair updateAdBreak uses when the manager
            // is enabled.
            if (this.adBreakEnabled) {
                AdBreakManager adBreakManager = this.adBreak;
                if (adBreakManager == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager = null;
                }
                adBreakManager.loadAd();
                AdBreakManager adBreakManager2 = this.adBreak;
                if (adBreakManager2 == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager2 = null;
                }
                adBreakManager2.refreshState();
            }
        }
    }

    /**
     * Pushes permission to the ad break manager only when consent permission or premium state
     * changed since the last push. Example: the last push was allowed=true, premium=false; a
     * purchase makes premium true, so setAdsAllowed(false) is sent and updateAdBreak runs. The
     * remembered values are stored after updateAdBreak, so if it throws, the next call pushes
     * again.
     */
    public final void updateAdBreakState() {
        if (!this.adBreakEnabled) {
            return;
        }
        boolean nowAllowed = isAdAllowed();
        boolean nowPremium = isPremium();
        if (Intrinsics.areEqual(this.lastAdAllowed, nowAllowed) && Intrinsics.areEqual(this.lastPremium, nowPremium)) {
            return;
        }
        AdBreakManager adBreakManager = this.adBreak;
        if (adBreakManager == null) {
            Intrinsics.throwUninitialized("adBreak");
            adBreakManager = null;
        }
        adBreakManager.setAdsAllowed(nowAllowed && !nowPremium);
        updateAdBreak();
        this.lastAdAllowed = nowAllowed;
        this.lastPremium = nowPremium;
    }

    // Hands the intent to a delayed action posted 100 ms later.
    public final void openDelayed(Intent intent) {
        // Nothing is posted once the activity is finishing or destroyed. This runnable goes to
        // uiHandler and is not added to pendingTasks.
        if (!isFinishing() && !isDestroyed()) {
            DelayedAction action = new DelayedAction(11, this, intent);
            this.uiHandler.postDelayed(action, 100L);
        }
    }

    /**
     * Queues a callback after delay. Tracked so onDestroy can cancel
     * pending callbacks that target this Activity after destroy.
     */
    public final void postDelayedTask(long delay, Function0 action) {
        // The wrapper, not the Function0, is both stored and posted, so onDestroy can remove
        // exactly the runnable that is queued.
        DelayedAction task = new DelayedAction(12, this, action);
        this.pendingTasks.add(task);
        this.taskHandler.postDelayed(task, delay);
    }

    /**
     * Clears the interstitial state when the user may not see it,
     * otherwise starts loading one if none is cached or loading.
     */
    public final void refreshInterstitial() {
        // When showing is not allowed, the cached ad and the stored ready flag are dropped; the
        // Rate Me ad is not touched here.
        if (!canShowInterstitial()) {
            this.interstitialAd = null;
            if (this.settings != null) {
                this.settings.setInterstitialAdReady(false);
                return;
            }
            return;
        }
        // Request building and loading run inside a try so a failure there is ignored;
        // loadInterstitial still applies its own throttle.
        if (this.interstitialAd == null && !this.interstitialLoading) {
            try {
                AdRequest request = buildAdRequest();
                loadInterstitial(request);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Restores dice state and UI from saved UI state.
     *
     * When a value is missing, default fallback values (1–6) are used.
     */
    public final void restoreState(Bundle savedInstanceState) {
        // The bundle is null on a fresh launch, so the stored faces read by loadDiceViews stay in
        // effect. A bundle exists after a recreation such as a rotation.
        if (savedInstanceState != null) {
            // One try covers the whole restore, so a failure part-way leaves earlier dice restored
            // and later ones as loadDiceViews set them.
            try {
                // Keys, including the spellings THERD and FITH, must match onSaveInstanceState
                // exactly. A key changed on only one side silently falls back to the defaults 1 to
                // 6.
                diceValue1 = savedInstanceState.getInt("FIRST", 1);
                diceValue2 = savedInstanceState.getInt("SECOND", 2);
                diceValue3 = savedInstanceState.getInt("THERD", 3);
                diceValue4 = savedInstanceState.getInt("FOURTH", 4);
                diceValue5 = savedInstanceState.getInt("FITH", 5);
                diceValue6 = savedInstanceState.getInt("SIX", 6);
                ImageView imageView = diceImage1;
                if (imageView == null) {
                    Intrinsics.throwUninitialized("diceImage1");
                    imageView = null;
                }
                imageView.setImageResource(diceFaceRes(diceValue1));
                ImageView imageView2 = diceImage2;
                if (imageView2 == null) {
                    Intrinsics.throwUninitialized("diceImage2");
                    imageView2 = null;
                }
                imageView2.setImageResource(diceFaceRes(diceValue2));
                ImageView imageView3 = diceImage3;
                if (imageView3 == null) {
                    Intrinsics.throwUninitialized("diceImage3");
                    imageView3 = null;
                }
                imageView3.setImageResource(diceFaceRes(diceValue3));
                ImageView imageView4 = diceImage4;
                if (imageView4 == null) {
                    Intrinsics.throwUninitialized("diceImage4");
                    imageView4 = null;
                }
                imageView4.setImageResource(diceFaceRes(diceValue4));
                ImageView imageView5 = diceImage5;
                if (imageView5 == null) {
                    Intrinsics.throwUninitialized("diceImage5");
                    imageView5 = null;
                }
                imageView5.setImageResource(diceFaceRes(diceValue5));
                ImageView imageView6 = diceImage6;
                if (imageView6 == null) {
                    Intrinsics.throwUninitialized("diceImage6");
                    imageView6 = null;
                }
                imageView6.setImageResource(diceFaceRes(diceValue6));
                StateHolder stateHolder = this.settings;
                if (stateHolder != null) {
                    // Hold flags are written back into StateHolder because loadDiceViews cleared
                    // them earlier in onCreate; this is how holds survive a recreation.
                    stateHolder.setPrefHold(savedInstanceState.getBoolean("HOLDSWITCH", false));
                    stateHolder.setPrefHoldD1(savedInstanceState.getBoolean("HOLD1", false));
                    stateHolder.setPrefHoldD2(savedInstanceState.getBoolean("HOLD2", false));
                    stateHolder.setPrefHoldD3(savedInstanceState.getBoolean("HOLD3", false));
                    stateHolder.setPrefHoldD4(savedInstanceState.getBoolean("HOLD4", false));
                    stateHolder.setPrefHoldD5(savedInstanceState.getBoolean("HOLD5", false));
                    stateHolder.setPrefHoldD6(savedInstanceState.getBoolean("HOLD6", false));
                }
                // refreshControls redraws the icons and indicators from the restored values. If
                // HOLDSWITCH was false, its call to updateHoldVisibilityFlag clears the per-die
                // flags again.
                refreshControls();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Executes one full dice roll cycle.
     * - Generates new values for dice that are not held
     * - Updates each ImageView (unless held)
     * - Persists the values
     * - Shows the sum
     * - Advances the ad break flow
     */
    public final void rollAndSave() {
        // Six locals receive the new faces: a held die reuses its stored face, an unheld one draws
        // a new face.
        int dice1;
        int dice2;
        int dice3;
        int dice4;
        int dice5;
        int dice6;
        try {
            // Held dice take the face the previous roll stored; a missing key falls back to that
            // die's starting face. Unheld dice draw from DiceRandomHolder.random.nextFace.
            if (isDice1Held()) {
                StateHolder stateHolder = this.settings;
                dice1 = stateHolder != null ? ((SharedPreferences) stateHolder.payload).getInt("last_num_dice61", 1) : 1;
            } else {
                dice1 = DiceRandomHolder.random.nextFace();
            }
            if (isDice2Held()) {
                StateHolder stateHolder2 = this.settings;
                dice2 = stateHolder2 != null ? ((SharedPreferences) stateHolder2.payload).getInt("last_num_dice62", 2) : 1;
            } else {
                dice2 = DiceRandomHolder.random.nextFace();
            }
            if (isDice3Held()) {
                StateHolder stateHolder3 = this.settings;
                dice3 = stateHolder3 != null ? ((SharedPreferences) stateHolder3.payload).getInt("last_num_dice63", 3) : 1;
            } else {
                dice3 = DiceRandomHolder.random.nextFace();
            }
            if (isDice4Held()) {
                StateHolder stateHolder4 = this.settings;
                dice4 = stateHolder4 != null ? ((SharedPreferences) stateHolder4.payload).getInt("last_num_dice64", 4) : 1;
            } else {
                dice4 = DiceRandomHolder.random.nextFace();
            }
            if (isDice5Held()) {
                StateHolder stateHolder5 = this.settings;
                dice5 = stateHolder5 != null ? ((SharedPreferences) stateHolder5.payload).getInt("last_num_dice65", 5) : 1;
            } else {
                dice5 = DiceRandomHolder.random.nextFace();
            }
            if (isDice6Held()) {
                StateHolder stateHolder6 = this.settings;
                dice6 = stateHolder6 != null ? ((SharedPreferences) stateHolder6.payload).getInt("last_num_dice66", 6) : 1;
            } else {
                dice6 = DiceRandomHolder.random.nextFace();
            }
            // value[0] to value[5] hold dice 1 to 6 in order and feed the images, the stored keys,
            // the fields and the sum.
            int[] value = new int[]{dice1, dice2, dice3, dice4, dice5, dice6};
            // Only unheld dice get a new image, so a held die keeps the face already shown.
            if (!isDice1Held()) {
                ImageView imageView = diceImage1;
                if (imageView == null) {
                    Intrinsics.throwUninitialized("diceImage1");
                    imageView = null;
                }
                imageView.setImageResource(diceFaceRes(value[0]));
            }
            if (!isDice2Held()) {
                ImageView imageView2 = diceImage2;
                if (imageView2 == null) {
                    Intrinsics.throwUninitialized("diceImage2");
                    imageView2 = null;
                }
                imageView2.setImageResource(diceFaceRes(value[1]));
            }
            if (!isDice3Held()) {
                ImageView imageView3 = diceImage3;
                if (imageView3 == null) {
                    Intrinsics.throwUninitialized("diceImage3");
                    imageView3 = null;
                }
                imageView3.setImageResource(diceFaceRes(value[2]));
            }
            if (!isDice4Held()) {
                ImageView imageView4 = diceImage4;
                if (imageView4 == null) {
                    Intrinsics.throwUninitialized("diceImage4");
                    imageView4 = null;
                }
                imageView4.setImageResource(diceFaceRes(value[3]));
            }
            if (!isDice5Held()) {
                ImageView imageView5 = diceImage5;
                if (imageView5 == null) {
                    Intrinsics.throwUninitialized("diceImage5");
                    imageView5 = null;
                }
                imageView5.setImageResource(diceFaceRes(value[4]));
            }
            if (!isDice6Held()) {
                ImageView imageView6 = diceImage6;
                if (imageView6 == null) {
                    Intrinsics.throwUninitialized("diceImage6");
                    imageView6 = null;
                }
                imageView6.setImageResource(diceFaceRes(value[5]));
            }
            StateHolder stateHolder7 = this.settings;
            if (stateHolder7 != null) {
                // All six keys are written on every roll, held dice with their unchanged face,
                // each through its own edit and apply.
                SharedPreferences.Editor editor1 = ((SharedPreferences) stateHolder7.payload).edit();
                editor1.putInt("last_num_dice61", value[0]);
                editor1.apply();
                SharedPreferences.Editor editor2 = ((SharedPreferences) stateHolder7.payload).edit();
                editor2.putInt("last_num_dice62", value[1]);
                editor2.apply();
                SharedPreferences.Editor editor3 = ((SharedPreferences) stateHolder7.payload).edit();
                editor3.putInt("last_num_dice63", value[2]);
                editor3.apply();
                SharedPreferences.Editor editor4 = ((SharedPreferences) stateHolder7.payload).edit();
                editor4.putInt("last_num_dice64", value[3]);
                editor4.apply();
                SharedPreferences.Editor editor5 = ((SharedPreferences) stateHolder7.payload).edit();
                editor5.putInt("last_num_dice65", value[4]);
                editor5.apply();
                SharedPreferences.Editor editor6 = ((SharedPreferences) stateHolder7.payload).edit();
                editor6.putInt("last_num_dice66", value[5]);
                editor6.apply();
            }
            this.diceValue1 = value[0];
            this.diceValue2 = value[1];
            this.diceValue3 = value[2];
            this.diceValue4 = value[3];
            this.diceValue5 = value[4];
            this.diceValue6 = value[5];
            ActivitySixBinding sumBinding = this.binding;
            if (sumBinding == null) {
                Intrinsics.throwUninitialized("binding");
                sumBinding = null;
            }
            TextView sumText = sumBinding.sumText;
            // Example: faces 3, 5, 1, 6, 2, 4 add up to 21, which is the text shown. With faces
            // from 1 to 6 the total runs from 6 to 36.
            int total = 0;
            for (int face : value) {
                total += face;
            }
            sumText.setText(String.valueOf(total));
            ActivitySixBinding activitySixBinding = null;
            // The ad break steps below run only for non-premium users while adBreakEnabled is
            // true.
            if (isPremium() || !this.adBreakEnabled) {
                return;
            }
            AdBreakManager adBreakManager = this.adBreak;
            if (adBreakManager == null) {
                Intrinsics.throwUninitialized("adBreak");
                adBreakManager = null;
            }
            // A disabled manager is handed to updateAdBreak, which either reloads it or stops the
            // break flow.
            if (!adBreakManager.isEnabled()) {
                updateAdBreak();
                return;
            }
            AdBreakManager countingAdBreak = this.adBreak;
            if (countingAdBreak == null) {
                Intrinsics.throwUninitialized("adBreak");
                countingAdBreak = null;
            }
            // With an ad loaded, the break fires once active session time reaches the interval:
            // mark 1 becomes 0, and mark 0 shows the ad. Example: interval 180,000 ms, active time
            // 200,000 ms, mark 1; the mark becomes 0 and showAd runs.
            if (countingAdBreak.isAdLoaded()) {
                long now = SystemClock.elapsedRealtime();
                AdBreakManager adBreakManager2 = this.adBreak;
                if (adBreakManager2 == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager2 = null;
                }
                long breakInterval = adBreakManager2.getBreakIntervalMs();
                // Missing settings give an active time of 0, which stays below any positive
                // interval.
                long active = this.settings != null ? this.settings.computeActiveTime(now) : 0L;
                if (active >= breakInterval && this.settings != null && this.settings.getControlMark() == 1) {
                    if (this.settings != null) {
                        this.settings.setControlMark(0);
                    }
                }
                if (this.settings != null && this.settings.getControlMark() == 0) {
                    AdManager rollController = this.adRollController;
                    if (rollController != null) {
                        rollController.showAd();
                        return;
                    }
                    return;
                }
                return;
            }
            // No ad loaded: the manager is asked to refresh, the roll button is enabled again if
            // it was disabled, and the mark is set back to 1 so the next roll with a loaded ad
            // checks the interval again.
            AdBreakManager adBreakManager3 = this.adBreak;
            if (adBreakManager3 == null) {
                Intrinsics.throwUninitialized("adBreak");
                adBreakManager3 = null;
            }
            adBreakManager3.refreshState();
            ActivitySixBinding activitySixBinding2 = this.binding;
            if (activitySixBinding2 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding2 = null;
            }
            if (!activitySixBinding2.btnRoll.isEnabled()) {
                ActivitySixBinding activitySixBinding3 = this.binding;
                if (activitySixBinding3 == null) {
                    Intrinsics.throwUninitialized("binding");
                } else {
                    activitySixBinding = activitySixBinding3;
                }
                activitySixBinding.btnRoll.setEnabled(true);
            }
            if (this.settings == null || this.settings.getControlMark() != 1) {
                if (this.settings == null) {
                    return;
                }
                this.settings.setControlMark(1);
            }
        } catch (Exception ex) {
            // Any exception in the roll sets all six fields to 1 and shows 6, the sum of six ones.
            // Images and stored preferences keep whatever was written before the failure.
            this.diceValue1 = 1;
            this.diceValue2 = 1;
            this.diceValue3 = 1;
            this.diceValue4 = 1;
            this.diceValue5 = 1;
            this.diceValue6 = 1;
            ActivitySixBinding activitySixBinding4 = this.binding;
            if (activitySixBinding4 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding4 = null;
            }
            activitySixBinding4.sumText.setText("6");
        }
    }

    /**
     * Resets the roll button background, then applies one of seven screen themes by colour mode.
     * The chain tests MODE_WHITE through MODE_PURPLE in order; anything else, including missing
     * settings, uses applyDefaultTheme. Example: stored 4 gives applyBlueDarkTheme. Failures are
     * ignored.
     */
    public final void applyRollButtonTheme() {
        try {
            ActivitySixBinding activitySixBinding = this.binding;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            activitySixBinding.btnRoll.setBackgroundResource(R.drawable.button_roll_bg);
            Integer value = null;
            if (this.settings != null) {
                value = Integer.valueOf(this.settings.getColorBgPr());
            }
            if (value == null || value.intValue() != MODE_WHITE) {
                if (value == null || value.intValue() != MODE_GREEN) {
                    if (value == null || value.intValue() != MODE_BL_LIGHT) {
                        if (value == null || value.intValue() != MODE_BL_DARK) {
                            if (value == null || value.intValue() != MODE_RED) {
                                if (value == null || value.intValue() != MODE_PURPLE) {
                                    applyDefaultTheme();
                                    return;
                                } else {
                                    applyPurpleTheme();
                                    return;
                                }
                            } else {
                                applyRedTheme();
                                return;
                            }
                        } else {
                            applyBlueDarkTheme();
                            return;
                        }
                    } else {
                        applyBlueLightTheme();
                        return;
                    }
                } else {
                    applyGreenTheme();
                    return;
                }
            } else {
                applyWhiteTheme();
                return;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Creates the overflow menu for the Toolbar.
     * Falls back to super.onCreateOptionsMenu if inflation fails.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // result holds either the Boolean from super or a FailureResult. On failure super is
        // called a second time as the fallback; otherwise the Boolean is unboxed and returned.
        Object result;
        try {
            getMenuInflater().inflate(R.menu.menu, menu);
            result = super.onCreateOptionsMenu(menu);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        return ResultUtils.exceptionOrNull(result) != null ? super.onCreateOptionsMenu(menu) : (Boolean) result;
    }

    /**
     * Cancels pending work, handlers, sensors, ads and sound before destroy.
     */
    @Override
    public final void onDestroy() {
        // Teardown order: coroutine job, tracked tasks, frame callback, ad runnables, menu helper,
        // sensor, roll runnable, hold flags, banner and sound retention, with super.onDestroy
        // last.
        JobHandle job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
        ArrayList tasks = this.pendingTasks;
        // Index loop over the size read up front; the list is cleared afterwards so the activity
        // drops its references to the removed runnables.
        int size = tasks.size();
        int index = 0;
        while (index < size) {
            Object next = tasks.get(index);
            index++;
            this.taskHandler.removeCallbacks((Runnable) next);
        }
        tasks.clear();
        AnimationFrameCallback frameCallback = this.frameCallback;
        if (frameCallback != null) {
            try {
                Choreographer.getInstance().removeFrameCallback(frameCallback);
            } catch (Throwable ignore) {
            }
        }
        this.frameCallback = null;
        ActionRunner adTimeoutTask = this.holdRunnable;
        if (adTimeoutTask != null) {
            this.adHandler.removeCallbacks(adTimeoutTask);
        }
        this.holdRunnable = null;
        ActivityRunnable activityRunnable = this.interstitialTimeout;
        if (activityRunnable != null) {
            this.adHandler.removeCallbacks(activityRunnable);
        }
        this.interstitialTimeout = null;
        // isInitialized avoids creating the helper only to dismiss it.
        if (this.menuHelperLazy.isInitialized()) {
            try {
                getMenuHelper().dismiss();
            } catch (Throwable ignore) {
            }
        }
        try {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                Intrinsics.throwUninitialized("sensorManager");
                sensorManager = null;
            }
            sensorManager.unregisterListener(this.sensorListener);
        } catch (Throwable ignore) {
        }
        ActivityRunnable activityRunnable2 = this.diceAnimRunnable;
        if (activityRunnable2 != null) {
            this.uiHandler.removeCallbacks(activityRunnable2);
        }
        // Hold flags are cleared on destroy, so a new instance starts with no held dice unless
        // restoreState brings some back from a bundle.
        try {
            if (this.settings != null) {
                this.settings.clearHoldPrefs();
            }
            hideHoldIndicators();
        } catch (Throwable ignore) {
        }
        try {
            destroyBanner();
        } catch (Throwable ignore) {
        }
        // release pairs with the single retain in rollDice, and the flag is cleared even if
        // release throws.
        if (this.shakeStarted) {
            try {
                AdsSdk.INSTANCE.release();
            } catch (Throwable ignore) {
            }
            this.shakeStarted = false;
        }
        super.onDestroy();
    }

    /**
     * Handles all overflow-menu item clicks for the Toolbar.
     *
     * Detects which menu item was selected and calls the matching action.
     * Unknown items and failures fall back to super.onOptionsItemSelected(...).
     *
     * @param item The selected MenuItem that triggered the callback.
     * @return true if the item was handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // result holds either the handled flag or a FailureResult, the same pattern as
        // onCreateOptionsMenu.
        Object result;
        try {
            int itemId = item.getItemId();
            boolean handled = true;
            if (itemId == R.id.remove_ads_id) {
                showBillingPanel();
            } else if (itemId == R.id.rate_me_id) {
                // The Rate Me entry requests its interstitial first, only when allowed, and shows
                // the helper at once; the ad load finishes later.
                if (canShowRateMeInterstitial()) {
                    loadRateMeInterstitial(buildAdRequest());
                }
                getMenuHelper().show();
            } else if (itemId == R.id.share_id) {
                ShareHelper.shareApp(getMenuHelper());
            } else if (itemId == R.id.other_apps_id) {
                getMenuHelper().openPlayStore();
            } else if (itemId == R.id.bg_white_id) {
                // Each background item stores its mode and repaints through selectBackground.
                selectBackground(MODE_WHITE);
            } else if (itemId == R.id.bg_green_id) {
                selectBackground(MODE_GREEN);
            } else if (itemId == R.id.bg_blue_light_id) {
                selectBackground(MODE_BL_LIGHT);
            } else if (itemId == R.id.bg_blue_dark_id) {
                selectBackground(MODE_BL_DARK);
            } else if (itemId == R.id.bg_red_id) {
                selectBackground(MODE_RED);
            } else if (itemId == R.id.bg_purple_id) {
                selectBackground(MODE_PURPLE);
            } else if (itemId == R.id.pro_id) {
                ShareHelper.openMarket(getMenuHelper());
            } else if (itemId == R.id.manage_subscriptions_id) {
                getMenuHelper().openSubscriptions();
            } else {
                // Unknown ids go to super, and its answer is returned.
                handled = super.onOptionsItemSelected(item);
            }
            result = handled;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // On any exception above, the item is passed to super a second time and that result is
        // returned.
        return ResultUtils.exceptionOrNull(result) != null ? super.onOptionsItemSelected(item) : (Boolean) result;
    }

    /**
     * Called when the activity is paused.
     *
     * Updates session timers and the ad break timer, pauses the banner
     * and stops the sensor listener.
     */
    @Override
    public final void onPause() {
        // Session and ad-break timers are updated with one pause stamp before super.onPause.
        long now = SystemClock.elapsedRealtime();
        if (this.settings != null) {
            this.settings.updateSessionTimer(now);
        }
        updateAdBreakTimer(now);
        super.onPause();
        try {
            BaseAdView baseAdView = this.bannerView;
            if (baseAdView != null) {
                baseAdView.pause();
            }
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                Intrinsics.throwUninitialized("sensorManager");
                sensorManager = null;
            }
            // Unregistering stops accelerometer events while the screen is in the background;
            // onResume registers again.
            sensorManager.unregisterListener(this.sensorListener);
        } catch (Throwable th) {
        }
    }

    /**
     * Called when the activity returns to the foreground.
     *
     * Restores sensors, recalculates session timing, updates ad timers,
     * checks the purchase state and resumes the ads.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // One try covers everything after super.onResume, so any failure silently ends the
        // remaining resume steps.
        try {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                Intrinsics.throwUninitialized("sensorManager");
                sensorManager = null;
            }
            // The accelerometer is registered at the normal delay.
            // Devices without one skip shake detection.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                SensorManager sensorManager2 = this.sensorManager;
                if (sensorManager2 == null) {
                    Intrinsics.throwUninitialized("sensorManager");
                    sensorManager2 = null;
                }
                sensorManager2.registerListener(this.sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            // startSession and updateAdBreakTimer share this elapsedRealtime stamp.
            long now = SystemClock.elapsedRealtime();
            if (this.settings != null) {
                this.settings.startSession(now);
            }
            updateAdBreakTimer(now);
            // The purchase check comes before the ad steps. A purchase found here has already
            // hidden ads and dropped cached interstitials before tryShowBanner and tryShowAdBreak
            // run, and both of those check isPremium again.
            checkPurchaseAndResume();
            // updateAdBreakState runs before tryShowAdBreak, so the manager has the current
            // permission before it is asked to load.
            updateAdBreakState();
            tryShowBanner();
            tryShowAdBreak();
        } catch (Exception e) {

        }
    }

    /**
     * Saves current UI state (dice values and hold flags).
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // super runs first and stores view state; the dice keys follow, matching those
        // restoreState reads.
        super.onSaveInstanceState(outState);
        try {
            outState.putInt("FIRST", this.diceValue1);
            outState.putInt("SECOND", this.diceValue2);
            outState.putInt("THERD", this.diceValue3);
            outState.putInt("FOURTH", this.diceValue4);
            outState.putInt("FITH", this.diceValue5);
            outState.putInt("SIX", this.diceValue6);
            // Hold flags are saved as false when settings is null, so a later restore clears all
            // holds.
            outState.putBoolean("HOLDSWITCH", this.settings != null ? this.settings.isPrefHold() : false);
            outState.putBoolean("HOLD1", this.settings != null ? this.settings.isPrefHoldD1() : false);
            outState.putBoolean("HOLD2", this.settings != null ? this.settings.isPrefHoldD2() : false);
            outState.putBoolean("HOLD3", this.settings != null ? this.settings.isPrefHoldD3() : false);
            outState.putBoolean("HOLD4", this.settings != null ? this.settings.isPrefHoldD4() : false);
            outState.putBoolean("HOLD5", this.settings != null ? this.settings.isPrefHoldD5() : false);
            outState.putBoolean("HOLD6", this.settings != null ? this.settings.isPrefHoldD6() : false);
        } catch (Throwable th) {
        }
    }

    /**
     * Binds the click listeners of the roll button, dice, toolbar and billing panel.
     */
    public final void bindClickListeners() {
        // Must run after loadDiceViews, which assigns the dice fields. Each view gets its own
        // listener built from this activity and a distinct number.
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.btnRoll.setOnClickListener(new ActivitySixClickListener(this, 0));

        View view1 = this.diceImage1;
        if (view1 == null) {
            Intrinsics.throwUninitialized("diceImage1");
            view1 = null;
        }
        // Dice 1 to 6 get listeners numbered 3 to 8 in order.
        view1.setOnClickListener(new ActivitySixClickListener(this, 3));

        View view2 = this.diceImage2;
        if (view2 == null) {
            Intrinsics.throwUninitialized("diceImage2");
            view2 = null;
        }
        view2.setOnClickListener(new ActivitySixClickListener(this, 4));

        View view3 = this.diceImage3;
        if (view3 == null) {
            Intrinsics.throwUninitialized("diceImage3");
            view3 = null;
        }
        view3.setOnClickListener(new ActivitySixClickListener(this, 5));

        View view4 = this.diceImage4;
        if (view4 == null) {
            Intrinsics.throwUninitialized("diceImage4");
            view4 = null;
        }
        view4.setOnClickListener(new ActivitySixClickListener(this, 6));

        View view5 = this.diceImage5;
        if (view5 == null) {
            Intrinsics.throwUninitialized("diceImage5");
            view5 = null;
        }
        view5.setOnClickListener(new ActivitySixClickListener(this, 7));

        View view6 = this.diceImage6;
        if (view6 == null) {
            Intrinsics.throwUninitialized("diceImage6");
            view6 = null;
        }
        view6.setOnClickListener(new ActivitySixClickListener(this, 8));

        ActivitySixBinding activitySixBinding2 = this.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        // The remaining listeners cover the control bar, the app bar's caption, sound, blur and
        // remove-ads buttons, the hold button, and the billing panel's close, continue, restore,
        // terms and privacy buttons.
        activitySixBinding2.controlBar.setOnClickListener(new ActivitySixClickListener(this, 9));

        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        activitySixBinding3.appBar.captionButton.setOnClickListener(new ActivitySixClickListener(this, 10));

        ActivitySixBinding activitySixBinding4 = this.binding;
        if (activitySixBinding4 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding4 = null;
        }
        activitySixBinding4.appBar.soundButton.setOnClickListener(new ActivitySixClickListener(this, 11));

        ActivitySixBinding activitySixBinding5 = this.binding;
        if (activitySixBinding5 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding5 = null;
        }
        activitySixBinding5.appBar.blurButton.setOnClickListener(new ActivitySixClickListener(this, 1));

        ActivitySixBinding activitySixBinding6 = this.binding;
        if (activitySixBinding6 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding6 = null;
        }
        activitySixBinding6.holdButton.setOnClickListener(new ActivitySixClickListener(this, 2));

        ActivitySixBinding activitySixBinding7 = this.binding;
        if (activitySixBinding7 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding7 = null;
        }
        activitySixBinding7.billingPanel.closeButton.setOnClickListener(new ActivitySixClickListener(this, 12));

        ActivitySixBinding activitySixBinding8 = this.binding;
        if (activitySixBinding8 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding8 = null;
        }
        ((TextView) activitySixBinding8.billingPanel.continueButton).setOnClickListener(new ActivitySixClickListener(this, 13));

        ActivitySixBinding activitySixBinding9 = this.binding;
        if (activitySixBinding9 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding9 = null;
        }
        activitySixBinding9.billingPanel.restoreButton.setOnClickListener(new ActivitySixClickListener(this, 14));

        ActivitySixBinding activitySixBinding10 = this.binding;
        if (activitySixBinding10 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding10 = null;
        }
        activitySixBinding10.billingPanel.termsButton.setOnClickListener(new ActivitySixClickListener(this, 15));

        ActivitySixBinding activitySixBinding11 = this.binding;
        if (activitySixBinding11 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding11 = null;
        }
        activitySixBinding11.billingPanel.privacyButton.setOnClickListener(new ActivitySixClickListener(this, 16));

        ActivitySixBinding activitySixBinding12 = this.binding;
        if (activitySixBinding12 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding12 = null;
        }
        activitySixBinding12.appBar.removeAdsButton.setOnClickListener(new ActivitySixClickListener(this, 17));
    }

    /**
     * Retrieves dice ImageViews, applies saved images, handles theme, and hides hold indicators.
     */
    public final void loadDiceViews() {
        ImageView imageView;
        ActivitySixBinding activitySixBinding = this.binding;
        ActivitySixBinding activitySixBinding2 = null;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        // The binding's names run dice6Image, dice6Image1 to dice6Image5, one index behind
        // diceImage1 to diceImage6.
        this.diceImage1 = activitySixBinding.dice6Image;
        this.diceImage2 = activitySixBinding.dice6Image1;
        this.diceImage3 = activitySixBinding.dice6Image2;
        this.diceImage4 = activitySixBinding.dice6Image3;
        this.diceImage5 = activitySixBinding.dice6Image4;
        this.diceImage6 = activitySixBinding.dice6Image5;
        StateHolder stateHolder = this.settings;
        if (stateHolder != null) {
            // Faces come from last_num_dice61 to last_num_dice66 with defaults 1 to 6, the same
            // keys rollAndSave writes.
            SharedPreferences preferences = (SharedPreferences) stateHolder.payload;
            ImageView imageView8 = this.diceImage1;
            // The shown faces are also the ones a rotation keeps (onSaveInstanceState saves them).
            diceValue1 = preferences.getInt("last_num_dice61", 1);
            imageView8.setImageResource(diceFaceRes(diceValue1));
            ImageView imageView9 = this.diceImage2;
            if (imageView9 == null) {
                Intrinsics.throwUninitialized("diceImage2");
                imageView9 = null;
            }
            diceValue2 = preferences.getInt("last_num_dice62", 2);
            imageView9.setImageResource(diceFaceRes(diceValue2));
            ImageView imageView10 = this.diceImage3;
            if (imageView10 == null) {
                Intrinsics.throwUninitialized("diceImage3");
                imageView10 = null;
            }
            diceValue3 = preferences.getInt("last_num_dice63", 3);
            imageView10.setImageResource(diceFaceRes(diceValue3));
            ImageView imageView11 = this.diceImage4;
            if (imageView11 == null) {
                Intrinsics.throwUninitialized("diceImage4");
                imageView11 = null;
            }
            diceValue4 = preferences.getInt("last_num_dice64", 4);
            imageView11.setImageResource(diceFaceRes(diceValue4));
            ImageView imageView12 = this.diceImage5;
            if (imageView12 == null) {
                Intrinsics.throwUninitialized("diceImage5");
                imageView12 = null;
            }
            diceValue5 = preferences.getInt("last_num_dice65", 5);
            imageView12.setImageResource(diceFaceRes(diceValue5));
            ImageView imageView13 = this.diceImage6;
            if (imageView13 == null) {
                Intrinsics.throwUninitialized("diceImage6");
                imageView = null;
            } else {
                imageView = imageView13;
            }
            diceValue6 = preferences.getInt("last_num_dice66", 6);
            imageView.setImageResource(diceFaceRes(diceValue6));
        }
        // The theme is applied after the faces are set; it changes backgrounds and text colours,
        // not dice images.
        applyRollButtonTheme();
        StateHolder stateHolder2 = this.settings;
        if (stateHolder2 != null) {
            // Holds from an earlier run are dropped here. restoreState runs after this in onCreate
            // and puts back any holds saved in a bundle.
            stateHolder2.clearHoldPrefs();
        }
        hideHoldIndicators();
        StateHolder stateHolder3 = this.settings;
        if (stateHolder3 != null) {
            // Feature flags are copied into fields once, here; refreshControls then redraws the
            // icons from them.
            this.captionsEnabled = stateHolder3.isPrefSum();
            stateHolder3.readPrefVoice();
            this.hapticsEnabled = stateHolder3.isPrefShake();
            this.soundOn = stateHolder3.isSound() ? 1 : 0;
            this.blurEnabled = stateHolder3.isEffect() ? 1 : 0;
            refreshControls();
        }
        ActivitySixBinding activitySixBinding8 = this.binding;
        if (activitySixBinding8 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding8 = null;
        }
        // Footer hidden, billing overlay and panel GONE, and the panel set to LOADING, so the
        // panel is ready when showBillingPanel makes it visible.
        activitySixBinding8.footerBar.setVisibility(View.INVISIBLE);
        ActivitySixBinding activitySixBinding9 = this.binding;
        if (activitySixBinding9 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding9 = null;
        }
        activitySixBinding9.billingOverlay.setVisibility(View.GONE);
        ActivitySixBinding activitySixBinding10 = this.binding;
        if (activitySixBinding10 == null) {
            Intrinsics.throwUninitialized("binding");
        } else {
            activitySixBinding2 = activitySixBinding10;
        }
        activitySixBinding2.billingPanel.root.setVisibility(View.GONE);
        setLoadState(PriceState.LOADING, null);
    }

    /**
     * True only when all six hold: settings present, page-change interstitial setting on, not
     * premium, consent allows ads, app-wide ads on, and the activity alive.
     */
    public final boolean canShowInterstitial() {
        Application application = getApplication();
        App app = (App) application;
        return this.settings != null && this.settings.isInterOnPageChange() && !isPremium() && isAdAllowed() && app.adsEnabled && isAlive();
    }

    // Checks whether the Rate Me interstitial may be loaded.
    // Returns false if: premium, disabled in settings, no consent, ads disabled or activity not alive.
    public final boolean canShowRateMeInterstitial() {
        Application application = getApplication();
        App app = (App) application;

        if (isPremium()) {
            return false;
        }
        if (this.settings == null || !this.settings.isInterOnRate()) {
            return false;
        }
        if (!isAdAllowed() || !app.adsEnabled || !isAlive()) {
            return false;
        }
        return true;
    }

    /**
     * Shows the ad container; premium users get the ads hidden again,
     * otherwise the loader is started.
     */
    public final void showAdBreakIfReady() {
        // 0 is View.VISIBLE. Container and remove-ads button are shown first, and for a premium
        // user clearPendingAds hides them again at once. PriceLoader.load receives an
        // ActivityAction; exceptions from starting it are swallowed by the inner catch.
        try {
            ActivitySixBinding activitySixBinding = this.binding;
            ActivitySixBinding activitySixBinding2 = null;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            activitySixBinding.adContainer.setVisibility(0);
            ActivitySixBinding activitySixBinding3 = this.binding;
            if (activitySixBinding3 == null) {
                Intrinsics.throwUninitialized("binding");
            } else {
                activitySixBinding2 = activitySixBinding3;
            }
            activitySixBinding2.appBar.removeAdsButton.setVisibility(0);
            try {
                if (isPremium()) {
                    clearPendingAds();
                } else {
                    PriceLoader priceLoader = new PriceLoader(this);
                    priceLoader.load(new ActivityAction(this, 3));
                }
            } catch (Exception ex) {
            }
        } catch (Throwable th) {
        }
    }

    /**
     * queryPurchases runs first so the panel appears in LOADING. If a query is already running, it
     * returns early and the panel shows the last state set.
     */
    public final void showBillingPanel() {
        queryPurchases();
        ActivitySixBinding activitySixBinding = this.binding;
        ActivitySixBinding activitySixBinding2 = null;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.billingPanel.root.setVisibility(View.VISIBLE);
        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
        } else {
            activitySixBinding2 = activitySixBinding3;
        }
        activitySixBinding2.billingOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * When consent is not required the answer is true even before settings exist. When it is
     * required, missing settings count as no consent.
     */
    public final boolean isAdAllowed() {
        // Consent is required when the flag is enabled
        if (AppFlags.requiresConsent() && (this.settings == null || !this.settings.isConsentGiven())) {
            return false;
        }
        return true;
    }

    /**
     * Shows the dice and plays the fade, spin, offset and frame animations
     * for every die that is not held.
     */
    public final void animateDiceIn() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        // All six dice are made visible, held ones included, before any animation starts.
        activitySixBinding.dice6Image.setVisibility(View.VISIBLE);
        activitySixBinding.dice6Image1.setVisibility(View.VISIBLE);
        activitySixBinding.dice6Image2.setVisibility(View.VISIBLE);
        activitySixBinding.dice6Image3.setVisibility(View.VISIBLE);
        activitySixBinding.dice6Image4.setVisibility(View.VISIBLE);
        activitySixBinding.dice6Image5.setVisibility(View.VISIBLE);
        // Unheld dice show the empty image during the animation; held dice keep their face.
        resetEmptyDice();
        // Each animation group has its own try, so a failure in the fades does not stop the spins,
        // slides or frame animations.
        try {
            if (!isDice1Held()) {
                ImageView imageView = this.diceImage1;
                if (imageView == null) {
                    Intrinsics.throwUninitialized("diceImage1");
                    imageView = null;
                }
                // Alpha goes from fully transparent to opaque over one second.
                ObjectAnimator fadeIn1 = ObjectAnimator.ofFloat(imageView, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn1.setDuration(1000L);
                fadeIn1.start();
            }
            if (!isDice2Held()) {
                ImageView imageView2 = this.diceImage2;
                if (imageView2 == null) {
                    Intrinsics.throwUninitialized("diceImage2");
                    imageView2 = null;
                }
                ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(imageView2, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn2.setDuration(1000L);
                fadeIn2.start();
            }
            if (!isDice3Held()) {
                ImageView imageView3 = this.diceImage3;
                if (imageView3 == null) {
                    Intrinsics.throwUninitialized("diceImage3");
                    imageView3 = null;
                }
                ObjectAnimator fadeIn3 = ObjectAnimator.ofFloat(imageView3, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn3.setDuration(1000L);
                fadeIn3.start();
            }
            if (!isDice4Held()) {
                ImageView imageView4 = this.diceImage4;
                if (imageView4 == null) {
                    Intrinsics.throwUninitialized("diceImage4");
                    imageView4 = null;
                }
                ObjectAnimator fadeIn4 = ObjectAnimator.ofFloat(imageView4, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn4.setDuration(1000L);
                fadeIn4.start();
            }
            if (!isDice5Held()) {
                ImageView imageView5 = this.diceImage5;
                if (imageView5 == null) {
                    Intrinsics.throwUninitialized("diceImage5");
                    imageView5 = null;
                }
                ObjectAnimator fadeIn5 = ObjectAnimator.ofFloat(imageView5, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn5.setDuration(1000L);
                fadeIn5.start();
            }
            if (!isDice6Held()) {
                ImageView imageView6 = this.diceImage6;
                if (imageView6 == null) {
                    Intrinsics.throwUninitialized("diceImage6");
                    imageView6 = null;
                }
                ObjectAnimator fadeIn6 = ObjectAnimator.ofFloat(imageView6, View.ALPHA, new float[]{0.0f, 1.0f});
                fadeIn6.setDuration(1000L);
                fadeIn6.start();
            }
        } catch (Throwable ignore) {
        }
        try {
            if (!isDice1Held()) {
                ImageView imageView7 = this.diceImage1;
                if (imageView7 == null) {
                    Intrinsics.throwUninitialized("diceImage1");
                    imageView7 = null;
                }
                // Rotation runs from -1080 degrees to 0, three full turns ending upright.
                // Odd-numbered dice start at -1080 and even ones at +1080, so neighbouring dice
                // spin in opposite directions and speed up toward the end.
                ObjectAnimator spin1 = ObjectAnimator.ofFloat(imageView7, View.ROTATION, new float[]{-1080.0f, 0.0f});
                spin1.setDuration(1000L);
                spin1.setInterpolator(new AccelerateInterpolator());
                spin1.start();
            }
            if (!isDice2Held()) {
                ImageView imageView8 = this.diceImage2;
                if (imageView8 == null) {
                    Intrinsics.throwUninitialized("diceImage2");
                    imageView8 = null;
                }
                ObjectAnimator spin2 = ObjectAnimator.ofFloat(imageView8, View.ROTATION, new float[]{1080.0f, 0.0f});
                spin2.setDuration(1000L);
                spin2.setInterpolator(new AccelerateInterpolator());
                spin2.start();
            }
            if (!isDice3Held()) {
                ImageView imageView9 = this.diceImage3;
                if (imageView9 == null) {
                    Intrinsics.throwUninitialized("diceImage3");
                    imageView9 = null;
                }
                ObjectAnimator spin3 = ObjectAnimator.ofFloat(imageView9, View.ROTATION, new float[]{-1080.0f, 0.0f});
                spin3.setDuration(1000L);
                spin3.setInterpolator(new AccelerateInterpolator());
                spin3.start();
            }
            if (!isDice4Held()) {
                ImageView imageView10 = this.diceImage4;
                if (imageView10 == null) {
                    Intrinsics.throwUninitialized("diceImage4");
                    imageView10 = null;
                }
                ObjectAnimator spin4 = ObjectAnimator.ofFloat(imageView10, View.ROTATION, new float[]{1080.0f, 0.0f});
                spin4.setDuration(1000L);
                spin4.setInterpolator(new AccelerateInterpolator());
                spin4.start();
            }
            if (!isDice5Held()) {
                ImageView imageView11 = this.diceImage5;
                if (imageView11 == null) {
                    Intrinsics.throwUninitialized("diceImage5");
                    imageView11 = null;
                }
                ObjectAnimator spin5 = ObjectAnimator.ofFloat(imageView11, View.ROTATION, new float[]{-1080.0f, 0.0f});
                spin5.setDuration(1000L);
                spin5.setInterpolator(new AccelerateInterpolator());
                spin5.start();
            }
            if (!isDice6Held()) {
                ImageView imageView12 = this.diceImage6;
                if (imageView12 == null) {
                    Intrinsics.throwUninitialized("diceImage6");
                    imageView12 = null;
                }
                ObjectAnimator spin6 = ObjectAnimator.ofFloat(imageView12, View.ROTATION, new float[]{1080.0f, 0.0f});
                spin6.setDuration(1000L);
                spin6.setInterpolator(new AccelerateInterpolator());
                spin6.start();
            }
        } catch (Throwable ignore) {
        }
        // Builds eight offset pairs of ±600 along one or both axes; animateDiceOffset uses only
        // the first, (-600, 0).
        Float zero = Float.valueOf(0.0f);
        Float plus = Float.valueOf(600.0f);
        Float minus = Float.valueOf(-600.0f);
        try {
            List offsetData = Lists.listOf(new FloatPair[]{new FloatPair(minus, zero), new FloatPair(plus, zero),
                    new FloatPair(zero, minus), new FloatPair(zero, plus), new FloatPair(minus, minus),
                    new FloatPair(plus, minus), new FloatPair(minus, plus), new FloatPair(plus, plus)});
            ImageView offsetView1 = this.diceImage1;
            if (offsetView1 == null) {
                Intrinsics.throwUninitialized("diceImage1");
                offsetView1 = null;
            }
            // A held die is passed with holdDice true and stays in place.
            animateDiceOffset(offsetData, this, offsetView1, isDice1Held());
            ImageView offsetView2 = this.diceImage2;
            if (offsetView2 == null) {
                Intrinsics.throwUninitialized("diceImage2");
                offsetView2 = null;
            }
            animateDiceOffset(offsetData, this, offsetView2, isDice2Held());
            ImageView offsetView3 = this.diceImage3;
            if (offsetView3 == null) {
                Intrinsics.throwUninitialized("diceImage3");
                offsetView3 = null;
            }
            animateDiceOffset(offsetData, this, offsetView3, isDice3Held());
            ImageView offsetView4 = this.diceImage4;
            if (offsetView4 == null) {
                Intrinsics.throwUninitialized("diceImage4");
                offsetView4 = null;
            }
            animateDiceOffset(offsetData, this, offsetView4, isDice4Held());
            ImageView offsetView5 = this.diceImage5;
            if (offsetView5 == null) {
                Intrinsics.throwUninitialized("diceImage5");
                offsetView5 = null;
            }
            animateDiceOffset(offsetData, this, offsetView5, isDice5Held());
            ImageView offsetView6 = this.diceImage6;
            if (offsetView6 == null) {
                Intrinsics.throwUninitialized("diceImage6");
                offsetView6 = null;
            }
            animateDiceOffset(offsetData, this, offsetView6, isDice6Held());
        } catch (Throwable ignore) {
        }
        try {
            // Frame animations start last, unheld dice only; null drawables are skipped.
            if (!isDice1Held()) {
                AnimationDrawable drawable1 = this.diceAnim1;
                if (drawable1 != null) {
                    drawable1.start();
                }
            }
            if (!isDice2Held()) {
                AnimationDrawable drawable2 = this.diceAnim2;
                if (drawable2 != null) {
                    drawable2.start();
                }
            }
            if (!isDice3Held()) {
                AnimationDrawable drawable3 = this.diceAnim3;
                if (drawable3 != null) {
                    drawable3.start();
                }
            }
            if (!isDice4Held()) {
                AnimationDrawable drawable4 = this.diceAnim4;
                if (drawable4 != null) {
                    drawable4.start();
                }
            }
            if (!isDice5Held()) {
                AnimationDrawable drawable5 = this.diceAnim5;
                if (drawable5 != null) {
                    drawable5.start();
                }
            }
            if (!isDice6Held()) {
                AnimationDrawable drawable6 = this.diceAnim6;
                if (drawable6 != null) {
                    drawable6.start();
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Stops all dice frame animations.
     *
     * Animations that were never created are skipped; any exception is swallowed.
     */
    public final void clearDiceAnimation() {
        // Stops drawables 1 to 6 in order. One try covers all of them, so an exception from one
        // stop skips the ones after it.
        try {
            if (diceAnim1 != null) {
                AnimationDrawable animationDrawable = diceAnim1;
                if (animationDrawable == null) {
                    Intrinsics.throwUninitialized("diceAnim1");
                    animationDrawable = null;
                }
                animationDrawable.stop();
            }
            if (diceAnim2 != null) {
                AnimationDrawable animationDrawable2 = diceAnim2;
                if (animationDrawable2 == null) {
                    Intrinsics.throwUninitialized("diceAnim2");
                    animationDrawable2 = null;
                }
                animationDrawable2.stop();
            }
            if (diceAnim3 != null) {
                AnimationDrawable animationDrawable3 = diceAnim3;
                if (animationDrawable3 == null) {
                    Intrinsics.throwUninitialized("diceAnim3");
                    animationDrawable3 = null;
                }
                animationDrawable3.stop();
            }
            if (diceAnim4 != null) {
                AnimationDrawable animationDrawable4 = diceAnim4;
                if (animationDrawable4 == null) {
                    Intrinsics.throwUninitialized("diceAnim4");
                    animationDrawable4 = null;
                }
                animationDrawable4.stop();
            }
            if (diceAnim5 != null) {
                AnimationDrawable animationDrawable5 = diceAnim5;
                if (animationDrawable5 == null) {
                    Intrinsics.throwUninitialized("diceAnim5");
                    animationDrawable5 = null;
                }
                animationDrawable5.stop();
            }
            AnimationDrawable animationDrawable6 = null;
            if (diceAnim6 != null) {
                AnimationDrawable animationDrawable7 = diceAnim6;
                if (animationDrawable7 == null) {
                    Intrinsics.throwUninitialized("diceAnim6");
                } else {
                    animationDrawable6 = animationDrawable7;
                }
                animationDrawable6.stop();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Hides the billing UI and ads when the purchase is owned; otherwise
     * shows the ad container and resumes the banner when banners are enabled.
     */
    public final void checkPurchaseAndResume() {
        // Called from onResume inside its try. Whether the purchase is owned decides between
        // stripping the ad UI and resuming it.
        BillingManager billingManager = this.billing;
        if (billingManager == null) {
            Intrinsics.throwUninitialized("billing");
            billingManager = null;
        }
        // Purchased: hide the billing UI, remove the banner and pending job, and drop both cached
        // interstitials together with the stored ready flag, so no cached ad is shown later.
        if (billingManager.isPurchased()) {
            hideBillingUi();
            clearPendingAds();
            this.interstitialAd = null;
            StateHolder stateHolder = this.settings;
            if (stateHolder != null) {
                stateHolder.setInterstitialAdReady(false);
            }
            this.rateMeInterstitialAd = null;
            return;
        }
        // Not purchased: with banners enabled, the container and remove-ads button are shown and
        // an existing banner resumes. A missing banner is loaded later by tryShowBanner.
        if (this.bannersEnabled) {
            ActivitySixBinding activitySixBinding = this.binding;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            activitySixBinding.adContainer.setVisibility(0);
            ActivitySixBinding activitySixBinding2 = this.binding;
            if (activitySixBinding2 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding2 = null;
            }
            activitySixBinding2.appBar.removeAdsButton.setVisibility(0);
            BaseAdView baseAdView = this.bannerView;
            if (baseAdView != null) {
                baseAdView.resume();
            }
        }
    }

    /**
     * Restarts the ad break when it is ready and ads are enabled; otherwise
     * finishes the current break and re-enables rolling.
     */
    public final void updateAdBreak() {
        // Enabled manager with app-wide ads on: reload and refresh. Enabled manager with ads off:
        // nothing happens.
        AdBreakManager adBreakManager = this.adBreak;
        if (adBreakManager == null) {
            Intrinsics.throwUninitialized("adBreak");
            adBreakManager = null;
        }
        if (adBreakManager.isEnabled()) {
            Application application = getApplication();
            if (((App) application).adsEnabled) {
                AdBreakManager adBreakManager2 = this.adBreak;
                if (adBreakManager2 == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager2 = null;
                }
                adBreakManager2.loadAd();
                AdBreakManager adBreakManager3 = this.adBreak;
                if (adBreakManager3 == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager3 = null;
                }
                adBreakManager3.refreshState();
                return;
            }
        } else {
            // Disabled manager: an existing controller is released. Without one, the roll button
            // is enabled again, a mark of -1 becomes 1 and the manager is reset.
            AdManager rollController = this.adRollController;
            if (rollController != null) {
                rollController.release();
            } else {
                ActivitySixBinding activitySixBinding = this.binding;
                if (activitySixBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    activitySixBinding = null;
                }
                activitySixBinding.btnRoll.setEnabled(true);
                StateHolder stateHolder = this.settings;
                if (stateHolder != null && stateHolder.getControlMark() == -1) {
                    StateHolder stateHolder2 = this.settings;
                    if (stateHolder2 != null) {
                        stateHolder2.setControlMark(1);
                    }
                }
                AdBreakManager adBreakManager4 = this.adBreak;
                if (adBreakManager4 == null) {
                    Intrinsics.throwUninitialized("adBreak");
                    adBreakManager4 = null;
                }
                adBreakManager4.reset();
            }
            AdBreakManager adBreakManager5 = this.adBreak;
            if (adBreakManager5 == null) {
                Intrinsics.throwUninitialized("adBreak");
                adBreakManager5 = null;
            }
            // In both disabled cases the manager is stopped and, when settings exist, the control
            // mark ends at 1.
            adBreakManager5.stop();
            StateHolder stateHolder3 = this.settings;
            if (stateHolder3 == null || stateHolder3.getControlMark() != 1) {
                StateHolder stateHolder4 = this.settings;
                if (stateHolder4 != null) {
                    stateHolder4.setControlMark(1);
                }
            }
        }
    }

    /**
     * Calls checkTimerState, stores computeRemaining's value through setStartedAt, and passes the
     * same value to the ad break manager through setElapsed. With no settings it does nothing, and
     * a null adBreak only skips the last step. onCreate, onPause and onResume call it with
     * elapsedRealtime.
     */
    public final void updateAdBreakTimer(long now) {
        StateHolder stateHolder = this.settings;
        if (stateHolder != null) {
            stateHolder.checkTimerState(now);
            long sessionTime = stateHolder.computeRemaining(now);
            stateHolder.setStartedAt(sessionTime);
            AdBreakManager adBreakManager = this.adBreak;
            if (adBreakManager != null) {
                adBreakManager.setElapsed(sessionTime);
            }
        }
    }

    /**
     * Each apply*Theme sets the main layout background, the sum text colour, and one bar colour on
     * the toolbar, header, control and footer bars. Green alone uses color_gray_light_light for
     * the sum text.
     */
    public final void applyGreenTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_green);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.bg_green_bar);
        activitySixBinding.headerBar.setBackgroundResource(R.color.bg_green_bar);
        activitySixBinding.controlBar.setBackgroundResource(R.color.bg_green_bar);
        activitySixBinding.footerBar.setBackgroundResource(R.color.bg_green_bar);
    }

    /**
     * Hides all six hold indicator overlays (INVISIBLE).
     */
    public final void hideHoldIndicators() {
        // Flags are not changed here, so callers that want holds dropped clear them separately, as
        // updateHoldVisibilityFlag and onDestroy do.
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }

        activitySixBinding.dice1HoldSession.setVisibility(View.INVISIBLE);
        activitySixBinding.dice2HoldSession.setVisibility(View.INVISIBLE);
        activitySixBinding.dice3HoldSession.setVisibility(View.INVISIBLE);
        activitySixBinding.dice4HoldSession.setVisibility(View.INVISIBLE);
        activitySixBinding.dice5HoldSession.setVisibility(View.INVISIBLE);
        activitySixBinding.dice6HoldSession.setVisibility(View.INVISIBLE);
    }

    // Configures the billing panel for the current state.
    // Handles button label, enabled state, loading indicator and price text.
    public final void setLoadState(PriceState state, String priceText) {
        // The state is stored first, then every panel view is set from it. The status text is
        // written last, because an unknown state returns early.
        this.loadState = state;
        // Price text and note appear only when LOADED; the progress bar appears only when LOADING.
        boolean show = state == PriceState.LOADED;
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.billingPanel.priceText.setVisibility(show ? View.VISIBLE : View.GONE);
        ActivitySixBinding activitySixBinding1 = this.binding;
        if (activitySixBinding1 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding1 = null;
        }
        activitySixBinding1.billingPanel.priceNote.setVisibility(show ? View.VISIBLE : View.GONE);
        ActivitySixBinding activitySixBinding2 = this.binding;
        if (activitySixBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding2 = null;
        }
        activitySixBinding2.billingPanel.progressBar.setVisibility(state == PriceState.LOADING ? View.VISIBLE : View.GONE);
        // Continue is disabled only while LOADING and is drawn at 0.6 alpha then. FAILED relabels
        // it as retry; every other state shows the continue label.
        boolean enabled = state != PriceState.LOADING;
        int textId = state == PriceState.FAILED ? R.string.retry : R.string.p_btnContinue;
        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        TextView continueButton = (TextView) activitySixBinding3.billingPanel.continueButton;
        continueButton.setText(getString(textId));
        continueButton.setEnabled(enabled);
        continueButton.setClickable(enabled);
        continueButton.setAlpha(enabled ? 1.0f : 0.6f);
        ActivitySixBinding activitySixBinding4 = this.binding;
        if (activitySixBinding4 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding4 = null;
        }
        TextView price = (TextView) activitySixBinding4.billingPanel.statusText;
        // statusText is always made visible, then filled according to the state.
        price.setVisibility(View.VISIBLE);
        String text;
        // Relies on the enum's declaration order: ordinal 0 shows the loading text, 1 the given
        // price (empty if null), 2 the failure text. Any other ordinal is reported through
        // ErrorLogger and returns with statusText unchanged.
        switch (state.ordinal()) {
            case 0:
                text = getString(R.string.loading_price);
                break;
            case 1:
                text = priceText == null ? "" : priceText;
                break;
            case 2:
                text = getString(R.string.price_load_failed);
                break;
            default:
                ErrorLogger.report();
                return;
        }
        price.setText(text);
    }

    /**
     * Updates UI toggles (sound, blur, sum text, hold).
     */
    public final void refreshControls() {

        ActivitySixBinding activitySixBinding = this.binding;
        ActivitySixBinding activitySixBinding2 = null;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        ImageView soundButton = (ImageView) activitySixBinding.appBar.soundButton;
        // soundOn and blurEnabled are compared with 1, so any other value shows the off icon.
        soundButton.setImageResource(this.soundOn == 1 ? R.drawable.sound_on : R.drawable.sound_off);

        ActivitySixBinding activitySixBinding3 = this.binding;
        if (activitySixBinding3 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding3 = null;
        }
        ImageView blurButton = (ImageView) activitySixBinding3.appBar.blurButton;
        blurButton.setImageResource(this.blurEnabled == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
        // Captions on shows sumLabel and the caption icon; captions off sets sumLabel GONE and
        // shows the disabled icon.
        if (this.captionsEnabled) {
            ActivitySixBinding activitySixBinding4 = this.binding;
            if (activitySixBinding4 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding4 = null;
            }
            activitySixBinding4.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24);
            ActivitySixBinding activitySixBinding5 = this.binding;
            if (activitySixBinding5 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding5 = null;
            }
            activitySixBinding5.sumLabel.setVisibility(View.VISIBLE);
        } else {
            ActivitySixBinding activitySixBinding6 = this.binding;
            if (activitySixBinding6 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding6 = null;
            }
            activitySixBinding6.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
            ActivitySixBinding activitySixBinding7 = this.binding;
            if (activitySixBinding7 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding7 = null;
            }
            activitySixBinding7.sumLabel.setVisibility(View.GONE);
        }
        // Runs before the indicators are set, so with hold off the flags are already cleared and
        // all six indicators end INVISIBLE.
        updateHoldVisibilityFlag();
        ActivitySixBinding activitySixBinding8 = this.binding;
        if (activitySixBinding8 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding8 = null;
        }
        ImageView holdMark1 = activitySixBinding8.dice1HoldSession;
        boolean dice1Held = isDice1Held();
        int visibility1 = View.VISIBLE;
        if (!dice1Held) {
            visibility1 = View.INVISIBLE;
        }
        holdMark1.setVisibility(visibility1);

        ActivitySixBinding activitySixBinding9 = this.binding;
        if (activitySixBinding9 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding9 = null;
        }
        ImageView holdMark2 = activitySixBinding9.dice2HoldSession;
        boolean dice2Held = isDice2Held();
        int visibility2 = View.VISIBLE;
        if (!dice2Held) {
            visibility2 = View.INVISIBLE;
        }
        holdMark2.setVisibility(visibility2);

        ActivitySixBinding activitySixBinding10 = this.binding;
        if (activitySixBinding10 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding10 = null;
        }
        ImageView holdMark3 = activitySixBinding10.dice3HoldSession;
        boolean dice3Held = isDice3Held();
        int visibility3 = View.VISIBLE;
        if (!dice3Held) {
            visibility3 = View.INVISIBLE;
        }
        holdMark3.setVisibility(visibility3);

        ActivitySixBinding activitySixBinding11 = this.binding;
        if (activitySixBinding11 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding11 = null;
        }
        ImageView holdMark4 = activitySixBinding11.dice4HoldSession;
        boolean dice4Held = isDice4Held();
        int visibility4 = View.VISIBLE;
        if (!dice4Held) {
            visibility4 = View.INVISIBLE;
        }
        holdMark4.setVisibility(visibility4);

        ActivitySixBinding activitySixBinding12 = this.binding;
        if (activitySixBinding12 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding12 = null;
        }
        ImageView holdMark5 = activitySixBinding12.dice5HoldSession;
        boolean dice5Held = isDice5Held();
        int visibility5 = View.VISIBLE;
        if (!dice5Held) {
            visibility5 = View.INVISIBLE;
        }
        holdMark5.setVisibility(visibility5);

        ActivitySixBinding activitySixBinding13 = this.binding;
        if (activitySixBinding13 == null) {
            Intrinsics.throwUninitialized("binding");
        } else {
            activitySixBinding2 = activitySixBinding13;
        }
        ImageView holdMark6 = activitySixBinding2.dice6HoldSession;
        boolean dice6Held = isDice6Held();
        int visibility6 = View.VISIBLE;
        if (!dice6Held) {
            visibility6 = View.INVISIBLE;
        }
        holdMark6.setVisibility(visibility6);
    }

    /**
     * Applies the purple background theme for the main screen.
     */
    public final void applyPurpleTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_purple);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.bg_purple_bar);
        activitySixBinding.headerBar.setBackgroundResource(R.color.bg_purple_bar);
        activitySixBinding.controlBar.setBackgroundResource(R.color.bg_purple_bar);
        activitySixBinding.footerBar.setBackgroundResource(R.color.bg_purple_bar);
    }

    /**
     * Red uses color_gray_light for the sum text, like purple and blue-dark.
     */
    public final void applyRedTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_red);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.bg_red_bar);
        activitySixBinding.headerBar.setBackgroundResource(R.color.bg_red_bar);
        activitySixBinding.controlBar.setBackgroundResource(R.color.bg_red_bar);
        activitySixBinding.footerBar.setBackgroundResource(R.color.bg_red_bar);
    }

    /**
     * White pairs the bg_white drawable with color_gray text and toolbar_bg bars.
     */
    public final void applyWhiteTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_white);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.headerBar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.controlBar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.footerBar.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * Blue-dark pairs its drawable with color_gray_light text and its own bar colour.
     */
    public final void applyBlueDarkTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar);
        activitySixBinding.headerBar.setBackgroundResource(R.color.bg_blue_dark_bar);
        activitySixBinding.controlBar.setBackgroundResource(R.color.bg_blue_dark_bar);
        activitySixBinding.footerBar.setBackgroundResource(R.color.bg_blue_dark_bar);
    }

    /**
     * Blue-light uses color_gray text, like white and default.
     */
    public final void applyBlueLightTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_light_bar);
        activitySixBinding.headerBar.setBackgroundResource(R.color.bg_blue_light_bar);
        activitySixBinding.controlBar.setBackgroundResource(R.color.bg_blue_light_bar);
        activitySixBinding.footerBar.setBackgroundResource(R.color.bg_blue_light_bar);
    }

    /**
     * Differs from applyWhiteTheme only in using the plain white colour resource instead of the
     * bg_white drawable.
     */
    public final void applyDefaultTheme() {
        ActivitySixBinding activitySixBinding = this.binding;
        if (activitySixBinding == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding = null;
        }
        activitySixBinding.mainLayout.setBackgroundResource(R.color.white);
        activitySixBinding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        activitySixBinding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.headerBar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.controlBar.setBackgroundResource(R.color.toolbar_bg);
        activitySixBinding.footerBar.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * True when at least one die is unheld, false only when all six are held. With no settings
     * every die counts as unheld, so it returns true.
     */
    public final boolean anyDiceUnheld() {
        return !isDice1Held() || !isDice2Held() || !isDice3Held() || !isDice4Held() || !isDice5Held() || !isDice6Held();
    }

    // Stores the chosen background color mode and reapplies the theme.
    public final void selectBackground(int mode) {
        // With no settings the mode is not stored, and applyRollButtonTheme falls back to the
        // default theme.
        StateHolder stateHolder = this.settings;
        if (stateHolder != null) {
            stateHolder.setColorBgPr(mode);
        }
        applyRollButtonTheme();
    }

    /**
     * Removes focus from the given view's subtree; if it held focus, also clears
     * the activity focus and moves focus to the content root.
     */
    public final void clearFocusFrom(View view) {
        // Acts only when something inside the subtree has focus. setFocusableInTouchMode lets the
        // content root accept focus in touch mode, so focus lands there instead of passing to some
        // other view.
        try {
            View focused = view.findFocus();
            if (focused != null) {
                focused.clearFocus();
                View acFocus = getCurrentFocus();
                if (acFocus != null) {
                    acFocus.clearFocus();
                }
                View content = findViewById(android.R.id.content);
                if (content != null) {
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Builds the AdRequest used for loading banner ads.
     *
     * If smart banners are on (or settings are not loaded yet), a
     * bottom-collapsible request with a fresh request id is built.
     */
    public final AdRequest buildAdRequest() {
        // Missing settings also get the collapsible request. A new random UUID on each call gives
        // every request its own collapsible request id; otherwise a plain request is returned.
        if (this.settings != null ? this.settings.isSmartBannerOn() : true) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            return build;
        }
        AdRequest build2 = new AdRequest.Builder().build();
        return build2;
    }

    /**
     * Destroys the current banner ad and clears its container.
     *
     * Resets cached banner state so that a new adaptive banner can be created
     * at the correct width on the next layout pass.
     */
    public final void destroyBanner() {
        // The cleanup runs whatever destroy does: after the try on success, in the first catch
        // before returning on an Exception, and in the second catch before rethrowing any other
        // Throwable. Every path nulls bannerView, empties the container and resets bannerLoaded
        // and bannerWidthDp, so loadBanner's width check cannot skip the next load.
        try {
            ActivitySixBinding activitySixBinding = this.binding;
            if (activitySixBinding == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding = null;
            }
            // Focus leaves the container before the banner is destroyed, so a focused child of the
            // ad cannot keep focus.
            clearFocusFrom(activitySixBinding.banner);
            BaseAdView baseAdView = this.bannerView;
            if (baseAdView != null) {
                baseAdView.destroy();
            }
        } catch (Exception e) {
            this.bannerView = null;
            ActivitySixBinding activitySixBinding2 = this.binding;
            if (activitySixBinding2 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding2 = null;
            }
            clearFocusFrom(activitySixBinding2.banner);
            ActivitySixBinding activitySixBinding3 = this.binding;
            if (activitySixBinding3 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding3 = null;
            }
            activitySixBinding3.banner.removeAllViews();
            this.bannerLoaded = false;
            this.bannerWidthDp = 0;
            return;
        } catch (Throwable error) {
            this.bannerView = null;
            ActivitySixBinding activitySixBinding4 = this.binding;
            if (activitySixBinding4 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding4 = null;
            }
            clearFocusFrom(activitySixBinding4.banner);
            ActivitySixBinding activitySixBinding5 = this.binding;
            if (activitySixBinding5 == null) {
                Intrinsics.throwUninitialized("binding");
                activitySixBinding5 = null;
            }
            activitySixBinding5.banner.removeAllViews();
            this.bannerLoaded = false;
            this.bannerWidthDp = 0;
            throw error;
        }
        this.bannerView = null;
        ActivitySixBinding activitySixBinding6 = this.binding;
        if (activitySixBinding6 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding6 = null;
        }
        clearFocusFrom(activitySixBinding6.banner);
        ActivitySixBinding activitySixBinding7 = this.binding;
        if (activitySixBinding7 == null) {
            Intrinsics.throwUninitialized("binding");
            activitySixBinding7 = null;
        }
        activitySixBinding7.banner.removeAllViews();
        this.bannerLoaded = false;
        this.bannerWidthDp = 0;
    }

    /**
     * Shows the empty dice image on every die that is not held.
     */
    public final void resetEmptyDice() {
        // Held dice are skipped, so their face stays visible through the roll while unheld dice
        // show the empty image.
        if (!isDice1Held()) {
            ImageView imageView0 = diceImage1;
            if (imageView0 == null) {
                Intrinsics.throwUninitialized("diceImage1");
                imageView0 = null;
            }
            imageView0.setImageResource(R.drawable.empty_dice);
        }
        if (!isDice2Held()) {
            ImageView imageView = diceImage2;
            if (imageView == null) {
                Intrinsics.throwUninitialized("diceImage2");
                imageView = null;
            }
            imageView.setImageResource(R.drawable.empty_dice);
        }
        if (!isDice3Held()) {
            ImageView imageView2 = diceImage3;
            if (imageView2 == null) {
                Intrinsics.throwUninitialized("diceImage3");
                imageView2 = null;
            }
            imageView2.setImageResource(R.drawable.empty_dice);
        }
        if (!isDice4Held()) {
            ImageView imageView3 = diceImage4;
            if (imageView3 == null) {
                Intrinsics.throwUninitialized("diceImage4");
                imageView3 = null;
            }
            imageView3.setImageResource(R.drawable.empty_dice);
        }
        if (!isDice5Held()) {
            ImageView imageView4 = diceImage5;
            if (imageView4 == null) {
                Intrinsics.throwUninitialized("diceImage5");
                imageView4 = null;
            }
            imageView4.setImageResource(R.drawable.empty_dice);
        }
        if (!isDice6Held()) {
            ImageView imageView5 = diceImage6;
            if (imageView5 == null) {
                Intrinsics.throwUninitialized("diceImage6");
                imageView5 = null;
            }
            imageView5.setImageResource(R.drawable.empty_dice);
        }
    }
}
