/*
 * The activity is the two-dice rolling screen. On create it reads a stored page number and, unless
 * that number maps to this screen, forwards to another activity and finishes. Otherwise it
 * inflates the layout, restores dice faces and hold flags from preferences or saved state, wires
 * the buttons, and prepares the shake sensor and the ad machinery (banner, two interstitial slots
 * and a timed ad break). Almost every method reads and writes the shared StateHolder in settings
 * and null-checks it. Lifecycle callbacks keep the session timers and ad state current: onResume
 * registers the accelerometer and refreshes ads, onPause saves timers and unregisters it, and
 * onDestroy cancels pending work.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ErrorLogger;
import unnamed.AppFlags;
import unnamed.StepRunnable;
import unnamed.LayoutChangeListener;
import unnamed.ButtonClickListener;
import unnamed.BillingManager;
import unnamed.LazyMode;
import unnamed.ActionCallback;
import unnamed.CrashReporter;
import unnamed.LazyList;
import unnamed.ViewTreeListener;
import unnamed.ResultCallback;
import unnamed.ViewCompat;
import unnamed.SensorListener;
import unnamed.PriceState;
import unnamed.PriceLoader;
import unnamed.InterstitialLoadCallback;
import unnamed.AccessibilityHelper;
import unnamed.FullScreenCallback;
import unnamed.KeyboardController;
import unnamed.AdManager;
import unnamed.LifecycleState;
import unnamed.ViewCompatStorage;
import unnamed.DiceRandomHolder;
import unnamed.ActionGuard;
import unnamed.UnitResult;
import unnamed.BaseActivity;
import unnamed.ListUtils;
import unnamed.ThemeHelper;
import unnamed.FailureResult;
import unnamed.Lists;
import unnamed.ContextCompat;
import unnamed.StateHolder;
import unnamed.ResultUtils;
import unnamed.AnimatorUpdateListener;
import unnamed.ShareHelper;
import unnamed.AdBreakManager;
import unnamed.LazyHolder;
import unnamed.ListFactory;
import unnamed.WindowController;
import unnamed.ViewFinder;
import unnamed.FloatPair;
import unnamed.PriceQueryCallback;
import unnamed.Intrinsics;
import unnamed.JobHandle;
import unnamed.ActionRunner;
import unnamed.AdsSdk;
import unnamed.ActivityMainBinding;
import unnamed.DelayedAction;

public final class MainActivity extends BaseActivity {
    /**
     * Zero is passed to overridePendingTransition for both the enter and the exit animation, and
     * is also the selector given to the interstitial retry task.
     */
    public static final int NONE = 0;

    public ActivityMainBinding binding;
    /**
     * Wraps the app preferences, which are read through payload cast to SharedPreferences.
     * onCreate assigns it before anything else runs, yet methods still guard against null.
     */
    public StateHolder settings;

    public SensorManager sensorManager;
    public float shakeThreshold;
    public float gravity;
    public float gravityCopy;

    public ImageView diceImage;
    public ImageView diceImage2;
    public BillingManager billing;

    /**
     * Current face values. These defaults are overwritten in setupDiceImages from preferences and
     * again by restoreState when a saved bundle exists.
     */
    public int firstDice = 5;
    public int secondDice = 1;
    /**
     * uptimeMillis timestamp of the last accepted roll, used by rollDice for its 250 ms debounce.
     */
    public long lastClickTime;
    /**
     * uptimeMillis timestamp of the last roll sound, used to keep sounds at least 35 ms apart.
     */
    public long lastUpdateTime;
    public boolean captionsEnabled;
    /**
     * 1 means on and 0 means off. It is copied from settings in setupDiceImages and picks the
     * sound icon in updateHoldIcons.
     */
    public int soundState = 1;
    public boolean keepScreenOn;
    public AnimationDrawable diceImageAnimation1;
    public AnimationDrawable diceImageAnimation2;
    public AdView bannerAdView;
    /**
     * loadBanner skips a new request only when a banner is already marked loaded at the same dp
     * width. destroyBannerAd resets both bannerLoaded and bannerWidthDp to their empty state.
     */
    public boolean bannerLoaded;
    public int bannerWidthDp;
    public InterstitialAd interstitialAd;
    public InterstitialAd rateMeInterstitialAd;
    /**
     * elapsedRealtime timestamps of the last interstitial and rate-me load attempts, used to keep
     * attempts at least 15 seconds apart.
     */
    public long lastInterstitialTime;
    public long lastRateMeTime;
    /**
     * Set while a load request is outstanding, so that a second load call returns instead of
     * starting a parallel request.
     */
    public boolean interstitialLoading;
    public boolean rateMeLoading;
    /**
     * Gates all ad-break work. When it is false, updateAdBreakState, resumeAds and rollDiceNumbers
     * skip the ad break entirely.
     */
    public volatile boolean adBreakEnabled;
    public AdBreakManager adBreak;
    public AdManager adManager;
    public JobHandle adJob;
    public volatile boolean priceQueryInProgress;
    /**
     * Hold the consent and premium values last pushed to adBreak. They start as null, so
     * updateAdBreakState acts only when a value differs from the stored one.
     */
    public Boolean priceState;
    public Boolean lastPremium;
    public boolean bannerEnabled;
    public boolean adsInitialized;
    /**
     * All three handlers post to the main looper. mainHandler carries the interstitial timeout and
     * retry, diceHandler carries the roll task and delayed activity starts, and taskHandler
     * carries the tasks listed in pendingTasks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public StepRunnable diceUpdateTask;
    public ActionRunner timeoutRunnable;
    public StepRunnable interstitialTimeoutTask;
    public final Handler diceHandler = new Handler(Looper.getMainLooper());
    public final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * Every runnable posted through postDelayedTask is added here, so that onDestroy can remove
     * all of them from taskHandler.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>(8);
    /**
     * rollDice returns early while this is true. In this class it is cleared only when rollDice
     * catches an exception.
     */
    public boolean rollInProgress;
    public int blurState;
    /**
     * Mirrors the last state passed to updatePriceState. The first value is LOADING, and
     * setupDiceImages applies it to the remove-ads panel.
     */
    public PriceState priceStatus = PriceState.LOADING;

    /**
     * Registered with the accelerometer in onResume and unregistered in onPause and onDestroy.
     */
    public final SensorListener sensorListener =
            new SensorListener(this, 5);

    public final LazyList blurViewIdsLazy;
    public final LazyHolder appLinksLazy;

    /**
     * Both lazies only store factories here. The ShareHelper is built on the first getAppLinks
     * call, which lets onDestroy check isInitialized and skip building it just to dismiss it.
     */
    public MainActivity() {
        ListFactory idsFactory = new ListFactory(12);
        blurViewIdsLazy = new LazyList(idsFactory);
        ActionCallback action = new ActionCallback(this, 8);
        appLinksLazy = ViewFinder.lazy(LazyMode.NONE, action);
    }

    // Drawable resource ids of the six dice faces
    public static int getDiceDrawableRes(int value) {
        // Any value outside 2..6, for example 0 or 7, falls through to the default and shows the
        // same face as 1.
        switch (value) {
            case 6:
                return 2131165428;
            case 5:
                return 2131165427;
            case 4:
                return 2131165426;
            case 3:
                return 2131165425;
            case 2:
                return 2131165424;
            default:
                return 2131165423;
        }
    }

    /**
     * Runs two independent one-second accelerating animators, one per axis, from the given start
     * offsets down to 0. Each animator has its own update listener bound to the view. Any
     * throwable is swallowed, which leaves the die where it is.
     */
    public static void animateDiceTranslation(ImageView view, float startX, float startY) {
        try {
            ValueAnimator animatorX = ValueAnimator.ofFloat(startX, 0.0F);
            animatorX.setDuration(1000L);
            animatorX.setInterpolator(new AccelerateInterpolator());
            animatorX.addUpdateListener(new AnimatorUpdateListener(view, 10));
            ValueAnimator animatorY = ValueAnimator.ofFloat(startY, 0.0F);
            animatorY.setDuration(1000L);
            animatorY.setInterpolator(new AccelerateInterpolator());
            animatorY.addUpdateListener(new AnimatorUpdateListener(view, 11));
            animatorX.start();
            animatorY.start();
        } catch (Throwable ignored) {}
    }

    /**
     * The first call runs the factory given in the constructor; later calls return the same
     * ShareHelper.
     */
    public final ShareHelper getAppLinks() {
        return (ShareHelper) this.appLinksLazy.getValue();
    }

    /**
     * The screen is chosen from the stored PAGE value. 1, 3, 4, 5 and 6 forward to the matching
     * activity, while 2 (the default) or any other value keeps this one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.settings = new StateHolder(this);
        Integer page = ((SharedPreferences) this.settings.payload).getInt("PAGE", 2);

        Class activityClass;
        if (page.intValue() == 1) {
            activityClass = ActivityOne.class;
        } else if (page.intValue() == 3) {
            activityClass = ActivityThree.class;
        }
        else if (page.intValue() == 4) {
            activityClass = ActivityFour.class;
        }
        else if (page.intValue() == 5) {
            activityClass = ActivityFive.class;
        }
        else if (page.intValue() == 6) {
            activityClass = ActivitySix.class;
        }
        else {
            activityClass = MainActivity.class;
        }

        // Новый activity без анимации
        if (!activityClass.equals(MainActivity.class)) {
            // The return after finish stops the UI and ad setup from running on an activity that
            // is already closing. overridePendingTransition is called right after finish so that
            // the switch shows no exit animation.
            this.startActivity(new Intent(this, activityClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            this.finish();
            this.overridePendingTransition(NONE, NONE);
            return;
        }

        try {
            // The order matters. setupUi inflates binding, which every later step reads;
            // setupDiceImages fills diceImage and diceImage2, which setupClickListeners and
            // restoreState use.
            this.setupUi();
            this.setupDiceImages();
            try {
                // Only the sensor manager is fetched here. The listener is registered with the
                // accelerometer in onResume, and a failure leaves sensorManager null.
                Object systemServiceShake = this.getSystemService(SENSOR_SERVICE);
                this.sensorManager = (SensorManager) systemServiceShake;
                this.shakeThreshold = 10.0f;
                this.gravity = SensorManager.GRAVITY_EARTH;
                this.gravityCopy = SensorManager.GRAVITY_EARTH;
            } catch (Throwable ignored) {}

            this.setupClickListeners();
            this.restoreState(savedInstanceState);

            // The application context must be App, because its ad config is handed to the ad-break
            // manager.
            App app = (App) this.getApplicationContext();
            this.adBreak = new AdBreakManager(Objects.requireNonNull(this.getApplicationContext()),
                    Objects.requireNonNull(this.getString(R.string.admob_interstitial_rollbreak)),
                    app.getAdConfig());
            this.adBreak.setConsentRequired(AppFlags.requiresConsent());
            this.adBreak.start();

            // Timers use elapsedRealtime, which keeps counting during deep sleep, whereas roll
            // debouncing uses uptimeMillis.
            long now = SystemClock.elapsedRealtime();
            if (settings != null) {
                settings.checkTimerState(now);
            }
            // A control mark of -1 is normalised to 1 here, the same way handleAdBreakEnd does it.
            if (settings != null && settings.getControlMark() == -1) {
                settings.setControlMark(1);
            }
            this.updateTimers(now);

            this.initAdBreakController();

            ActionCallback scheduleUiUpdate = new ActionCallback(this, 10);

            // The callback is not run now. It is handed to a pre-draw listener on the decor view
            // together with that view.
            View decorView = this.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeListener(decorView, scheduleUiUpdate, 5));

        } catch (Exception e) {
            // On any setup failure the exception is reported, and the layout is inflated again on
            // its own so the screen is not left empty. If that also fails, it is reported and the
            // activity finishes.
            try {
                CrashReporter.getInstance().recordException(e);
            } catch (Throwable ignored) {
            }
            try {
                this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
                this.setContentView(this.binding.root);
            } catch (Exception secondError) {
                CrashReporter.getInstance().recordException(secondError);
                this.finish();
            }
        }
    }

    /****** Banner *******/
    public final void updateAdVisibility() {
        // Purchase state here comes from billing, while isAdsRemoved reads settings. A purchase
        // hides both ad panels, destroys the banner and drops both interstitial references.
        // Without a purchase, the panel is shown and the banner resumed only when bannerEnabled is
        // set.
        if (billing.isPurchased()) {
            hideAdPanels();
            hideBillingPanel();
            interstitialAd = null;
            if (settings != null) {
                settings.setInterstitialAdReady(false);
            }
            rateMeInterstitialAd = null;
        } else {
            if (bannerEnabled) {
                binding.adPanel.setVisibility(View.VISIBLE);
                binding.toolbarLayout.removeAdsButton.setVisibility(View.VISIBLE);
                AdView banner = bannerAdView;
                if (banner != null) banner.resume();
            }
        }
    }

    /**
     * Pushes a new allowed value to adBreak only when consent or premium state has changed since
     * the last call. For example, with consent given and no premium it sends true; after a
     * purchase, premium becomes true and it sends false, then runs handleAdBreakEnd.
     */
    public final void updateAdBreakState() {
        if (!adBreakEnabled) return;

        boolean currentPriceState = this.isAdAllowed();
        boolean currentPremium = isAdsRemoved();

        if (!Intrinsics.areEqual(priceState, currentPriceState) ||
                !Intrinsics.areEqual(lastPremium, currentPremium)) {
            adBreak.setAdsAllowed(currentPriceState && !currentPremium);
            this.handleAdBreakEnd();

            priceState = currentPriceState;
            lastPremium = currentPremium;
        }
    }

    /**
     * Each guard returns quietly. The last one means a banner is requested only when none exists
     * and none is marked loaded, so repeated resumes do not stack requests.
     */
    public final void maybeShowBanner() {
        if (isAdsRemoved()) return;
        if (!bannerEnabled) return;
        if (binding.adPanel.getVisibility() != View.VISIBLE) return;

        Application app = getApplication();
        if (!(((App) app).adsEnabled)) return;
        if (bannerAdView != null || bannerLoaded) return;

        this.loadBanner(this.buildAdRequest());
    }

    /**
     * Starts the target after 100 ms on diceHandler. Nothing is posted if the activity is already
     * finishing or destroyed.
     */
    public final void startActivityDelayed(Intent intent) {
        if (this.isFinishing() || this.isDestroyed()) return;

        DelayedAction action = new DelayedAction(12, this, intent);
        diceHandler.postDelayed(action, 100);
    }

    public final void showInterstitialThenStart(Class targetActivity) {
        Intent intent = new Intent(this, targetActivity);

        Application app = getApplication();
        App adsApp = (App) app;

        // If any precondition fails, navigation goes ahead without an ad after the usual 100 ms
        // delay.
        if (interstitialAd == null ||
                settings == null ||
                !settings.isInterstitialAdReady() ||
                isAdsRemoved() ||
                !isAdAllowed() ||
                !(adsApp.adsEnabled) ||
                !isActivityAlive()) {

            this.startActivityDelayed(intent);
            return;
        }

        Handler mainHandler = this.mainHandler;
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            this.startActivityDelayed(intent);
            return;
        }
        // The same guard is given to the full-screen callback and to the timeout runnable. The
        // catch block starts the activity only while guard.handled is still false and then sets
        // it.
        ActionGuard guard = new ActionGuard();
        // Any earlier timeout is removed first, so only one can fire for this navigation.
        if (this.timeoutRunnable != null) {
            mainHandler.removeCallbacks(this.timeoutRunnable);
        }

        ad.setFullScreenContentCallback(
                new FullScreenCallback(this, guard, intent, 6));

        try {
            // The ad is shown only when the lifecycle is at least RESUMED; otherwise the target
            // starts without an ad.
            boolean isAtLeastResumed = getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0;
            if (isAtLeastResumed) {
                ad.show(this);

                this.timeoutRunnable = new ActionRunner(guard, this, intent, 14);

                // A 3-second timeout is posted after show with the same guard, intent and
                // activity.
                mainHandler.postDelayed(timeoutRunnable, 3000);
            } else {
                 this.startActivityDelayed(intent);
            }
        } catch (Exception e) {
             if (!guard.handled) {
                 guard.handled = true;
                 if (this.timeoutRunnable != null) {
                     mainHandler.removeCallbacks(this.timeoutRunnable);
                 }
                 this.startActivityDelayed(intent);
            }
        }
    }


    public final boolean isActivityAlive() {
        return !this.isFinishing() && !this.isDestroyed();
    }

    /**
     * Same checks as canShowRateMeAd, except that it reads the page-change switch instead of the
     * rate switch.
     */
    public final boolean canShowInterstitial() {
        Application app = getApplication();
        App adsApp = (App) app;

        return settings != null &&
                settings.isInterOnPageChange() &&
                !isAdsRemoved() &&
                isAdAllowed() &&
                adsApp.adsEnabled &&
                this.isActivityAlive();
    }

    public final boolean canShowRateMeAd() {
        Application app = getApplication();
        App adsApp = (App) app;
        return !isAdsRemoved() &&
                settings != null &&
                settings.isInterOnRate() &&
                isAdAllowed() &&
                adsApp.adsEnabled &&
                this.isActivityAlive();
    }

    /**
     * Returns true when consent is not required. When it is required, settings must exist and
     * record that consent was given.
     */
    public final boolean isAdAllowed() {
        if (AppFlags.requiresConsent()) {
            if (settings == null || !settings.isConsentGiven()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses the existing banner and re-adds it only if it has no parent. Otherwise it creates one
     * with the banner unit id and blocks its descendants from taking focus. The container is
     * cleared before each add, so it holds one child at most.
     */
    public static final AdView ensureBannerAd(MainActivity activity) {
        AdView banner = activity.bannerAdView;
        if (banner != null) {
            if (banner.getParent() == null) {
                activity.clearFocusFrom(activity.binding.adContainer);
                activity.binding.adContainer.removeAllViews();
                activity.binding.adContainer.addView(banner);
            }
            return banner;
        }

        AdView newBanner = new AdView(activity);
        newBanner.setAdUnitId(activity.getString(R.string.admob_banner_key_2));
        newBanner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        activity.clearFocusFrom(activity.binding.adContainer);
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(newBanner);

        activity.bannerAdView = newBanner;
        return newBanner;
    }

    // Moves focus off the given view so that it does not stay on an ad view
    public final void clearFocusFrom(View view) {
        // Acts only when something inside view currently holds focus. It then clears the
        // activity's current focus and moves focus to the content root, making that root focusable
        // in touch mode first.
        try {
            View focused = view.findFocus();
            if (focused != null) {
                focused.clearFocus();
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                View content = findViewById(android.R.id.content);
                if (content != null) {
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The finally block always clears the banner reference, empties the container and resets
     * bannerLoaded and bannerWidthDp, even if destroy throws. The next loadBanner therefore
     * creates a fresh AdView.
     */
    public final void destroyBannerAd() {
        try {
            this.clearFocusFrom(binding.adContainer);
            AdView banner = bannerAdView;
            if (banner != null) {
                banner.destroy();
            }
        } catch (Exception ignored) {
        } finally {
            bannerAdView = null;
            this.clearFocusFrom(binding.adContainer);
            binding.adContainer.removeAllViews();
            bannerLoaded = false;
            bannerWidthDp = 0;
        }
    }

    /**
     * Focus is cleared before the views are set to GONE, so focus does not stay inside a hidden
     * panel.
     */
    public final void hideAdPanels() {
        this.clearFocusFrom(binding.removeAdsOverlay);
        this.clearFocusFrom((ConstraintLayout) binding.removeAdsLayout.root);
        binding.removeAdsLayout.root.setVisibility(View.GONE);
        binding.removeAdsOverlay.setVisibility(View.GONE);
    }

    /**
     * The remove-ads button becomes INVISIBLE, so it keeps its toolbar space, while the ad panel
     * becomes GONE. The pending ad job is cancelled and the banner destroyed.
     */
    public final void hideBillingPanel() {
        binding.adPanel.setVisibility(View.GONE);
        binding.toolbarLayout.removeAdsButton.setVisibility(View.INVISIBLE);
        JobHandle job = adJob;
        if (job != null) {
            job.cancel(null);
        }
        adJob = null;
        this.destroyBannerAd();
    }

    /****** AdBreak *******/
    public final void showAdBreak() {
        // The panel is made visible first. Premium users then get it hidden again through
        // hideBillingPanel, and everyone else triggers a price load.
        try {
            binding.adPanel.setVisibility(View.VISIBLE);
            binding.toolbarLayout.removeAdsButton.setVisibility(View.VISIBLE);

            if (this.isAdsRemoved()) {
                this.hideBillingPanel();
            } else {
                new PriceLoader(this).load(new ResultCallback(this, 3));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The callbacks are positional, eleven of them, each bound to this activity by a selector
     * number, followed by a tag string. Reordering them changes which action the manager runs for
     * each event.
     */
    public final void initAdBreakController() {
        adManager = new AdManager(this,
                new ActionCallback(this, 0),
                new ActionCallback(this, 2),
                new ActionCallback(this, 3),
                new ResultCallback(this, 0),
                new ActionCallback(this, 4),
                new ResultCallback(this, 1),
                new ActionCallback(this, 5),
                new ResultCallback(this, 2),
                new ActionCallback(this, 6),
                new ActionCallback(this, 7),
                new ActionCallback(this, 1),
                "MainActivity");
    }

    /**
     * When the break is enabled, it reloads and refreshes, but only while the app has ads enabled.
     * When disabled, it releases the manager if there is one. With no manager, it re-enables the
     * roll button, normalises a -1 mark to 1 and resets the break. Both disabled paths then stop
     * the break and leave the control mark at 1.
     */
    public final void handleAdBreakEnd() {
        if (adBreak.isEnabled()) {
            Application app = getApplication();
            if (!(((App) app).adsEnabled)) return;
            adBreak.loadAd();
            adBreak.refreshState();
        } else {
            if (adManager != null) adManager.release();
            else {
               binding.rollButton.setEnabled(true);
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
    }

    /**
     * The in-progress flag is set before the query, so further calls return until something clears
     * it. The panel is switched to LOADING before the billing call.
     */
    public final void loadPrice() {
        if (billing == null || priceQueryInProgress) {
            return;
        }
        priceQueryInProgress = true;
        this.updatePriceState(PriceState.LOADING, null);
        billing.queryPrice(new PriceQueryCallback(this, 5));
    }

    /**
     * The price load is started before the panel appears, so the panel opens showing the loading
     * state.
     */
    public final void showRemoveAdsScreen() {
        this.loadPrice();
        binding.removeAdsLayout.root.setVisibility(View.VISIBLE);
        binding.removeAdsOverlay.setVisibility(View.VISIBLE);
    }

    /****** AdsRequests *******/
    public final AdRequest buildAdRequest() {
        // Smart banner mode is assumed when settings is missing. It adds the collapsible extras
        // with a new random UUID on every call, so no two requests share an id.
        boolean smartBanner = true;
        if (settings != null) {
            smartBanner = settings.isSmartBannerOn();
        }

        if (smartBanner) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());

            AdRequest created = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            return created;
        }

        AdRequest fallback = new AdRequest.Builder().build();
         return fallback;
    }

    public final void loadBanner(AdRequest request) {
        if (this.isFinishing() || this.isDestroyed()) return;
        if (this.isAdsRemoved()) return;
        if (binding.adPanel.getVisibility() != View.VISIBLE) return;

        FrameLayout adContainer = binding.adContainer;

        // If the container has not been measured yet, loading is deferred to a one-time layout
        // listener that carries the same request.
        boolean isLaidOut = adContainer.isLaidOut() && !adContainer.isLayoutRequested();
        if (!isLaidOut) {
            adContainer.addOnLayoutChangeListener(new LayoutChangeListener(this, adContainer, request, 5));
            return;
        }

        boolean isFinished = this.isFinishing() || this.isDestroyed();
        if (isFinished) return;

        int widthPx = adContainer.getWidth();
        if (widthPx <= 0) return;

        float density = this.getResources().getDisplayMetrics().density;
        // The pixel width is converted to dp for the adaptive size. For example, 1080 px at
        // density 2.75 gives 392 dp; the result is clamped to at least 1.
        int adWidthDp = (int) (widthPx / density);
        if (adWidthDp < 1) adWidthDp = 1;

        // A loaded banner is reloaded only when the width changes, for example after rotation.
        if (bannerLoaded && adWidthDp == bannerWidthDp) return;
        bannerWidthDp = adWidthDp;

        Object loadResult;
        try {
            AdView banner = MainActivity.ensureBannerAd(this);
            AdSize size = AdSize.getLargeAnchoredAdaptiveBannerAdSize(this, adWidthDp);
            banner.setAdSize(size);
            // bannerLoaded is set before loadAd so a re-entrant call skips. The result wrapper is
            // UnitResult on success and FailureResult on a throw, and exceptionOrNull is non-null
            // only in the failure case, which resets the flag.
            bannerLoaded = true;
            banner.loadAd(request);
            loadResult = UnitResult.INSTANCE;
        } catch (Throwable throwable) {
            loadResult = new FailureResult(throwable);
        }

        if (ResultUtils.exceptionOrNull(loadResult) != null) {
            bannerLoaded = false;
        }
    }

    /**
     * Premium state as stored in settings. With no settings it counts as not removed.
     */
    public final boolean isAdsRemoved() {
        return settings != null && settings.isSubscribeKey();
    }

    public final void loadInterstitial(AdRequest request) {
        if (!this.canShowInterstitial()) return;
        if (interstitialAd != null) return;
        if (interstitialLoading) return;

        long current = SystemClock.elapsedRealtime();
        // The interval works out to 15000 ms. For example, an attempt at 20000 ms after one at
        // 10000 ms is skipped. The time is recorded before loading, so a failed attempt still
        // counts.
        long interval = 30000L / 2;
        if (current - lastInterstitialTime < interval) return;
        lastInterstitialTime = current;

        interstitialLoading = true;

        // Any pending retry is cancelled before a new attempt.
        if (interstitialTimeoutTask != null) {
            this.mainHandler.removeCallbacks(interstitialTimeoutTask);
        }
        interstitialTimeoutTask = null;

        Object nm;
        try {
            Context context = this.getApplicationContext();
            String adUnitId = this.getString(R.string.admob_interstitial_key);

            InterstitialAd.load(context, adUnitId, request,
                    new InterstitialLoadCallback(this, 0));

            Object unitResult = UnitResult.INSTANCE;
            nm = unitResult;

        } catch (Throwable throwable) {
            Object failureResult = new FailureResult(throwable);
            nm = failureResult;
        }

        // Only a synchronous throw from load reaches this branch. It clears the loading state and,
        // if interstitials are still allowed, schedules one retry after 30 seconds.
        if (ResultUtils.exceptionOrNull(nm) != null) {
            interstitialLoading = false;
            interstitialAd = null;
            if (settings != null) {
                settings.setInterstitialAdReady(false);
            }

            boolean canRetry = this.canShowInterstitial();

            if (canRetry && interstitialTimeoutTask == null) {
                interstitialTimeoutTask = new StepRunnable(this, NONE);
                long delayMs = 30000L;
                mainHandler.postDelayed(interstitialTimeoutTask, delayMs);
            }
        }
    }


    /**
     * Unlike loadInterstitial, a denied check here also clears the cached ad and the loading flag,
     * and a failure does not schedule a retry.
     */
    public final void loadRateMeInterstitial(AdRequest request) {
        if (!this.canShowRateMeAd()) {
            rateMeInterstitialAd = null;
            rateMeLoading = false;
            return;
        }
        if (rateMeInterstitialAd != null) return;
        if (rateMeLoading) return;

        long now = SystemClock.elapsedRealtime();
        long interval = 30000L / 2;

        if (now - lastRateMeTime < interval) return;

        lastRateMeTime = now;
        rateMeLoading = true;

        Object nm;
        try {
            Context context = this.getApplicationContext();
            String adUnitId = this.getString(R.string.admob_interstitial_key_rate_me);

            InterstitialAd.load(context, adUnitId, request,
                    new InterstitialLoadCallback(this, 1));

            Object unitResult = UnitResult.INSTANCE;
            nm = unitResult;

        } catch (Throwable error) {
            Object failureResult = new FailureResult(error);
            nm = failureResult;
        }

        if (ResultUtils.exceptionOrNull(nm) != null) {
            rateMeLoading = false;
            rateMeInterstitialAd = null;
        }
    }

    /**
     * When interstitials are no longer allowed, the cached ad and its ready flag are dropped.
     * Otherwise a new load is requested only if none is cached or in flight.
     */
    public final void refreshInterstitial() {
        if (!this.canShowInterstitial()) {
            interstitialAd = null;
            if (settings != null) {
                settings.setInterstitialAdReady(false);
            }
            return;
        }
        if (interstitialAd != null) return;
        if (interstitialLoading) return;

        try {
            AdRequest request = this.buildAdRequest();
            this.loadInterstitial(request);
        } catch (Throwable ignored) {}
    }

     /**
      * Only unheld dice are blanked to the empty image. Held dice keep their current face.
      */
     public final void updateDiceImages() {
        if (!this.isDiceHeld1()) {
            diceImage.setImageResource(R.drawable.empty_dice);
        }
        if (!this.isDiceHeld2()) {
            diceImage2.setImageResource(R.drawable.empty_dice);
        }
    }

   public final void setupUi() {
       // The theme is applied before the layout is inflated, so the inflated views pick it up.
       ThemeHelper.apply(this);

       this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
       this.setContentView(this.binding.root);

       Toolbar bar = this.findViewById(R.id.app_bar_id);
       this.setSupportActionBar(bar);

       try {
           ConstraintLayout root = binding.root;
           ErrorLogger errorLogger = new ErrorLogger();
           WeakHashMap tags = ViewCompatStorage.tags;
           ViewCompat.setOnApplyWindowInsetsListener(root, errorLogger);
           binding.root.requestApplyInsets();

           Window window = this.getWindow();
           KeyboardController controller =
                   new KeyboardController(this.binding.root);

           ViewFinder w;

           // API 30 and above use selector 1 and lower levels use 0. Insets and window setup
           // failures are swallowed.
           int apiLevel = Build.VERSION.SDK_INT;
           if (apiLevel >= 35) {
               w = new WindowController(window, controller, 1);
           } else if (apiLevel >= 30) {
               w = new WindowController(window, controller, 1);
           } else if (apiLevel >= 26) {
               w = new WindowController(window, controller, 0);
           } else {
               w = new WindowController(window, controller, 0);
           }

           w.hide(2);
           w.applyBehavior();
       } catch (Throwable ignored) {}

       FirebaseAnalytics.getInstance(this);

       // Billing needs settings, which onCreate assigns before calling setupUi.
       billing = new BillingManager(settings);

   }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflation and the super call run inside a result wrapper. If either throws, the menu
        // result falls back to the super call alone.
        Object nm;
         try {
                 this.getMenuInflater().inflate(R.menu.menu, menu);
                 nm = super.onCreateOptionsMenu(menu);
             } catch (Throwable e) {
                 Object failureResult = new FailureResult(e);
                 nm = failureResult;
             }

        return (Boolean) (ResultUtils.exceptionOrNull(nm) != null
                ? Boolean.valueOf(super.onCreateOptionsMenu(menu))
                : nm);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Object nm;
         try {
                 int id = item.getItemId();
                 boolean consumed = true;

                 if (id == R.id.remove_ads_id) {
                     this.showRemoveAdsScreen();

                 } else if (id == R.id.rate_me_id) {
                     // The rate-me interstitial is requested before the rate dialog opens, when
                     // allowed.
                     if (this.canShowRateMeAd()) {
                         this.loadRateMeInterstitial(this.buildAdRequest());
                     }
                     ShareHelper linksForRateOrShare = this.getAppLinks();
                     linksForRateOrShare.show();


                 } else if (id == R.id.share_id) {
                     ShareHelper.shareApp(this.getAppLinks());

                 } else if (id == R.id.other_apps_id) {
                     this.getAppLinks().openPlayStore();

                 } else if (id == R.id.bg_white_id) {
                     // Background ids 1 to 6 match the cases read by updateBackground.
                     this.setBackgroundStyle(1);

                 } else if (id == R.id.bg_green_id) {
                     this.setBackgroundStyle(2);

                 } else if (id == R.id.bg_blue_light_id) {
                     this.setBackgroundStyle(3);

                 } else if (id == R.id.bg_blue_dark_id) {
                     this.setBackgroundStyle(4);

                 } else if (id == R.id.bg_red_id) {
                     this.setBackgroundStyle(5);

                 } else if (id == R.id.bg_purple_id) {
                     this.setBackgroundStyle(6);

                 } else {
                     if (id == R.id.pro_id) {
                         ShareHelper
                                 .openMarket(this.getAppLinks());

                     } else if (id == R.id.manage_subscriptions_id) {
                         this.getAppLinks().openSubscriptions();

                     } else {
                         // Ids not handled here go to the superclass, and its answer becomes the
                         // result. Any throw also falls back to the superclass.
                         consumed = super.onOptionsItemSelected(item);
                     }
                 }

                 Object valueResult = consumed;
                 nm = valueResult;
             } catch (Throwable e) {
                 Object failureResult = new FailureResult(e);
                 nm = failureResult;
             }

        return (Boolean) (ResultUtils.exceptionOrNull(nm) != null
                ? Boolean.valueOf(super.onOptionsItemSelected(item))
                : nm);
    }


    /**
     * The choice is persisted first, so updateBackground reads the new value.
     */
    public final void setBackgroundStyle(int colorId) {
        if (settings != null) {
            settings.setColorBgPr(colorId);
        }
        this.updateBackground();
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy: the ad job, the tracked delayed tasks and both
        // interstitial timers are cancelled first, so none of them fires on a destroyed activity.
        JobHandle job = adJob;
        if (job != null) {
            job.cancel(null);
        }
        adJob = null;

        for (Runnable task : pendingTasks) {
            taskHandler.removeCallbacks(task);
        }
        pendingTasks.clear();
        
        if (this.timeoutRunnable != null) {
            this.mainHandler.removeCallbacks(this.timeoutRunnable);
        }
        this.timeoutRunnable = null;
        
        if (interstitialTimeoutTask != null) {
            mainHandler.removeCallbacks(interstitialTimeoutTask);
        }
        interstitialTimeoutTask = null;
        
        // The share helper is dismissed only if it was already built, so destroy never creates
        // one.
        if (this.appLinksLazy.isInitialized()) {
            try {
                ShareHelper links = this.getAppLinks();
                links.dismiss();
            } catch (Throwable ignored) {
            }
        }
        
        try {
            SensorManager manager = this.sensorManager;
            SensorListener listener = this.sensorListener;
            manager.unregisterListener(listener);
        } catch (Throwable ignored) {
        }
        if (this.diceUpdateTask != null) {

            diceHandler.removeCallbacks(diceUpdateTask);
        }
        
        // Holds are cleared on destroy, so a new launch starts with no dice held.
        try {
            this.resetHolds();
        } catch (Throwable ignored) {
        }
        
        try {
            this.destroyBannerAd();
        } catch (Throwable ignored) {
        }
        // The ads SDK is released only if this activity retained it in initMobileAds, which keeps
        // retain and release paired.
        if (adsInitialized) {
            try {
                AdsSdk.INSTANCE.release();
            } catch (Throwable ignored) {
            }
            adsInitialized = false;
        }
        super.onDestroy();
    }
    @Override
    public final void onResume() {
        super.onResume();
        try {
            
            // The accelerometer listener is registered at normal rate only when the device reports
            // an accelerometer.
            SensorManager manager = this.sensorManager;
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                SensorManager sensorManager1 = this.sensorManager;
                SensorListener sensorListener1 = this.sensorListener;
                sensorManager1.registerListener(sensorListener1, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }

        long now = SystemClock.elapsedRealtime();

        // The session is started before updateTimers, so the remaining time is computed from the
        // new session.
        if (settings != null) settings.startSession(now);

        this.updateTimers(now);
            // Ad state is refreshed in order: purchase visibility, then break flags, then banner,
            // then interstitials.
            this.updateAdVisibility();
            this.updateAdBreakState();
            this.maybeShowBanner();

           this.resumeAds();
        } catch (Exception ignored) {
        }
    }

    /**
     * It returns early for premium users, without consent, when app ads are off or when the
     * activity is closing. A page-change interstitial is loaded only when none is cached.
     */
    public final void resumeAds() {
        if (isAdsRemoved()) return;

        Application application = getApplication();
        App adsApp = (App) application;

        if (!(isAdAllowed())) return;
        if (!(adsApp.adsEnabled)) return;

        if (!this.isActivityAlive()) return;

        AdRequest request = this.buildAdRequest();

        boolean interOnPage = settings != null &&
                settings.isInterOnPageChange();
        if (interOnPage && interstitialAd == null) {
            this.loadInterstitial(request);
        }

        if (!adBreakEnabled) return;

        adBreak.loadAd();
        adBreak.refreshState();
    }

    @Override
    public final void onPause() {
        // Session time is saved before super.onPause, while settings and timers are still current.
        long now = SystemClock.elapsedRealtime();

         if (settings != null) settings.updateSessionTimer(now);
         this.updateTimers(now);

        super.onPause();
        try {
        // The banner is paused and the sensor unregistered. The catch also covers a null
        // sensorManager.
        if (bannerAdView != null) bannerAdView.pause();
            SensorManager manager = this.sensorManager;
            SensorListener listener = this.sensorListener;
            manager.unregisterListener(listener);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            
            // Both faces and all hold flags are saved, including the ones for dice 3 to 6. Each
            // flag is written as false when settings is missing.
            outState.putInt("FIRST", this.firstDice);
            outState.putInt("SECOND", this.secondDice);
            boolean isHold = false;
            if (settings != null) {
                isHold = settings.isPrefHold();
            }
            outState.putBoolean("HOLDSWITCH", isHold);
            boolean isHold1 = false;
            if (settings != null) {
                isHold1 = settings.isPrefHoldD1();
            }
            outState.putBoolean("HOLD1", isHold1);
            boolean isHold2 = false;
            if (settings != null) {
                isHold2 = settings.isPrefHoldD2();
            }
            outState.putBoolean("HOLD2", isHold2);
            boolean isHold3 = false;
            if (settings != null) {
                isHold3 = settings.isPrefHoldD3();
            }
            outState.putBoolean("HOLD3", isHold3);
            boolean isHold4 = false;
            if (settings != null) {
                isHold4 = settings.isPrefHoldD4();
            }
            outState.putBoolean("HOLD4", isHold4);
            boolean isHold5 = false;
            if (settings != null) {
                isHold5 = settings.isPrefHoldD5();
            }
            outState.putBoolean("HOLD5", isHold5);
            boolean isHold6 = false;
            if (settings != null) {
                isHold6 = settings.isPrefHoldD6();
            }
            outState.putBoolean("HOLD6", isHold6);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs only when there is a saved bundle. Its faces replace the ones read from preferences,
     * and its hold flags replace the ones cleared by resetHolds in setupDiceImages. The defaults 5
     * and 1 match the field defaults.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            
            try {
                this.firstDice = savedInstanceState.getInt("FIRST", 5);
                this.secondDice = savedInstanceState.getInt("SECOND", 1);
                this.diceImage.setImageResource(MainActivity.getDiceDrawableRes(this.firstDice));
                this.diceImage2.setImageResource(MainActivity.getDiceDrawableRes(this.secondDice));
                if (settings != null) {
                    settings.setPrefHold(savedInstanceState.getBoolean("HOLDSWITCH", false));
                    settings.setPrefHoldD1(savedInstanceState.getBoolean("HOLD1", false));
                    settings.setPrefHoldD2(savedInstanceState.getBoolean("HOLD2", false));
                    settings.setPrefHoldD3(savedInstanceState.getBoolean("HOLD3", false));
                    settings.setPrefHoldD4(savedInstanceState.getBoolean("HOLD4", false));
                    settings.setPrefHoldD5(savedInstanceState.getBoolean("HOLD5", false));
                    settings.setPrefHoldD6(savedInstanceState.getBoolean("HOLD6", false));
                }
                this.updateHoldIcons();
            } catch (Throwable ignored) {
            }
        }
    }

    public final void setupDiceImages() {
        ImageView firstDice = this.binding.diceImage1;
        this.diceImage = firstDice;
        this.diceImage2 = this.binding.diceImage2;

        if (this.settings != null) {
            // The preference defaults of 1 and 2 apply on first launch.
            SharedPreferences prefs = (SharedPreferences) this.settings.payload;
            // The shown faces are also the ones a rotation keeps (onSaveInstanceState saves them).
            this.firstDice = prefs.getInt("last_num_dice21", 1);
            this.secondDice = prefs.getInt("last_num_dice22", 2);
            firstDice.setImageResource(getDiceDrawableRes(this.firstDice));
            this.diceImage2.setImageResource(getDiceDrawableRes(this.secondDice));
        }

        this.updateBackground();
        // Holds are cleared on every create. restoreState runs afterwards and can bring them back
        // from a saved bundle.
        this.resetHolds();
        if (this.settings != null)  {
            this.captionsEnabled = this.settings.isPrefSum();
            this.settings.readPrefVoice();
            this.keepScreenOn = this.settings.isPrefShake();
            // The boolean preferences become the 1 or 0 states that updateHoldIcons reads.
            this.soundState = this.settings.isSound() ? 1 : 0;
            this.blurState = this.settings.isEffect() ? 1 : 0;
            this.updateHoldIcons();
        }

        this.binding.removeAdsOverlay.setVisibility(View.GONE);
        this.binding.removeAdsLayout.root.setVisibility(View.GONE);
        this.updatePriceState(PriceState.LOADING, null);
    }

    public final void setupClickListeners() {
        // Each listener is bound to this activity by an index from 0 to 14, which stands for the
        // button it serves. Changing an index moves that action to a different button.
        this.binding.rollButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.diceImage.setOnClickListener(new ButtonClickListener(this, 1));
        this.diceImage2.setOnClickListener(new ButtonClickListener(this, 2));
        this.binding.leftBarButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.binding.rightBarButton.setOnClickListener(new ButtonClickListener(this, 4));
        this.binding.toolbarLayout.captionButton
                .setOnClickListener(new ButtonClickListener(this, 5));
        this.binding.toolbarLayout.soundButton
                .setOnClickListener(new ButtonClickListener(this, 6));
        this.binding.toolbarLayout.blurButton
                .setOnClickListener(new ButtonClickListener(this, 7));
        this.binding.holdButton.setOnClickListener(new ButtonClickListener(this, 8));

        this.binding.removeAdsLayout.closeButton.setOnClickListener(new ButtonClickListener(this, 9));

        ((TextView) this.binding.removeAdsLayout.continueButton).setOnClickListener(new ButtonClickListener(this, 10));
        this.binding.removeAdsLayout.restoreButton.setOnClickListener(new ButtonClickListener(this, 11));
        this.binding.removeAdsLayout.termsButton.setOnClickListener(new ButtonClickListener(this, 12));
        this.binding.removeAdsLayout.privacyButton.setOnClickListener(new ButtonClickListener(this, 13));
        this.binding.toolbarLayout.removeAdsButton.setOnClickListener(new ButtonClickListener(this, 14));

    }

    /**
     * Icons and caption visibility come from the fields set in setupDiceImages. updateHoldButton
     * runs before the marks are read, so when hold mode is off the marks reflect the flags it has
     * just cleared.
     */
    public final void updateHoldIcons() {
        this.binding.toolbarLayout.soundButton
                .setImageResource(this.soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
        this.binding.toolbarLayout.blurButton
                .setImageResource(this.blurState == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);

        if (this.captionsEnabled) {
            this.binding.toolbarLayout.captionButton
                    .setImageResource(R.drawable.ic_outline_closed_caption_24);
            this.binding.sumCaption.setVisibility(View.VISIBLE);
        } else {
            this.binding.toolbarLayout.captionButton
                    .setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
            this.binding.sumCaption.setVisibility(View.GONE);
        }
        this.updateHoldButton();
        this.binding.holdMark1
                .setVisibility(this.isDiceHeld1() ? View.VISIBLE : View.INVISIBLE);
        this.binding.holdMark2
                .setVisibility(!this.isDiceHeld2() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * LOADED shows the price rows and LOADING shows the spinner. The button is disabled and dimmed
     * to 0.6 alpha only while LOADING, and after FAILED it reads as retry. The status line is
     * always visible, and a null message becomes an empty string.
     */
    public final void updatePriceState(PriceState status, String message) {
        this.priceStatus = status;
        boolean alpha = status == PriceState.LOADED;
        this.binding.removeAdsLayout.priceText.setVisibility(alpha ? View.VISIBLE : View.GONE);
        this.binding.removeAdsLayout.priceNote.setVisibility(alpha ? View.VISIBLE : View.GONE);
        this.binding.removeAdsLayout.progressBar
                .setVisibility(status == PriceState.LOADING ? View.VISIBLE : View.GONE);

        boolean enabled;
        enabled = status != PriceState.LOADING;

        int buttonTextRes = R.string.p_btnContinue;
        if (status == PriceState.FAILED) {
            buttonTextRes = R.string.retry;
        }

        TextView priceButton = (TextView) this.binding.removeAdsLayout.continueButton;
        String buttonLabel = this.getString(buttonTextRes);
        priceButton.setText(buttonLabel);
        priceButton.setEnabled(enabled);
        priceButton.setClickable(enabled);
        priceButton.setAlpha(enabled ? 1.0F : 0.6F);

        TextView statusText = (TextView) this.binding.removeAdsLayout.statusText;
        statusText.setVisibility(View.VISIBLE);

        String textMessage;
        switch (status) {
            case LOADING:
            {
                textMessage = this.getString(R.string.loading_price);
                statusText.setText(textMessage);
                break;
            }
            case LOADED:
            {
                if (message == null) {
                    message = "";
                }
                String messageText = message;
                statusText.setText(messageText);
                break;
            }
            case FAILED:
            {
                String failedText = this.getString(R.string.price_load_failed);
                statusText.setText(failedText);
                break;
            }
            default:
                ErrorLogger.report();
        }
    }

    /**
     * The stored colour maps as 1 white, 2 green, 3 light blue, 4 dark blue, 5 red and 6 purple.
     * Null or any other value uses the default theme; for example 4 applies the dark blue theme.
     */
    public final void updateBackground() {
        try {
            this.binding.rollButton.setBackgroundResource(R.drawable.button_roll_bg);
            Integer colorPref = null;
            if (this.settings != null) {
                colorPref = this.settings.getColorBgPr();
            }

            if (colorPref == null || colorPref.intValue() != 1) {
                if (colorPref == null || colorPref.intValue() != 2) {
                    if (colorPref == null || colorPref.intValue() != 3) {
                        if (colorPref == null || colorPref.intValue() != 4) {
                            if (colorPref == null || colorPref.intValue() != 5) {
                                if (colorPref == null || colorPref.intValue() != 6) {
                                    this.applyDefaultTheme();
                                } else {
                                    this.applyPurpleTheme();
                                }
                            } else {
                                this.applyRedTheme();
                            }
                        } else {
                            this.applyBlueDarkTheme();
                        }
                    } else {
                        this.applyBlueLightTheme();
                    }
                } else {
                    this.applyGreenTheme();
                }
            } else {
                this.applyWhiteTheme();
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * With hold mode on, only the icon changes. With it off, both dice holds are cleared and their
     * marks hidden, so no die stays held outside hold mode.
     */
    public final void updateHoldButton() {
        boolean isHold = false;
        if (this.settings != null) {
            isHold = settings.isPrefHold();
        }
        if (isHold) {
            this.binding.holdButton.setImageResource(R.drawable.hold);
            return;
        }
        this.binding.holdButton.setImageResource(R.drawable.hold_off);
        if (this.settings != null) {
            this.settings.setPrefHoldD1(false);
            this.settings.setPrefHoldD2(false);
        }
        this.binding.holdMark1.setVisibility(View.INVISIBLE);
        this.binding.holdMark2.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears hold mode and both dice holds, then hides both marks.
     */
    public final void resetHolds() {
        if (this.settings != null) {
            this.settings.setPrefHold(false);
            this.settings.setPrefHoldD1(false);
            this.settings.setPrefHoldD2(false);
        }
        this.binding.holdMark1.setVisibility(View.INVISIBLE);
        this.binding.holdMark2.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses a plain white colour, whereas applyWhiteTheme uses the white background drawable. Both
     * use the gray sum text and toolbar colour.
     */
    public final void applyDefaultTheme() {
        this.binding.mainLayout.setBackgroundResource(R.color.white);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.toolbar_bg);
        this.binding.headerBar.setBackgroundResource(R.color.toolbar_bg);
        this.binding.leftBarButton.setBackgroundResource(R.color.toolbar_bg);
        this.binding.rightBarButton.setBackgroundResource(R.color.toolbar_bg);
    }

    public final void applyWhiteTheme() {
        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_white);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));

        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.toolbar_bg);
        this.binding.headerBar.setBackgroundResource(R.color.toolbar_bg);
        this.binding.leftBarButton.setBackgroundResource(R.color.toolbar_bg);
        this.binding.rightBarButton.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * Each colour theme sets the same six targets: the main background drawable, the sum text
     * colour, and the toolbar, header and both side bar buttons in the matching bar colour.
     */
    public final void applyGreenTheme() {
        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_green);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.bg_green_bar);
        this.binding.headerBar.setBackgroundResource(R.color.bg_green_bar);
        this.binding.leftBarButton.setBackgroundResource(R.color.bg_green_bar);
        this.binding.rightBarButton.setBackgroundResource(R.color.bg_green_bar);
    }

    public final void applyBlueLightTheme() {
        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.bg_blue_light_bar);
        this.binding.headerBar.setBackgroundResource(R.color.bg_blue_light_bar);
        this.binding.leftBarButton.setBackgroundResource(R.color.bg_blue_light_bar);
        this.binding.rightBarButton.setBackgroundResource(R.color.bg_blue_light_bar);
    }

    public final void applyBlueDarkTheme() {
        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar);
        this.binding.headerBar.setBackgroundResource(R.color.bg_blue_dark_bar);
        this.binding.leftBarButton.setBackgroundResource(R.color.bg_blue_dark_bar);
        this.binding.rightBarButton.setBackgroundResource(R.color.bg_blue_dark_bar);
    }

    public final void applyPurpleTheme() {
        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_purple);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.bg_purple_bar);
        this.binding.headerBar.setBackgroundResource(R.color.bg_purple_bar);
        this.binding.leftBarButton.setBackgroundResource(R.color.bg_purple_bar);
        this.binding.rightBarButton.setBackgroundResource(R.color.bg_purple_bar);
    }

    public final void applyRedTheme() {

        this.binding.mainLayout.setBackgroundResource(R.drawable.bg_red);
        this.binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        this.binding.toolbarLayout.toolbar.setBackgroundResource(R.color.bg_red_bar);
        this.binding.headerBar.setBackgroundResource(R.color.bg_red_bar);
        this.binding.leftBarButton.setBackgroundResource(R.color.bg_red_bar);
        this.binding.rightBarButton.setBackgroundResource(R.color.bg_red_bar);
    }

    /**
     * Outside hold mode, tapping a die rolls, but only when the diceImageClickable2 preference
     * (default true) allows it. In hold mode, the tapped die's hold flag flips and its mark
     * follows the updated flag.
     */
    public final void toggleHold(boolean isFirstDice) {
        boolean isHold = false;
        if (this.settings != null) {
            isHold = settings.isPrefHold();
        }
        if (!isHold) {
            boolean allowed = true;
            if (this.settings != null) {

                 SharedPreferences prefs =
                         (SharedPreferences) this.settings.payload;
                 allowed = prefs.getBoolean("diceImageClickable2", true);
            }
            if (allowed) {
                this.rollDice();
            }
            return;
        }

        if (isFirstDice) {
            if (settings != null) {
                settings.setPrefHoldD1(!this.isDiceHeld1());
            }
            this.binding.holdMark1.setVisibility(!this.isDiceHeld1() ? View.INVISIBLE : View.VISIBLE);
        } else {
            if (settings != null) {
                settings.setPrefHoldD2(!this.isDiceHeld2());
            }
            this.binding.holdMark2.setVisibility(!this.isDiceHeld2() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final boolean isDiceHeld1() {
        return settings != null && settings.isPrefHoldD1();
    }

    public final boolean isDiceHeld2() {
        return settings != null && settings.isPrefHoldD2();
    }

    /**
     * adsInitialized is set only after retain succeeds, so a failed retain is not released later
     * and a retry can happen on the next roll.
     */
    public final void initMobileAds() {
        if (!adsInitialized) {
            try {
                AdsSdk sdk = AdsSdk.INSTANCE;
                Context context = this.getApplicationContext();
                sdk.retain(context);
                adsInitialized = true;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Rolls are refused while one is in progress and within 250 ms of the last accepted roll. For
     * example, taps at 1000 ms and 1200 ms give a single roll.
     */
    public final void rollDice() {
        long currentTime = SystemClock.uptimeMillis();

        if (this.rollInProgress) return;
        if (currentTime - this.lastClickTime < 250) return;

        this.lastClickTime = currentTime;
        this.rollInProgress = true;

        try {
            boolean soundOn = false;
            if (settings != null) {
                soundOn = settings.isSound();
            }
            if (soundOn) {
                // With sound on, the SDK is retained on first use, and the sound plays only if 35
                // ms have passed since the last one.
                this.initMobileAds();

                long soundTime = SystemClock.uptimeMillis();
                if (soundTime - this.lastUpdateTime >= 35L) {
                    this.lastUpdateTime = soundTime;
                    AdsSdk.INSTANCE.play();
                }
            }
        } catch (Exception ignored) {}
        try {
            
            // With the effect on, one view id is picked at random from the lazy id list. The
            // effect is applied only if that view exists here.
            if (blurState == 1) {
                try {

                    List ids = (List) blurViewIdsLazy.getValue();
                    int viewId = ((Number) ListUtils.randomElement(ids)).intValue();
                    View target = this.findViewById(viewId);
                    if (target != null) {
                        AccessibilityHelper.applyEffect(target, this);
                    }
                } catch (Throwable ignored) {
                }
            }

            this.animateDice();
            this.updateDiceImages();

            // Any pending update task is removed, so only the latest roll's task fires after 1000
            // ms.
            if (this.diceUpdateTask != null) {
                this.diceHandler.removeCallbacks(this.diceUpdateTask);
            }
            this.diceUpdateTask = new StepRunnable(this, 1);
            this.diceHandler.postDelayed(this.diceUpdateTask, 1000);

            // With captions off, the roll ends here without the zoom animation on the sum text. An
            // exception in the roll setup clears rollInProgress so the next tap can roll.
            if (!captionsEnabled) return;
        } catch (Exception e) {
            this.rollInProgress = false;
            return;
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            TextView sumView = this.binding.sumText;
            sumView.startAnimation(animation);
        } catch (Throwable ignored) {}
    }

    /**
     * Each task is tracked in pendingTasks before posting, so onDestroy can cancel it.
     */
    public final void postDelayedTask(long delay, Function0 task) {
        DelayedAction action = new DelayedAction(13, this, task);
        pendingTasks.add(action);
        taskHandler.postDelayed(action, delay);
    }
    /**
     * Held dice are skipped in every animation step. The first die is made visible only if it is
     * not GONE; the second always is.
     */
    public final void animateDice() {

        if(diceImage.getVisibility() != View.GONE) {
            this.diceImage.setVisibility(View.VISIBLE);
        }
        this.diceImage2.setVisibility(View.VISIBLE);

        this.updateDiceImages();

        try {
            if (!this.isDiceHeld1()) {
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(this.diceImage, View.ALPHA, 0.0F, 1.0F);
                alpha1.setDuration(1000L);
                alpha1.start();
            }
            if (!this.isDiceHeld2()) {
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(this.diceImage2, View.ALPHA, 0.0F, 1.0F);
                alpha2.setDuration(1000L);
                alpha2.start();
            }
        } catch (Throwable ignored) {}

        try {
            if (!this.isDiceHeld1()) {
                // The two dice spin three full turns in opposite directions and end upright at 0.
                ObjectAnimator rotation1 = ObjectAnimator.ofFloat(this.diceImage, View.ROTATION, -1080.0F, 0.0F);
                rotation1.setDuration(1000L);
                rotation1.setInterpolator(new AccelerateInterpolator());
                rotation1.start();
            }
            if (!this.isDiceHeld2()) {
                ObjectAnimator rotation2 = ObjectAnimator.ofFloat(this.diceImage2, View.ROTATION, 1080.0F, 0.0F);
                rotation2.setDuration(1000L);
                rotation2.setInterpolator(new AccelerateInterpolator());
                rotation2.start();
            }
        } catch (Throwable ignored) {}

        Float zero = 0.0F;
        Float plus = 600.0F;
        Float minus = -600.0F;
        try {
            // Eight start offsets of 600 px: four along an axis and four diagonal. Each unheld die
            // picks one independently, so both can fly in from the same corner.
            List paths = Lists.listOf(new FloatPair[]{
                new FloatPair(minus, zero),
                new FloatPair(plus, zero),
                new FloatPair(zero, minus),
                new FloatPair(zero, plus),
                new FloatPair(minus, minus),
                new FloatPair(plus, minus),
                new FloatPair(minus, plus),
                new FloatPair(plus, plus)
            });
            if (!this.isDiceHeld1()) {
                FloatPair path = (FloatPair) ListUtils.randomElement(paths);
                float startX = ((Number) path.first).floatValue();
                float startY = ((Number) path.second).floatValue();
                MainActivity.animateDiceTranslation(this.diceImage, startX, startY);
            }
            if (!this.isDiceHeld2()) {
                FloatPair path = (FloatPair) ListUtils.randomElement(paths);
                float startX = ((Number) path.first).floatValue();
                float startY = ((Number) path.second).floatValue();
                MainActivity.animateDiceTranslation(this.diceImage2, startX, startY);
            }
        } catch (Throwable ignored) {}

        try {
            if (!this.isDiceHeld1()) {
                AnimationDrawable anim1 = diceImageAnimation1;
                if (anim1 != null) {
                    anim1.start();
                }
            }
            if (!this.isDiceHeld2()) {
                AnimationDrawable anim2 = diceImageAnimation2;
                if (anim2 != null) {
                    anim2.start();
                }
            }
        } catch (Throwable ignored) {}
    }
    public final void stopDiceAnimations() {
        try {
            AnimationDrawable anim1 = diceImageAnimation1;
            if (anim1 != null) {
                anim1.stop();
            }
            AnimationDrawable anim2 = diceImageAnimation2;
            if (anim2 != null) {
                anim2.stop();
            }
        } catch (Throwable ignored) {
        }
    }

    public final void rollDiceNumbers() {
        try {
            
            // A held die reloads its stored face instead of rolling. For the second die without
            // settings the fallback is 1, not the preference default of 2.
            if (this.isDiceHeld1()) {
                this.firstDice = this.settings != null
                        ? ((SharedPreferences) this.settings.payload).getInt("last_num_dice21", 1)
                        : 1;
            } else {
                int random = this.firstDice = DiceRandomHolder.random.nextFace();
                this.diceImage.setImageResource(MainActivity.getDiceDrawableRes(random));
            }
            
            if (this.isDiceHeld2()) {
                this.secondDice = this.settings != null
                        ? ((SharedPreferences) this.settings.payload).getInt("last_num_dice22", 2)
                        : 1;
            } else {
                int random = this.secondDice = DiceRandomHolder.random.nextFace();
                this.diceImage2.setImageResource(MainActivity.getDiceDrawableRes(random));
            }

            // Both faces are written to preferences on every roll, so setupDiceImages and held
            // dice reuse them.
            if (this.settings != null)  {
                SharedPreferences.Editor editor = ((SharedPreferences) this.settings.payload).edit();
                editor.putInt("last_num_dice21", this.firstDice);
                editor.apply();
                SharedPreferences.Editor editor2 = ((SharedPreferences) this.settings.payload).edit();
                editor2.putInt("last_num_dice22", this.secondDice);
                editor2.apply();
            }

            // The displayed sum is the plain total, for example 3 and 4 show 7.
            this.binding.sumText.setText(String.valueOf(this.firstDice + this.secondDice));

            // Ad-break handling runs only for non-premium users with the break enabled. A disabled
            // break goes to handleAdBreakEnd. An enabled break with no loaded ad refreshes,
            // re-enables the roll button and sets the control mark to 1.
            if (!this.isAdsRemoved() && adBreakEnabled) {
                if (!adBreak.isEnabled()) {
                    this.handleAdBreakEnd();
                } else {
                    boolean hasReachedDiceLimit = adBreak.isAdLoaded();
                    if (!hasReachedDiceLimit) {
                        adBreak.refreshState();

                        if (!this.binding.rollButton.isEnabled()) {
                            this.binding.rollButton.setEnabled(true);
                        }

                        boolean shouldResetControlMark = settings == null || settings.getControlMark() != 1;
                        if (shouldResetControlMark) {
                            if (settings != null) {
                                settings.setControlMark(1);
                            }
                        }
                    }
                    else
                    {
                        
                        long now = SystemClock.elapsedRealtime();

                        // Once active time reaches the break interval, a mark of 1 drops to 0, and
                        // a mark of 0 shows the ad. For example, with a 120000 ms interval and
                        // 130000 ms active, the mark goes to 0 and showAd runs on the same roll.
                        long interval = adBreak.getBreakIntervalMs();
                        boolean timeExceeded = false;
                        long active = 0;
                        if (settings != null) {
                            active = settings.computeActiveTime(now);
                        }

                        if (active >= interval) {
                            timeExceeded = true;
                        }
                        if (timeExceeded) {
                            boolean shouldClearControlMark = false;
                            if (settings != null 
                                    && settings.getControlMark() == 1) {
                                shouldClearControlMark = true;
                            }
                            if (shouldClearControlMark) {
                                if (settings != null) {
                                    settings.setControlMark(0);
                                }
                            }
                        }

                        boolean shouldShowInterstitial = false;
                        if (settings != null 
                                && settings.getControlMark() == 0) {
                            shouldShowInterstitial = true;
                        }
                        if (shouldShowInterstitial) {
                            if (adManager != null) {
                                adManager.showAd();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On any failure, both dice fall back to 1 and the sum to 2.
            this.firstDice = 1;
            this.secondDice = 1;
            this.binding.sumText.setText(String.valueOf(2));
        }
    }

    /**
     * Each call checks the timer state, stores the computed remaining value as the start, and
     * passes it to adBreak once that exists. onCreate creates adBreak before its own call.
     */
    public final void updateTimers(long elapsed) {
        if (settings == null) return;
        settings.checkTimerState(elapsed);
        long startedAt = settings.computeRemaining(elapsed);
        settings.setStartedAt(startedAt);

        if (adBreak != null) adBreak.setElapsed(startedAt);
    }
}
