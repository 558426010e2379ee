/*
 * Drives a three-dice rolling screen along with its banner, interstitial and roll-break ads and a
 * subscription pay wall. onCreate builds the views, the stored state and the ad-break manager in a
 * fixed order, because later steps dereference what earlier ones create. A roll goes through
 * onShakeDetected, which debounces, plays sound, animates the dice and posts a follow-up task one
 * second later; showRollResult then picks and stores the faces and decides whether a roll-break ad
 * may show. Every ad load is gated on subscription, consent, an app-wide ads flag and the activity
 * still being alive, and each interstitial kind has its own 15-second backoff. State lives in
 * public fields shared with helper callback objects, all three handlers post to the main thread,
 * and onDestroy cancels the tasks this class tracks.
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

import unnamed.AccessibilityHelper;
import unnamed.ActionGuard;
import unnamed.ActivityCallback;
import unnamed.ActivityThreeBinding;
import unnamed.ActivityThreeTask;
import unnamed.AdBreakManager;
import unnamed.AdManager;
import unnamed.ActionRunner;
import unnamed.AdsSdk;
import unnamed.AnimatorUpdateListener;
import unnamed.AppFlags;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.ButtonClickListener;
import unnamed.ContextCompat;
import unnamed.CrashReporter;
import unnamed.DelayedAction;
import unnamed.DelayedRunnable;
import unnamed.DiceRandomHolder;
import unnamed.ErrorLogger;
import unnamed.FloatPair;
import unnamed.FullScreenCallback;
import unnamed.InsetsListener;
import unnamed.InterstitialLoadCallback;
import unnamed.JobHandle;
import unnamed.LayoutChangeListener;
import unnamed.LazyMode;
import unnamed.LazyHolder;
import unnamed.LifecycleState;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.PriceLoader;
import unnamed.PriceState;
import unnamed.PriceQueryCallback;
import unnamed.ShareHelper;
import unnamed.SensorListener;
import unnamed.StateHolder;
import unnamed.LazyList;
import unnamed.ThemeHelper;
import unnamed.ViewCompat;
import unnamed.ViewCompatStorage;
import unnamed.ViewTreeListener;
import unnamed.KeyboardController;
import unnamed.WindowController;

public final class ActivityThree extends BaseActivity {

    /**
     * Assigned 0 in the static block below rather than as a constant expression, so it is not a
     * compile-time constant and other classes read the field instead of inlining it.
     */
    public static final int ZERO_STATE;

    /**
     * Minimum gap, measured on elapsedRealtime, between two load attempts of the same interstitial
     * kind; the regular and Rate Me loaders keep separate timestamps but share this value.
     */
    private static final long AD_BACKOFF_MS = 15000L;

    /**
     * Delay before the follow-up task posted by each roll runs; a new roll removes the
     * still-pending one first.
     */
    private static final int BLUR_MS = 1000;

    /**
     * Minimum gap in uptime milliseconds between two accepted rolls.
     */
    private static final long DICE_TICK_DEBOUNCE_MS = 250L;

    /**
     * Looked up in onCreate; if that lookup throws it stays null, and every use below sits in a
     * try block that swallows the failure.
     */
    public SensorManager sensorManager;

    /**
     * Shake tuning values: onCreate sets the threshold to 10 and both gravity and the acceleration
     * value to SensorManager.GRAVITY_EARTH.
     */
    public float shakeThreshold;
    public float gravity;
    public float maxAcceleration;

    /**
     * Copy of the stored sum preference; when false the sum row is hidden and onShakeDetected
     * skips the zoom animation on the sum text.
     */
    public boolean captionsEnabled;

    public boolean prefShake;

    /**
     * Created in initViews; most methods still null-check it and fall back to defaults (no hold,
     * not subscribed, no consent when consent is required).
     */
    public StateHolder stateHolder;

    /**
     * Built on top of stateHolder in initViews; refreshSubscriptionState and loadPrices read it.
     */
    public BillingManager billing;

    /**
     * Inflated in initViews, or in onCreate's fallback; nearly every UI method dereferences it
     * without a null check, so they must run after inflation.
     */
    public ActivityThreeBinding binding;

    /**
     * The three dice views, copied from the binding in initDiceAndControls; setClickListeners and
     * restoreState dereference them, so that method has to run first.
     */
    public ImageView diceImage;

    public ImageView diceImage2;

    public ImageView diceImage3;

    /**
     * Optional frame animations per die; they are only null-checked, started for free dice in
     * animateDiceRoll and stopped in stopDiceAnimations.
     */
    public AnimationDrawable diceImageAnimation1;

    public AnimationDrawable diceImageAnimation2;

    public AnimationDrawable diceImageAnimation3;

    /**
     * Loaded regular interstitial; launchActivity shows it when non-null, and it is dropped
     * whenever eligibility is lost or the user has purchased.
     */
    public InterstitialAd interstitialAd;

    /**
     * Rate Me interstitial, loaded under its own gate, flag and backoff.
     */
    public InterstitialAd rateMeAd;

    // Banner

    public AdView bannerAdView;

    /**
     * True once a banner load has been started at the current width; loadBanner skips a reload at
     * the same width, and destroyBannerAd clears it.
     */
    public boolean bannerLoaded;

    /**
     * Width in dp of the last banner request; destroyBannerAd sets it to 0, so the next loadBanner
     * always loads.
     */
    public int bannerWidthDp;

    /**
     * Roll-break ad manager created in onCreate; the methods that call it without a null check are
     * guarded by adBreakReady.
     */
    public AdBreakManager adBreak;

    /**
     * Volatile, so reads see the latest write from any thread; while false, checkAdBreakChange,
     * onResumeAds and showRollResult leave adBreak alone.
     */
    public volatile boolean adBreakReady;

    /**
     * Job handle cancelled and set to null by both closeAdOverlay and onDestroy.
     */
    public JobHandle isAlive;

    /**
     * Set just before InterstitialAd.load and cleared here only when that call throws; while set,
     * further load requests return early.
     */
    public boolean interstitialLoading;

    /**
     * elapsedRealtime of the last interstitial load attempt, stamped before the call, so a
     * throwing attempt still counts toward the backoff.
     */
    public long lastInterstitialTime;

    /**
     * Pending 30-second retry after a load that threw; removed before each new attempt and in
     * onDestroy.
     */
    public DelayedRunnable interstitialTimeoutTask;

    /**
     * Rate Me counterpart of interstitialLoading, cleared here when the gate fails or the load
     * throws.
     */
    public boolean rateMeLoading;

    /**
     * Rate Me counterpart of lastInterstitialTime.
     */
    public long lastRateMeTime;

    /**
     * Three-second fallback posted after an interstitial is shown in launchActivity; it shares an
     * ActionGuard with the full-screen callback and is removed before a new show, on a show
     * failure and in onDestroy.
     */
    public ActionRunner fullScreenTimeoutTask;

    /**
     * 1 when the stored effect preference is on; onShakeDetected then applies the accessibility
     * effect to a random view, and refreshControls picks the effect icon from it.
     */
    public int blurState;

    /**
     * Follow-up task posted on blurHandler by each roll.
     */
    public DelayedRunnable blurTask;

    /**
     * Uptime of the last played roll sound; sounds less than 35 ms apart are skipped.
     */
    public long lastBlurTime;

    /**
     * True once AdsSdk.INSTANCE.retain has succeeded, so onDestroy releases it exactly once and
     * resets the flag.
     */
    public boolean blurInitialized;

    /**
     * Roll-in-progress flag; onShakeDetected sets it, and clears it itself only when its UI phase
     * throws.
     */
    public boolean tickInProgress;

    /**
     * Uptime of the last accepted roll, used with DICE_TICK_DEBOUNCE_MS.
     */
    public long lastTickTime;

    /**
     * Built by initAdManager near the end of onCreate; released in advanceAdBreak and in
     * onDestroy.
     */
    public AdManager adManager;

    /**
     * Volatile once-only latch for loadPrices.
     */
    public volatile boolean priceRequested;

    /**
     * Last consent and subscription values seen by checkAdBreakChange; both start null, so the
     * first check always counts as a change.
     */
    public Boolean lastAdEligible;

    public Boolean lastSubscribed;

    /**
     * Banner work in refreshSubscriptionState and refreshBannerIfNeeded happens only while this is
     * true.
     */
    public boolean resumed;

    /**
     * Main-looper handler for the interstitial retry and full-screen timeout; with blurHandler and
     * adHandler there are three handlers, and removeCallbacks on one removes only tasks posted
     * through that handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Faces currently shown, 1 to 6; the defaults 1, 2, 3 match the fallbacks used when reading
     * stored faces and saved state.
     */
    public int dice1Value = 1;
    public int dice2Value = 2;
    public int dice3Value = 3;

    /**
     * 1 when the stored sound preference is on; refreshControls picks the icon from it, while
     * onShakeDetected asks stateHolder directly.
     */
    public int soundState = 1;

    /**
     * Carries the roll follow-up and the 100 ms deferred activity starts.
     */
    public final Handler blurHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries the tasks posted by postDelayedTask.
     */
    public final Handler adHandler = new Handler(Looper.getMainLooper());

    /**
     * Tasks posted by postDelayedTask; entries stay after they run, and onDestroy removes all of
     * them from adHandler and clears the list.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>(8);

    /**
     * Last state passed to setPriceState; starts as LOADING, matching what initDiceAndControls
     * shows.
     */
    public PriceState priceState = PriceState.LOADING;

    /**
     * Accelerometer listener registered in onResume and unregistered in onPause and onDestroy.
     */
    public final SensorListener sensorListener = new SensorListener(this, 4);

    /**
     * Lazily built list of view ids; onShakeDetected picks a random one to apply the effect to.
     */
    public final LazyList lazyResources;

    /**
     * Lazily created helper behind getRateDialog; onDestroy checks isInitialized so it is not
     * created just to be dismissed.
     */
    public final LazyHolder adsHelper;

    static {
        ZERO_STATE = 0;
    }

    /**
     * Both lazy holders only store their factories here; nothing is built until the first getValue
     * call.
     */
    public ActivityThree() {
        lazyResources = new LazyList(new ListFactory(5));
        adsHelper = WindowController.lazy(LazyMode.NONE, new ActivityThreeTask(this, 6));
    }

    /**
     * Maps a face value to its drawable; any value outside 2 to 6, such as 0 or 7, shows the first
     * face instead of failing.
     */
    public static int diceFaceResource(int face) {
        switch (face) {
            case 2: return R.drawable.dice_second;
            case 3: return R.drawable.dice_third;
            case 4: return R.drawable.dice_four;
            case 5: return R.drawable.dice_five;
            case 6: return R.drawable.dice_six;
            case 1:
            default: return R.drawable.dice_first;
        }
    }

    // Ensures a single AdView instance exists inside the container (create once, then just reattach).
    public static final AdView ensureBannerAd(ActivityThree activity) {
        // Reuses the existing banner view; if it has lost its parent, focus inside the container
        // is moved to the content root, the container is emptied and the banner added back.
        AdView adView = activity.bannerAdView;
        if (adView != null) {
            // If detached, reattach.
            if (adView.getParent() == null) {
                activity.clearViewFocus(activity.binding.adContainer);
                activity.binding.adContainer.removeAllViews();
                activity.binding.adContainer.addView(adView);
            }
            return adView;
        }

        // First call creates the banner and stores it in bannerAdView, so later calls take the
        // reuse path above.
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_key_3));

        // Descendants of the ad view cannot take focus.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        activity.clearViewFocus(activity.binding.adContainer);
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(adView);
        activity.bannerAdView = adView;
        return adView;
    }

    /**
     * Animates two values from the given offsets to 0 over one second on an accelerating curve and
     * hands each frame to an update listener bound to the image; any failure is swallowed so a
     * roll is never interrupted. Example: offsets (-600, 0) take the first value from -600 to 0
     * while the second stays 0.
     */
    public static void animateFlyOff(final ImageView img, float startX, float startY) {
        // Silent: tiny effect, but NEVER break a tick
        try {
            ValueAnimator xAnim = ValueAnimator.ofFloat(startX, 0f);
            xAnim.setDuration(1000);
            xAnim.setInterpolator(new AccelerateInterpolator());
            xAnim.addUpdateListener(new AnimatorUpdateListener(img, 8));

            ValueAnimator yAnim = ValueAnimator.ofFloat(startY, 0f);
            yAnim.setDuration(1000);
            yAnim.setInterpolator(new AccelerateInterpolator());
            yAnim.addUpdateListener(new AnimatorUpdateListener(img, 9));

            // Both animators start in the same frame, so the two values move together.
            xAnim.start();
            yAnim.start();
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * After a purchase, hides the pay wall and every ad surface and drops both interstitials plus
     * the ready flag. Otherwise, only while resumed, brings back the ad container and remove-ads
     * button and resumes an existing banner.
     */
    public final void refreshSubscriptionState() {
        if (billing.isPurchased()) {
            hideBillingPanel();

            closeAdOverlay();

            interstitialAd = null;

            if (stateHolder != null) stateHolder.setInterstitialAdReady(false);

            rateMeAd = null;

            return;
        }

        if (!resumed) {
            return;
        }

        binding.adViewContainer.setVisibility(View.VISIBLE);

        binding.appBar.removeAdsButton.setVisibility(View.VISIBLE);

        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Each theme method sets the main background, the sum text color and one bar color on toolbar,
     * bottom bar and both step buttons; blank uses a plain white color resource rather than a
     * background drawable.
     */
    public final void applyBlankTheme() {
        binding.mainLayout.setBackgroundResource(R.color.white);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        binding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
        binding.bottomNav.setBackgroundResource(R.color.toolbar_bg);
        binding.minusButton.setBackgroundResource(R.color.toolbar_bg);
        binding.plusButton.setBackgroundResource(R.color.toolbar_bg);
    }

    public final void applyGreenTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_green);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light));
        binding.appBar.toolbar.setBackgroundResource(R.color.bg_green_bar);
        binding.bottomNav.setBackgroundResource(R.color.bg_green_bar);
        binding.minusButton.setBackgroundResource(R.color.bg_green_bar);
        binding.plusButton.setBackgroundResource(R.color.bg_green_bar);
    }

    /**
     * Drives the pay wall from the price state: LOADING shows the spinner and a dimmed disabled
     * button, LOADED shows the price texts and the given price, FAILED turns the button into a
     * retry and shows a failure note.
     */
    public final void setPriceState(PriceState state, String priceText) {
        priceState = state;

        boolean showedPrice = state == PriceState.LOADED;

        // Headline & price value are shown only when the price is loaded
        binding.payWall.priceText.setVisibility(showedPrice ? View.VISIBLE : View.GONE);

        binding.payWall.priceNote.setVisibility(showedPrice ? View.VISIBLE : View.GONE);

        binding.payWall.progressBar.setVisibility(
                state == PriceState.LOADING ? View.VISIBLE : View.GONE
        );

        // Continue button state
        boolean showSpinner  = state == PriceState.LOADING;
        // The button is usable in LOADED and FAILED; only LOADING disables it and drops its alpha
        // to 0.6.
        boolean enableButton = !showSpinner;
        int buttonRes = R.string.p_btnContinue;
        if (state == PriceState.FAILED)  buttonRes = R.string.retry;

        TextView continueButton = (TextView) binding.payWall.continueButton;
        continueButton.setText(getString(buttonRes));
        continueButton.setEnabled(enableButton);
        continueButton.setClickable(enableButton);
        continueButton.setAlpha(enableButton ? 1f : 0.6f);

        // Status text below button
        TextView priceStatus = (TextView) binding.payWall.statusText;
        // The status line stays visible in every state; a null price in LOADED leaves it empty.
        priceStatus.setVisibility(View.VISIBLE);

        String statusText;

        switch (state) {
            case LOADING:
                statusText = getString(R.string.loading_price);
                break;

            case LOADED:
                statusText = priceText != null ? priceText : "";
                break;

            case FAILED:
                statusText = getString(R.string.price_load_failed);
                break;

            // An unknown state is reported, and the status text keeps whatever it showed before.
            default:
                ErrorLogger.report();
                return;
        }
        priceStatus.setText(statusText);
    }

    public final void applyPurpleTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_purple);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        binding.appBar.toolbar.setBackgroundResource(R.color.bg_purple_bar);
        binding.bottomNav.setBackgroundResource(R.color.bg_purple_bar);
        binding.minusButton.setBackgroundResource(R.color.bg_purple_bar);
        binding.plusButton.setBackgroundResource(R.color.bg_purple_bar);
    }

    public final void applyRedTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_red);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        binding.appBar.toolbar.setBackgroundResource(R.color.bg_red_bar);
        binding.bottomNav.setBackgroundResource(R.color.bg_red_bar);
        binding.minusButton.setBackgroundResource(R.color.bg_red_bar);
        binding.plusButton.setBackgroundResource(R.color.bg_red_bar);
    }

    public final void applyWhiteTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_white);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        binding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
        binding.bottomNav.setBackgroundResource(R.color.toolbar_bg);
        binding.minusButton.setBackgroundResource(R.color.toolbar_bg);
        binding.plusButton.setBackgroundResource(R.color.toolbar_bg);
    }

    /**
     * Stores the index and re-applies the theme; indexes follow applyTheme, 1 white through 6
     * purple, any other value giving the blank theme.
     */
    public final void setThemeIndex(int idx) {
        if (stateHolder != null) stateHolder.setColorBgPr(idx);
        applyTheme();
    }

    /**
     * Acts only when a view under root has focus: clears it and the window focus, then makes the
     * content root focusable in touch mode and gives it focus, so focus ends up outside root. All
     * errors are ignored.
     */
    public final void clearViewFocus(View root) {
        try {
            View f = root.findFocus();
            if (f != null) {
                f.clearFocus();

                View rf = getCurrentFocus();
                if (rf != null) rf.clearFocus();

                View content = findViewById(android.R.id.content);
                if (content != null) {
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                }
            }
        } catch (Throwable ignore) {}
    }

    /**
     * With the smart banner setting on, or no stored state yet, the request asks for a collapsible
     * banner anchored at the bottom; otherwise it is a plain request.
     */
    public final AdRequest buildAdRequest() {
        if (stateHolder == null || stateHolder.isSmartBannerOn()) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");

            // A fresh random id each time, so no two built requests share one.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());

            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            return new AdRequest.Builder().build();
        }

    }

    /**
     * The finally block resets all banner state even when destroy throws; the zero width makes the
     * next loadBanner load again.
     */
    public final void destroyBannerAd() {
        try {
            clearViewFocus(binding.adContainer);
            if (bannerAdView != null) bannerAdView.destroy();
        } catch (Exception ignore) {
        } finally {
            bannerAdView = null;
            clearViewFocus(binding.adContainer);
            binding.adContainer.removeAllViews();
            bannerLoaded = false;
            bannerWidthDp = 0;
        }
    }

    /**
     * Shows the empty face on each die that is not held, so held dice keep their face during a
     * roll.
     */
    public final void safeResetDiceIcons() {
        if (!isHoldDice1()) diceImage.setImageResource(R.drawable.empty_dice);
        if (!isHoldDice2()) diceImage2.setImageResource(R.drawable.empty_dice);
        if (!isHoldDice3()) diceImage3.setImageResource(R.drawable.empty_dice);
    }

    /**
     * Creates the helper on first call through the lazy holder; menu actions and onDestroy go
     * through here.
     */
    public final ShareHelper getRateDialog() {
        // Lazy init
        return (ShareHelper) adsHelper.getValue();
    }

    /**
     * With hold mode off, a tap on any die rolls unless the stored diceImageClickable3 flag is
     * false (default true). With hold mode on, the tap flips that die's hold and shows or hides
     * its marker; index 0, 1 and 2 are the three dice, other values do nothing.
     */
    public final void handleDiceTap(int index) {
        boolean hold = stateHolder != null && stateHolder.isPrefHold();
        if (!hold) {
            boolean clickable = true;
            if (stateHolder != null) {
                // Read straight from the stored preferences each tap, so a changed value applies
                // at once.
                clickable = ((SharedPreferences) stateHolder.payload).getBoolean("diceImageClickable3", true);
            }
            if (clickable) {
                onShakeDetected();
            }
            return;
        }

        if (index == 0) {
            if (stateHolder != null) stateHolder.setPrefHoldD1(!stateHolder.isPrefHoldD1());
            binding.holdDice1.setVisibility(stateHolder != null && stateHolder.isPrefHoldD1() ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (index == 1) {
            if (stateHolder != null) stateHolder.setPrefHoldD2(!stateHolder.isPrefHoldD2());
            binding.holdDice2.setVisibility(stateHolder != null && stateHolder.isPrefHoldD2() ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (index == 2) {
            if (stateHolder != null) stateHolder.setPrefHoldD3(!stateHolder.isPrefHoldD3());
            binding.holdDice3.setVisibility(stateHolder != null && stateHolder.isPrefHoldD3() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Hides the ad container and the remove-ads button (INVISIBLE keeps its space in the bar),
     * cancels the job, then destroys the banner.
     */
    public final void closeAdOverlay() {
        binding.adViewContainer.setVisibility(View.GONE);
        binding.appBar.removeAdsButton.setVisibility(View.INVISIBLE);
        JobHandle job = isAlive;
        if (job != null) job.cancel(null);
        isAlive = null;
        destroyBannerAd();
    }

    /**
     * Focus inside both pay wall views is cleared before they are hidden.
     */
    public final void hideBillingPanel() {
        clearViewFocus(binding.payWallScroll);

        clearViewFocus((ConstraintLayout) binding.payWall.root);

        binding.payWall.root.setVisibility(View.GONE);

        binding.payWallScroll.setVisibility(View.GONE);

    }

    /**
     * False whenever stateHolder is missing, so a partly built screen treats every die as free.
     */
    public final boolean isHoldDice1() {
        return stateHolder != null && stateHolder.isPrefHoldD1();
    }
    public final boolean isHoldDice2() {
        return stateHolder != null && stateHolder.isPrefHoldD2();
    }
    public final boolean isHoldDice3() {
        return stateHolder != null && stateHolder.isPrefHoldD3();
    }

    /**
     * Syncs the hold switch icon; turning hold mode off also clears all three die holds and hides
     * their markers, so no die stays held.
     */
    public final void updateHoldSwitch() {
        boolean on = stateHolder != null && stateHolder.isPrefHold();
        if (on) {
            binding.holdSwitchMain.setImageResource(R.drawable.hold);
        } else {
            binding.holdSwitchMain.setImageResource(R.drawable.hold_off);
            if (stateHolder != null) {
                stateHolder.setPrefHoldD1(false);
                stateHolder.setPrefHoldD2(false);
                stateHolder.setPrefHoldD3(false);
            }
            binding.holdDice1.setVisibility(View.INVISIBLE);
            binding.holdDice2.setVisibility(View.INVISIBLE);
            binding.holdDice3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called once from onCreate after the ad-break manager and session timers are set up;
     * advanceAdBreak, showRollResult and onDestroy null-check adManager until then.
     */
    public final void initAdManager() {
        adManager = new AdManager(
                this,
                new ActivityThreeTask(this, 12),
                new ActivityThreeTask(this, 14),
                new ActivityThreeTask(this, 15),
                new ActivityCallback(this, 5),
                new ActivityThreeTask(this, 1),
                new ActivityCallback(this, 0),
                new ActivityThreeTask(this, 2),
                new ActivityCallback(this, 1),
                new ActivityThreeTask(this, 3),
                new ActivityThreeTask(this, 4),
                new ActivityThreeTask(this, 13),
                "ActivityThree"
        );
    }

    /**
     * Applies the theme before inflation, sets the binding root as content and the toolbar as
     * action bar, installs an insets listener and hides system bars, then creates stateHolder and
     * billing last; errors in the insets and bar step are swallowed so the screen still opens.
     */
    public final void initViews() {
        // Theme setup
        ThemeHelper.apply(this);
        binding = ActivityThreeBinding.inflate(getLayoutInflater());

        // Root content
        setContentView(binding.rootView);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar_id);
        setSupportActionBar(toolbar);

        // Window insets
        try {
            ConstraintLayout root = binding.rootView;
            InsetsListener insetsListener = new InsetsListener(5);
            WeakHashMap viewTags = ViewCompatStorage.tags;
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            binding.rootView.requestApplyInsets();

            // System bars controller picked by API level
            Window window = getWindow();
            KeyboardController rootWrapper = new KeyboardController(binding.rootView);
            int sdk = Build.VERSION.SDK_INT;
            WindowController controller;
            if (sdk >= 35) {
                controller = new WindowController(window, rootWrapper, 1);
            } else if (sdk >= 30) {
                controller = new WindowController(window, rootWrapper, 1);
            } else if (sdk >= 26) {
                controller = new WindowController(window, rootWrapper, 0);
            } else {
                controller = new WindowController(window, rootWrapper, 0);
            }
            controller.hide(2);
            controller.applyBehavior();
        } catch (Throwable ignore) {}

        // Init Firebase analytics
        FirebaseAnalytics.getInstance(this);

        // Central storage
        stateHolder = new StateHolder(this);
        billing = new BillingManager(stateHolder);
    }

    /**
     * True while the activity is neither finishing nor destroyed; every ad gate requires it.
     */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public final boolean isSubscribed() {
        return stateHolder != null && stateHolder.isSubscribeKey();
    }

    /**
     * Loads the adaptive banner only for a non-subscriber with a visible, laid-out container;
     * while layout is pending, the container and request are handed to a layout-change listener
     * and the method returns.
     */
    public final void loadBanner(AdRequest baseRequest) {
        if (isFinishing() || isDestroyed()) return;
        if (isSubscribed()) return;

        // Try to load only when the container is visible.
        if (binding.adViewContainer.getVisibility() != View.VISIBLE) return;

        final FrameLayout container = binding.adContainer;

        if (!container.isLaidOut() || container.isLayoutRequested()) {
            container.addOnLayoutChangeListener(new LayoutChangeListener(
                    this, container, baseRequest, 4));
            return;
        }

        if (isFinishing() || isDestroyed()) return;

        int widthPx = container.getWidth();
        if (widthPx <= 0) return;

        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392 dp; the result is at least 1.
        int adWidthDp = (int) (widthPx / getResources().getDisplayMetrics().density);
        if (adWidthDp < 1) adWidthDp = 1;

        // A banner already started at this width means nothing to do; a change of width, as on
        // rotation, loads again.
        if (bannerLoaded && adWidthDp == bannerWidthDp) return;
        bannerWidthDp = adWidthDp;

        try {
            AdView adView = ensureBannerAd(ActivityThree.this);
            AdSize adSize = AdSize.getLargeAnchoredAdaptiveBannerAdSize(
                    ActivityThree.this, adWidthDp
            );
            adView.setAdSize(adSize);
            // Marked before loadAd so another call at this width returns early; a throw anywhere
            // in this block clears it so the next call retries.
            bannerLoaded = true;
            adView.loadAd(baseRequest);
        } catch (Throwable e) {
            bannerLoaded = false;
        }
    }

    /**
     * Loads the regular interstitial only if allowed, none is held, none is loading and the
     * backoff has passed. Example: an attempt at 10 000 ms blocks one at 20 000 ms but allows one
     * at 25 000 ms.
     */
    public final void loadInterstitialAd(AdRequest request) {
        if (!canShowInterstitial()) return;
        if (interstitialAd != null) return;
        if (interstitialLoading) return;

        long now = SystemClock.elapsedRealtime();
        if (now - lastInterstitialTime < AD_BACKOFF_MS) return;
        // Stamped before loading, so even an attempt that throws blocks the next 15 seconds.
        lastInterstitialTime = now;

        interstitialLoading = true;

        // Clear the pending retry task.
        if (interstitialTimeoutTask != null) {
            // A pending retry is dropped, since this call is itself a fresh attempt.
            mainHandler.removeCallbacks(interstitialTimeoutTask);
        }
        interstitialTimeoutTask = null;

        try {
            InterstitialAd.load(
                    getApplicationContext(),
                    getString(R.string.admob_interstitial_key),
                    request,
                    new InterstitialLoadCallback(this, 0)
            );
        } catch (Throwable error) {
            // A throwing load clears the ready state; a retry is scheduled 30 s later only while
            // still eligible, and the pending-retry check passes here because the field was just
            // set to null.
            interstitialLoading = false;
            interstitialAd = null;
            if (stateHolder != null) stateHolder.setInterstitialAdReady(false);

            // Retry later if still eligible and no retry is pending
            if (canShowInterstitial() && interstitialTimeoutTask == null) {
                interstitialTimeoutTask = new DelayedRunnable(this, 1);
                mainHandler.postDelayed(interstitialTimeoutTask, 30_000L);
            }
        }
    }

    /**
     * Starts a price query for the pay wall and shows the loading state; priceRequested blocks
     * repeat calls and is not cleared in this class.
     */
    public final void loadPrices() {
        if (billing == null) return;                 // must exist
        if (priceRequested) return;                  // only once
        priceRequested = true;

        setPriceState(PriceState.LOADING, null);
        billing.queryPrice(new PriceQueryCallback(this, 4));
    }

    public final void loadRateMeInterstitial(AdRequest request) {
        // Environment gate (subscription/feature flags/consent/init/lifecycle)
        if (!canShowRateMe()) {
            // Losing eligibility also drops a loaded Rate Me ad and the loading flag, so a later
            // eligible call loads afresh.
            rateMeAd = null;
            rateMeLoading = false;
            return;
        }

        // Avoid re-load spam / respect backoff
        if (rateMeAd != null) return;
        if (rateMeLoading) return;

        // Same 15 s backoff as the regular interstitial, stamped before the load; unlike that
        // path, a throwing load gets no scheduled retry.
        long now = SystemClock.elapsedRealtime();
        if (now - lastRateMeTime < AD_BACKOFF_MS) return;
        lastRateMeTime = now;

        rateMeLoading = true;

        try {
            InterstitialAd.load(
                    getApplicationContext(),
                    getString(R.string.admob_interstitial_key_rate_me),
                    request,
                    new InterstitialLoadCallback(this, 1)
            );
        } catch (Throwable error) {
            rateMeLoading = false;
            rateMeAd = null;
        }
    }

    /**
     * Starts a banner load only when none exists: non-subscriber, resumed, container visible, app
     * ads flag on, and neither a banner view nor the loaded flag yet.
     */
    public final void refreshBannerIfNeeded() {
        if (isSubscribed()) return;
        if (!resumed) return;
        if (binding.adViewContainer.getVisibility() != View.VISIBLE) return;
        if (!((App) getApplication()).adsEnabled) return;

        // Avoid re-loading if already present.
        if (bannerAdView != null || bannerLoaded) return;

        loadBanner(buildAdRequest());
    }

    /** Request interstitial / ad-break ads when allowed. */
    public final void onResumeAds() {
        if (isSubscribed()) return;

        App app = (App) getApplication();

        // Every gate must pass; the interstitial is requested only when the page-change setting is
        // on and none is held, and the ad-break manager is asked to load and refresh only once it
        // is ready.
        if (!isConsentGranted() || !app.adsEnabled || !isActive()) return;

        AdRequest request = buildAdRequest();

        if (stateHolder != null && stateHolder.isInterOnPageChange()) {
            if (interstitialAd == null) {
                loadInterstitialAd(request);
            }
        }

        // Only prefetch when the break system is live
        if (adBreakReady) {
            adBreak.loadAd();
            adBreak.refreshState();
        }
    }

    /**
     * Pushes consent and subscription changes into the ad-break manager; ads are allowed only with
     * consent and no subscription, so consent true with subscribed true gives false.
     */
    public final void checkAdBreakChange() {
        // Do nothing unless the ad-break system is ready
        if (!adBreakReady) return;

        boolean isEligible = isConsentGranted();
        boolean subNow = isSubscribed();

        // A null last value never equals a Boolean, so the first call after creation always goes
        // on.
        boolean eligibleChanged = !Objects.equals(lastAdEligible, isEligible);
        boolean subChanged = !Objects.equals(lastSubscribed, subNow);

        // Nothing interesting changed, nothing to do
        if (!(eligibleChanged || subChanged)) return;

        // Update the break manager with the new gate state.
        adBreak.setAdsAllowed(isEligible && !subNow);

        // The new values are stored only after advanceAdBreak returns, so if it throws the same
        // change is handled again on the next call.
        advanceAdBreak();

        // Remember the latest values so we don’t treat the same change twice later
        lastAdEligible = isEligible;
        lastSubscribed = subNow;
    }

    /**
     * Starts the intent 100 ms later on blurHandler; a finishing or destroyed activity starts
     * nothing.
     */
    public final void startActivityDeferred(Intent i) {
        if (isFinishing() || isDestroyed()) return;
        blurHandler.postDelayed(new DelayedAction(14, this, i), 100L);
    }

    /**
     * Opens the target screen, first showing the loaded interstitial when every gate passes and
     * the lifecycle is at least RESUMED; in every other case the screen opens through the deferred
     * start.
     */
    public final void launchActivity(Class activity) {
        Intent i = new Intent(this, activity);

        App app = (App) getApplication();

        if (interstitialAd != null) {
            boolean canShow = stateHolder != null && stateHolder.isInterstitialAdReady()
                    && !isSubscribed()
                    && isConsentGranted()
                    && app.adsEnabled
                    && isActive();

            if (canShow) {
                InterstitialAd ad = interstitialAd;
                if (ad != null) {
                    // One guard is handed to both the full-screen callback and the 3 s timeout,
                    // and the catch below checks and sets its handled flag before launching; any
                    // earlier timeout is removed first.
                    final ActionGuard done = new ActionGuard();
                    if (fullScreenTimeoutTask != null) mainHandler.removeCallbacks(fullScreenTimeoutTask);
                    ad.setFullScreenContentCallback(new FullScreenCallback(this, done, i, 4));
                    try {
                        // Don't show while not at least RESUMED
                        boolean resumedState = getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0;

                        if (resumedState) {
                            ad.show(this);
                            // The timeout is posted only after show returns, so a show that throws
                            // never leaves one pending.
                            fullScreenTimeoutTask = new ActionRunner(done, this, i, 4);
                            mainHandler.postDelayed(fullScreenTimeoutTask, 3_000L);
                        } else {
                            // Launch the target without the ad if lifecycle isn't ready
                            startActivityDeferred(i);
                        }
                    } catch (Exception e) {
                        // Show failed → proceed with launch even without the ad
                        if (!done.handled) {
                            // The launch in this path happens only if the guard was still
                            // unhandled, and marking it first keeps later checks from launching
                            // again.
                            done.handled = true;
                            if (fullScreenTimeoutTask != null) {
                                mainHandler.removeCallbacks(fullScreenTimeoutTask);
                            }
                            startActivityDeferred(i);
                        }
                    }
                    return;
                }
                startActivityDeferred(i);
                return;
            }
        }
        // Either subscribed/init gate blocked, or no ad loaded
        startActivityDeferred(i);
    }

    /**
     * Invoked by ButtonClickListener.
     * Rolls the dice with a single-tick cooldown.
     */
    public final void onShakeDetected() {
        AdsSdk ms = AdsSdk.INSTANCE;

        // Debounce: one tick per DICE_TICK_DEBOUNCE_MS
        long now = SystemClock.uptimeMillis();
        // Drops calls while a roll is in progress or within 250 ms of the last accepted one; with
        // the last at 1 000, a call at 1 200 is dropped and one at 1 260 accepted.
        if (tickInProgress || now - lastTickTime < DICE_TICK_DEBOUNCE_MS) return;
        lastTickTime = now;

        tickInProgress = true;
        try {
            if (stateHolder != null && stateHolder.isSound()) {
                // The sound SDK is retained once per activity; a failed retain is tried again on
                // the next roll.
                if (!blurInitialized) {
                    try {
                        ms.retain(getApplicationContext());
                        blurInitialized = true;
                    } catch (Throwable ignore) {
                    }
                }
                long soundTime = SystemClock.uptimeMillis();
                // At most one sound per 35 ms of uptime.
                if (soundTime - lastBlurTime >= 35L) {
                    lastBlurTime = soundTime;
                    ms.play();
                }
            }
        } catch (Exception ignore) {
        }

        try {
            // With the effect on, applies the accessibility effect to one random view id from the
            // lazy list; any failure there is ignored.
            if (blurState == 1) {
                try {
                    List ids = (List) lazyResources.getValue();
                    DiceRandomHolder random = DiceRandomHolder.random;
                    View v = findViewById(((Number) ListUtils.randomElement(ids)).intValue());
                    if (v != null) {
                        AccessibilityHelper.applyEffect(v, this);
                    }
                } catch (Throwable ignore) {
                }
            }

            // Apply UI
            animateDiceRoll();
            // Free dice are set to the empty face after the animations are started.
            safeResetDiceIcons();

            // Follow-up after the roll animation
            if (blurTask != null) {
                blurHandler.removeCallbacks(blurTask);
            }
            // Replaces any pending follow-up, so only the latest roll's task runs, one second
            // later.
            blurTask = new DelayedRunnable(this, 0);
            blurHandler.postDelayed(blurTask, BLUR_MS);

            // Without captions the method ends here, leaving tickInProgress set.
            if (!captionsEnabled) {
                return;
            }
        } catch (Exception e) {
            // A failure in the UI phase clears the flag so the next roll is not blocked by the
            // in-progress check.
            tickInProgress = false;
            return;
        }

        try {
            // The zoom on the sum runs only with captions on; failures are ignored.
            Animation anim = AnimationUtils.loadAnimation(ActivityThree.this, R.anim.zoom_in);
            binding.sumText.startAnimation(anim);
        } catch (Throwable ignore) {
        }
    }

    // Posts a task that is cancelled in onDestroy
    public final void postDelayedTask(long delay, Function0 r) {
        // Wraps the function in a task, records it so onDestroy can remove it, and posts it on
        // adHandler after the delay.
        DelayedAction task = new DelayedAction(15, this, r);
        pendingTasks.add(task);
        adHandler.postDelayed(task, delay);
    }

    /**
     * Drops the interstitial and its ready flag when it is no longer allowed; otherwise starts a
     * load when none is held or loading, ignoring any error from building the request.
     */
    public final void refreshInterstitial() {
        if (!canShowInterstitial()) {
            interstitialAd = null;
            if (stateHolder != null) stateHolder.setInterstitialAdReady(false);
            return;
        }
        // If not ready and not already loading, kick a safe load
        if (interstitialAd == null && !interstitialLoading) {
            try {
                loadInterstitialAd(buildAdRequest());
            } catch (Throwable ignore) {
                // swallow odd request-builder errors
            }
        }
    }

    /**
     * A null bundle is ignored; missing keys fall back to faces 1, 2, 3 and holds off. The THERD
     * key must match the one onSaveInstanceState writes.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle == null) return;
        try {
            // Dice results
            dice1Value = bundle.getInt("FIRST", 1);
            dice2Value = bundle.getInt("SECOND", 2);
            dice3Value = bundle.getInt("THERD", 3);

            diceImage.setImageResource(diceFaceResource(dice1Value));
            diceImage2.setImageResource(diceFaceResource(dice2Value));
            diceImage3.setImageResource(diceFaceResource(dice3Value));

            // Restore holds
            if (stateHolder != null) {
                // Holds for dice 4 to 6 are restored as well, so all seven flags saved by
                // onSaveInstanceState come back.
                stateHolder.setPrefHold(bundle.getBoolean("HOLDSWITCH", false));
                stateHolder.setPrefHoldD1(bundle.getBoolean("HOLD1", false));
                stateHolder.setPrefHoldD2(bundle.getBoolean("HOLD2", false));
                stateHolder.setPrefHoldD3(bundle.getBoolean("HOLD3", false));
                stateHolder.setPrefHoldD4(bundle.getBoolean("HOLD4", false));
                stateHolder.setPrefHoldD5(bundle.getBoolean("HOLD5", false));
                stateHolder.setPrefHoldD6(bundle.getBoolean("HOLD6", false));
            }
            // Redraws icons and hold markers from the restored flags; any error leaves the
            // defaults in place.
            refreshControls();
        } catch (Throwable ignored) {
            // best-effort restore; defaults remain
        }
    }

    // Picks new values for the dice that are not held, stores them and updates the ad break
    public final void showRollResult() {
        try {
            // A held die keeps the face the last roll stored in preferences; a free die gets a new
            // random face and its image.
            if (isHoldDice1()) {
                dice1Value = stateHolder != null
                        ? ((SharedPreferences) stateHolder.payload).getInt("last_num_dice31", 1) : 1;
            } else {
                dice1Value = DiceRandomHolder.random.nextFace();
                diceImage.setImageResource(diceFaceResource(dice1Value));
            }
            if (isHoldDice2()) {
                dice2Value = stateHolder != null
                        ? ((SharedPreferences) stateHolder.payload).getInt("last_num_dice32", 2) : 1;
            } else {
                dice2Value = DiceRandomHolder.random.nextFace();
                diceImage2.setImageResource(diceFaceResource(dice2Value));
            }
            if (isHoldDice3()) {
                dice3Value = stateHolder != null
                        ? ((SharedPreferences) stateHolder.payload).getInt("last_num_dice33", 3) : 1;
            } else {
                dice3Value = DiceRandomHolder.random.nextFace();
                diceImage3.setImageResource(diceFaceResource(dice3Value));
            }

            // Stores all three faces, held or not, under the keys initDiceAndControls reads on the
            // next start; each of the three edits is applied separately and asynchronously.
            if (stateHolder != null) {
                SharedPreferences.Editor editor1 = ((SharedPreferences) stateHolder.payload).edit();
                editor1.putInt("last_num_dice31", dice1Value);
                editor1.apply();
                SharedPreferences.Editor editor2 = ((SharedPreferences) stateHolder.payload).edit();
                editor2.putInt("last_num_dice32", dice2Value);
                editor2.apply();
                SharedPreferences.Editor editor3 = ((SharedPreferences) stateHolder.payload).edit();
                editor3.putInt("last_num_dice33", dice3Value);
                editor3.apply();
            }

            // Example: faces 2, 5 and 6 show a sum of 13.
            binding.sumText.setText(String.valueOf(dice1Value + dice2Value + dice3Value));

            // Roll-break ads run only for non-subscribers once the manager is ready; a disabled
            // manager is wound down through advanceAdBreak and the method returns.
            if (!isSubscribed() && adBreakReady) {
                if (!adBreak.isEnabled()) {
                    advanceAdBreak();
                    return;
                }
                if (adBreak.isAdLoaded()) {
                    long now = SystemClock.elapsedRealtime();
                    long interval = adBreak.getBreakIntervalMs();
                    // With an ad loaded, a control mark of 1 turns into 0 once active time reaches
                    // the break interval, and a mark of 0 then calls showAd. Example: interval 60
                    // 000 ms and active time 75 000 ms turn mark 1 into 0 and show the ad.
                    if ((stateHolder != null ? stateHolder.computeActiveTime(now) : 0L) >= interval) {
                        if (stateHolder != null && stateHolder.getControlMark() == 1) {
                            stateHolder.setControlMark(0);
                        }
                    }
                    if (stateHolder != null && stateHolder.getControlMark() == 0) {
                        if (adManager != null) {
                            adManager.showAd();
                        }
                    }
                } else {
                    // Without a loaded ad the manager is refreshed, the roll button re-enabled and
                    // the mark set to 1, so a later loaded ad waits for the interval again.
                    adBreak.refreshState();
                    if (!binding.rollButton.isEnabled()) {
                        binding.rollButton.setEnabled(true);
                    }
                    if (stateHolder == null || stateHolder.getControlMark() != 1) {
                        if (stateHolder != null) stateHolder.setControlMark(1);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the faces fall back to 1 each and the sum shows 3; the dice images
            // are left as they are.
            dice1Value = 1;
            dice2Value = 1;
            dice3Value = 1;
            binding.sumText.setText(String.valueOf(3));
        }
    }

    /**
     * Resets the roll button background, then maps the stored index: 1 white, 2 green, 3 light
     * blue, 4 dark blue, 5 red, 6 purple; null or any other value gives the blank theme. Errors
     * are ignored.
     */
    public final void applyTheme() {
        try {
            binding.rollButton.setBackgroundResource(R.drawable.button_roll_bg);

            Integer colorPr = stateHolder != null ? stateHolder.getColorBgPr() : null;
            if (colorPr != null && colorPr == 1) {
                applyWhiteTheme();
            } else if (colorPr != null && colorPr == 2) {
                applyGreenTheme();
            } else if (colorPr != null && colorPr == 3) {
                applyBlueLightTheme();
            } else if (colorPr != null && colorPr == 4) {
                applyBlueDarkTheme();
            } else if (colorPr != null && colorPr == 5) {
                applyRedTheme();
            } else if (colorPr != null && colorPr == 6) {
                applyPurpleTheme();
            } else {
                applyBlankTheme();
            }
        } catch (Throwable ignore) {}
    }

    /**
     * Each listener receives this activity and a distinct index from 0 to 15 for its control.
     */
    public final void setClickListeners() {
        binding.rollButton.setOnClickListener(new ButtonClickListener(this, 0));

        // Dice taps
        diceImage.setOnClickListener(new ButtonClickListener(this, 1));
        diceImage2.setOnClickListener(new ButtonClickListener(this, 2));
        diceImage3.setOnClickListener(new ButtonClickListener(this, 3));

        binding.minusButton.setOnClickListener(new ButtonClickListener(this, 4));
        binding.plusButton.setOnClickListener(new ButtonClickListener(this, 5));

        binding.appBar.captionButton.setOnClickListener(new ButtonClickListener(this, 6));
        binding.appBar.soundButton.setOnClickListener(new ButtonClickListener(this, 7));
        binding.appBar.blurButton.setOnClickListener(new ButtonClickListener(this, 8));

        binding.holdSwitchMain.setOnClickListener(new ButtonClickListener(this, 9));

        // Price wall buttons
        binding.payWall.closeButton.setOnClickListener(new ButtonClickListener(this, 10));
        ((TextView) binding.payWall.continueButton).setOnClickListener(new ButtonClickListener(this, 11));
        binding.payWall.restoreButton.setOnClickListener(new ButtonClickListener(this, 12));
        binding.payWall.termsButton.setOnClickListener(new ButtonClickListener(this, 13));
        binding.payWall.privacyButton.setOnClickListener(new ButtonClickListener(this, 14));

        // App bar close button
        binding.appBar.removeAdsButton.setOnClickListener(new ButtonClickListener(this, 15));
    }

    /**
     * Sets up in dependency order: views and stored state, then dice and controls (which need
     * both), click listeners and saved state (which need the dice views), then the roll-break
     * manager, session timers and ad manager, and last a pre-draw listener on the decor view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // UI
            initViews();

            // Dice components
            initDiceAndControls();

            // Sensor assembly
            try {
                // A failed sensor lookup is swallowed, leaving sensorManager null and the tuning
                // values unset.
                Object ss = getSystemService(Context.SENSOR_SERVICE);
                sensorManager = (SensorManager) ss;
                shakeThreshold = 10.0f;
                gravity = SensorManager.GRAVITY_EARTH;
                maxAcceleration = SensorManager.GRAVITY_EARTH;
            } catch (Throwable ignore) {}

            setClickListeners();

            // Restore state from savedInstanceState (dice results & holds)
            restoreState(savedInstanceState);

            // Roll break ads
            Context appCtx = getApplicationContext();
            App app = (App) appCtx;
            adBreak = new AdBreakManager(
                    Objects.requireNonNull(getApplicationContext()),
                    Objects.requireNonNull(getString(R.string.admob_interstitial_rollbreak)),
                    app.getAdConfig()
            );

            // The manager is told whether consent is required before start is called.
            boolean needsConsent = AppFlags.requiresConsent();
            adBreak.setConsentRequired(needsConsent);

            adBreak.start();

            // Session timing
            long now = SystemClock.elapsedRealtime();
            // After the timer check, a control mark of -1 is turned into 1.
            if (stateHolder != null) stateHolder.checkTimerState(now);

            if (stateHolder != null && stateHolder.getControlMark() == -1) {
                stateHolder.setControlMark(1);
            }
            // Runs after adBreak exists, so the computed time also reaches the manager.
            updateSessionTimers(now);

            // AdManager
            initAdManager();

            ActivityThreeTask fallback = new ActivityThreeTask(this, 0);
            View decor = getWindow().getDecorView();
            // The pre-draw listener receives the decor view and the fallback task.
            decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeListener(decor, fallback, 4));

        } catch (Exception e) {
            // On any failure a bare layout is inflated so the screen is not empty; if even that
            // fails, that error is recorded and the activity finishes. The original error is
            // recorded in both cases.
            try {
                // Ensure that at least the default layout is set
                binding = ActivityThreeBinding.inflate(getLayoutInflater());
                setContentView(binding.rootView);
            } catch (Exception fallbackError) {
                CrashReporter.getInstance().recordException(fallbackError);

                finish();
            }

            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * A failed menu inflate still returns the superclass result.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu, menu);
            return super.onCreateOptionsMenu(menu);
        } catch (Throwable e) {
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Cancels the job, every tracked task and both timeouts, releases the ad manager, dismisses
     * the helper only if it was created, unregisters the sensor, removes the roll follow-up,
     * clears holds, destroys the banner and releases the sound SDK if retained; the steps that can
     * throw each have their own try, so one failure does not skip the rest.
     */
    @Override
    public final void onDestroy() {
        JobHandle job = isAlive;
        if (job != null) {
            job.cancel(null);
        }
        isAlive = null;
        for (Runnable r : pendingTasks) adHandler.removeCallbacks(r);
        pendingTasks.clear();
        if (fullScreenTimeoutTask != null) {
            mainHandler.removeCallbacks(fullScreenTimeoutTask);
        }
        fullScreenTimeoutTask = null;
        if (interstitialTimeoutTask != null) {
            mainHandler.removeCallbacks(interstitialTimeoutTask);
        }
        interstitialTimeoutTask = null;

        if (adManager != null) {
            try { adManager.release(); } catch (Throwable ignore) {}
        }

        if (adsHelper.isInitialized()) {
            try { getRateDialog().dismiss(); } catch (Throwable ignore) {}
        }

        try {
            sensorManager.unregisterListener(sensorListener);
        } catch (Throwable ignore) {}

        if (blurTask != null) {
            blurHandler.removeCallbacks(blurTask);
        }

        try { resetHoldFlags(); } catch (Throwable ignore) {}
        try { destroyBannerAd(); } catch (Throwable ignore) {}

        if (blurInitialized) {
            try { AdsSdk.INSTANCE.release(); } catch (Throwable ignore) {}
            blurInitialized = false;
        }

        super.onDestroy();
    }

    /**
     * Rate me loads its interstitial when allowed and shows the dialog either way; theme items map
     * to indexes 1 to 6; unknown ids and any thrown error go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            boolean isHandled = true;
            int itemId = item.getItemId();

            if (itemId == R.id.remove_ads_id){
                openPayWall();
            } else if (itemId == R.id.rate_me_id) {
                if (canShowRateMe()) {
                    loadRateMeInterstitial(buildAdRequest());
                }

                getRateDialog().show();
            } else if (itemId == R.id.share_id) {
                ShareHelper.shareApp(getRateDialog());
            } else if (itemId == R.id.other_apps_id) {
                getRateDialog().openPlayStore();
            } else if (itemId == R.id.bg_white_id){
                setThemeIndex(1);
            } else if (itemId == R.id.bg_green_id){
                setThemeIndex(2);
            } else if (itemId == R.id.bg_blue_light_id){
                setThemeIndex(3);
            } else if (itemId == R.id.bg_blue_dark_id) {
                setThemeIndex(4);
            } else if (itemId == R.id.bg_red_id) {
                setThemeIndex(5);
            } else if (itemId == R.id.bg_purple_id) {
                setThemeIndex(6);
            } else if (itemId == R.id.pro_id) {
                ShareHelper.openMarket(getRateDialog());
            } else if (itemId == R.id.manage_subscriptions_id) {
                getRateDialog().openSubscriptions();
            } else {
                isHandled = super.onOptionsItemSelected(item);
            }

            return isHandled;
        } catch (Throwable e) {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Session timers are updated before the superclass pause, then the banner is paused and sensor
     * updates stop.
     */
    @Override
    public final void onPause() {
        // Session timing
        long now = SystemClock.elapsedRealtime();
        if (stateHolder != null) stateHolder.updateSessionTimer(now);
        updateSessionTimers(now);

        super.onPause();

        try {
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
            sensorManager.unregisterListener(sensorListener);
        } catch (Throwable ignore) {}
    }

    /**
     * Registers the accelerometer at normal rate when the device has one, starts a session and
     * feeds the timers, then checks subscription, ad-break gate changes, the banner and
     * interstitials in that order; an error stops the rest silently.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }

            long now = SystemClock.elapsedRealtime();
            if (stateHolder != null) stateHolder.startSession(now);
            updateSessionTimers(now);

            // refreshSubscriptionState can hide the ad container, and refreshBannerIfNeeded then
            // finds it invisible and loads nothing.
            refreshSubscriptionState();
            checkAdBreakChange();
            refreshBannerIfNeeded();
            onResumeAds();
        } catch (Exception ignore) {}
    }

    /**
     * Saves the faces and seven hold flags under the keys restoreState reads; without stateHolder
     * every hold is saved as false.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // Dice results
            outState.putInt("FIRST", dice1Value);
            outState.putInt("SECOND", dice2Value);
            outState.putInt("THERD", dice3Value);

            // Holds
            boolean holdSwitch = stateHolder != null && stateHolder.isPrefHold();
            boolean hold1 = stateHolder != null && stateHolder.isPrefHoldD1();
            boolean hold2 = stateHolder != null && stateHolder.isPrefHoldD2();
            boolean hold3 = stateHolder != null && stateHolder.isPrefHoldD3();
            boolean hold4 = stateHolder != null && stateHolder.isPrefHoldD4();
            boolean hold5 = stateHolder != null && stateHolder.isPrefHoldD5();
            boolean hold6 = stateHolder != null && stateHolder.isPrefHoldD6();

            outState.putBoolean("HOLDSWITCH", holdSwitch);
            outState.putBoolean("HOLD1", hold1);
            outState.putBoolean("HOLD2", hold2);
            outState.putBoolean("HOLD3", hold3);
            outState.putBoolean("HOLD4", hold4);
            outState.putBoolean("HOLD5", hold5);
            outState.putBoolean("HOLD6", hold6);

        } catch (Throwable ignore) {}
    }

    /**
     * Binds the dice views and shows the faces stored by the last roll (defaults 1, 2, 3), applies
     * the theme, clears holds, copies preferences into fields, and prepares a hidden pay wall in
     * the loading state.
     */
    public final void initDiceAndControls() {
        diceImage  = binding.dice1;
        diceImage2 = binding.dice2;
        diceImage3 = binding.dice3;

        if (stateHolder != null) {
            SharedPreferences prefs = (SharedPreferences) stateHolder.payload;
            // The shown faces are also the ones a rotation keeps (onSaveInstanceState saves them).
            int p = prefs.getInt("last_num_dice31", 1);
            dice1Value = p;
            diceImage.setImageResource(diceFaceResource(p));

            p = prefs.getInt("last_num_dice32", 2);
            dice2Value = p;
            diceImage2.setImageResource(diceFaceResource(p));

            p = prefs.getInt("last_num_dice33", 3);
            dice3Value = p;
            diceImage3.setImageResource(diceFaceResource(p));
        }

        // Apply background theme
        applyTheme();

        // Holds default off (also hide hold icons)
        resetHoldFlags();

        // Preference copies; refreshControls then redraws the app bar icons and hold markers from
        // them.
        if (stateHolder != null) {
            captionsEnabled = stateHolder.isPrefSum();

            stateHolder.readPrefVoice();

            prefShake = stateHolder.isPrefShake();

            soundState = stateHolder.isSound() ? 1 : 0;
            blurState  = stateHolder.isEffect() ? 1 : 0;

            refreshControls();
        }

        // Price wall prepared in hidden state
        binding.payWallScroll.setVisibility(View.GONE);
        // The pay wall starts hidden and in LOADING, so the first openPayWall shows the spinner
        // until prices arrive.
        binding.payWall.root.setVisibility(View.GONE);
        setPriceState(PriceState.LOADING, null);
    }

    /** Whether an interstitial may be loaded or shown now. */
    public final boolean canShowInterstitial() {
        // Checks in order: page-change setting on, not subscribed, consent, app ads flag, activity
        // alive; the first failing check returns false.
        App app = (App) getApplication();

        if (stateHolder == null || !stateHolder.isInterOnPageChange()) return false;

        if (isSubscribed()) return false;

        if (!isConsentGranted()) return false;

        if (!app.adsEnabled) return false;

        if (!isActive()) return false;

        return true;
    }

    /** Whether a Rate Me interstitial may be loaded now. */
    public final boolean canShowRateMe() {
        // Same gates as canShowInterstitial, but keyed on the rate setting instead of the
        // page-change setting.
        App app = (App) getApplication();

        if (isSubscribed()) return false;

        if (stateHolder == null || !stateHolder.isInterOnRate()) return false;

        if (!isConsentGranted()) return false;

        if (!app.adsEnabled) return false;

        if (!isActive()) return false;

        return true;
    }

    /**
     * Shows the ad container and remove-ads button, then for subscribers hides them again through
     * closeAdOverlay; for others a price load starts and its result goes to the callback.
     */
    public final void checkPriceThenShow() {
        try {
            binding.adViewContainer.setVisibility(View.VISIBLE);
            binding.appBar.removeAdsButton.setVisibility(View.VISIBLE);

            // Subscribers get the ads hidden again instead of a price load.
            if (isSubscribed()) {
                closeAdOverlay();
            } else {
                new PriceLoader(this).load(
                        new ActivityCallback(this, 2)
                );
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The price request runs only on the first call, but the pay wall is shown on every call.
     */
    public final void openPayWall() {
        loadPrices();

        binding.payWall.root.setVisibility(View.VISIBLE);
        binding.payWallScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Makes all three dice visible, resets free dice to the empty face, then fades, spins and
     * flies them in; held dice keep their face and position.
     */
    public final void animateDiceRoll() {
        ImageView die1 = diceImage;
        ImageView die2 = diceImage2;
        ImageView die3 = diceImage3;
        die1.setVisibility(View.VISIBLE);
        die2.setVisibility(View.VISIBLE);
        die3.setVisibility(View.VISIBLE);

        safeResetDiceIcons();
        safeFade(die1, die2, die3);
        safeShake(die1, die2, die3);
        safeFly  (die1, die2, die3);
        try {
            if (!isHoldDice1() && diceImageAnimation1 != null) diceImageAnimation1.start();
            if (!isHoldDice2() && diceImageAnimation2 != null) diceImageAnimation2.start();
            if (!isHoldDice3() && diceImageAnimation3 != null) diceImageAnimation3.start();
        } catch (Throwable ignore) {}
    }

    /**
     * Fades each free die from transparent to opaque over one second.
     */
    private void safeFade(final ImageView a, final ImageView b, final ImageView c) {
        try {
            if (!isHoldDice1()) {
                ObjectAnimator fade1 = ObjectAnimator.ofFloat(a, View.ALPHA, 0f, 1f);
                fade1.setDuration(1000);
                fade1.start();
            }
            if (!isHoldDice2()) {
                ObjectAnimator fade2 = ObjectAnimator.ofFloat(b, View.ALPHA, 0f, 1f);
                fade2.setDuration(1000);
                fade2.start();
            }
            if (!isHoldDice3()) {
                ObjectAnimator fade3 = ObjectAnimator.ofFloat(c, View.ALPHA, 0f, 1f);
                fade3.setDuration(1000);
                fade3.start();
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Spins each free die three full turns (1080 degrees) back to 0 over one second; the first die
     * turns the other way from the other two.
     */
    private void safeShake(final ImageView a, final ImageView b, final ImageView c) {
        try {
            if (!isHoldDice1()) {
                ObjectAnimator spin1 = ObjectAnimator.ofFloat(a, View.ROTATION, -1080f, 0f);
                spin1.setDuration(1000);
                spin1.setInterpolator(new AccelerateInterpolator());
                spin1.start();
            }
            if (!isHoldDice2()) {
                ObjectAnimator spin2 = ObjectAnimator.ofFloat(b, View.ROTATION, 1080f, 0f);
                spin2.setDuration(1000);
                spin2.setInterpolator(new AccelerateInterpolator());
                spin2.start();
            }
            if (!isHoldDice3()) {
                ObjectAnimator spin3 = ObjectAnimator.ofFloat(c, View.ROTATION, 1080f, 0f);
                spin3.setDuration(1000);
                spin3.setInterpolator(new AccelerateInterpolator());
                spin3.start();
            }

        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Eight start offsets: four 600-unit moves along one axis and four 800-unit diagonals. Each
     * free die draws its own random offset, so two dice can share one.
     */
    private void safeFly(final ImageView a, final ImageView b, final ImageView c) {
        try {
            List deltas = Lists.listOf(new FloatPair[] {
                    new FloatPair(-600f, 0f),
                    new FloatPair(600f, 0f),
                    new FloatPair(0f, -600f),
                    new FloatPair(0f, 600f),
                    new FloatPair(-800f, -800f),
                    new FloatPair(800f, -800f),
                    new FloatPair(-800f, 800f),
                    new FloatPair(800f, 800f)
            });
            if (!isHoldDice1()) {
                DiceRandomHolder random = DiceRandomHolder.random;
                FloatPair d = (FloatPair) ListUtils.randomElement(deltas);
                animateFlyOff(a, ((Number) d.first).floatValue(), ((Number) d.second).floatValue());
            }
            if (!isHoldDice2()) {
                DiceRandomHolder random = DiceRandomHolder.random;
                FloatPair d = (FloatPair) ListUtils.randomElement(deltas);
                animateFlyOff(b, ((Number) d.first).floatValue(), ((Number) d.second).floatValue());
            }
            if (!isHoldDice3()) {
                DiceRandomHolder random = DiceRandomHolder.random;
                FloatPair d = (FloatPair) ListUtils.randomElement(deltas);
                animateFlyOff(c, ((Number) d.first).floatValue(), ((Number) d.second).floatValue());
            }

        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Clears the hold switch and the three die holds and hides their markers; holds 4 to 6 stay as
     * stored.
     */
    public final void resetHoldFlags() {
        // Keep the stored holds off (state holder + icon visibility).
        if (stateHolder != null) {
            stateHolder.setPrefHold(false);
            stateHolder.setPrefHoldD1(false);
            stateHolder.setPrefHoldD2(false);
            stateHolder.setPrefHoldD3(false);
        }
        binding.holdDice1.setVisibility(View.INVISIBLE);
        binding.holdDice2.setVisibility(View.INVISIBLE);
        binding.holdDice3.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops whichever frame animations are assigned; errors are ignored.
     */
    public final void stopDiceAnimations() {
        try {
            if (diceImageAnimation1 != null) diceImageAnimation1.stop();
            if (diceImageAnimation2 != null) diceImageAnimation2.stop();
            if (diceImageAnimation3 != null) diceImageAnimation3.stop();
        } catch (Throwable ignore) {}
    }

    /**
     * Consent counts as granted when the app does not require it; when it does, a stateHolder
     * reporting consent is needed, so a missing stateHolder means no consent.
     */
    public final boolean isConsentGranted() {
        boolean needsConsent = AppFlags.requiresConsent();
        if (needsConsent) {
            boolean prs =
                    (stateHolder != null && stateHolder.isConsentGiven());
            if (!prs) return false;
        }
        return true;
    }

    /**
     * An enabled manager loads and refreshes an ad, only with the app ads flag on. A disabled one
     * triggers release of the ad manager if it exists, or else re-enables the roll button, turns
     * mark -1 into 1 and resets the manager; either way it is then stopped and the mark left at 1.
     */
    public final void advanceAdBreak() {
        final AdBreakManager m = adBreak;

        if (m.isEnabled()) {
            if (((App) getApplication()).adsEnabled) {
                m.loadAd();
                m.refreshState();
            }
            return;
        }

        if (adManager != null) {
            adManager.release();
        } else {
            binding.rollButton.setEnabled(true);
            if (stateHolder != null && stateHolder.getControlMark() == -1) {
                stateHolder.setControlMark(1);
            }

            m.reset();
        }

        m.stop();
        if (stateHolder == null || stateHolder.getControlMark() != 1) {
            if (stateHolder != null) stateHolder.setControlMark(1);
        }
    }

    /**
     * Without stateHolder nothing happens; otherwise the timer state is checked against the given
     * clock, the computed value is stored as the start time and passed to the ad-break manager
     * once it exists.
     */
    public final void updateSessionTimers(long nowMs) {
        if (stateHolder == null) return;

        stateHolder.checkTimerState(nowMs);

        long activeNow = stateHolder.computeRemaining(nowMs);

        stateHolder.setStartedAt(activeNow);

        // Feed the ad break manager.
        if (adBreak != null) adBreak.setElapsed(activeNow);
    }

    /**
     * Dark blue shares the light gray sum text with red and purple; green uses a lighter shade.
     */
    public final void applyBlueDarkTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
        binding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar);
        binding.bottomNav.setBackgroundResource(R.color.bg_blue_dark_bar);
        binding.minusButton.setBackgroundResource(R.color.bg_blue_dark_bar);
        binding.plusButton.setBackgroundResource(R.color.bg_blue_dark_bar);
    }

    /**
     * Redraws the sound, effect and caption icons from the fields, shows or hides the sum row,
     * then syncs the hold switch and each die's marker.
     */
    public final void refreshControls() {
        binding.appBar.soundButton.setImageResource(
                soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
        binding.appBar.blurButton.setImageResource(
                blurState  == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
        if (captionsEnabled) {
            binding.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24);
            binding.summaryContainer.setVisibility(View.VISIBLE);
        } else {
            binding.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
            binding.summaryContainer.setVisibility(View.GONE);
        }
        // The switch is synced first, so turning hold mode off clears the die holds before the
        // markers are drawn.
        updateHoldSwitch();
        binding.holdDice1.setVisibility(isHoldDice1() ? View.VISIBLE : View.INVISIBLE);
        binding.holdDice2.setVisibility(isHoldDice2() ? View.VISIBLE : View.INVISIBLE);
        binding.holdDice3.setVisibility(isHoldDice3() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Light blue uses the same darker gray sum text as the white and blank themes.
     */
    public final void applyBlueLightTheme() {
        binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light);
        binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
        binding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_light_bar);
        binding.bottomNav.setBackgroundResource(R.color.bg_blue_light_bar);
        binding.minusButton.setBackgroundResource(R.color.bg_blue_light_bar);
        binding.plusButton.setBackgroundResource(R.color.bg_blue_light_bar);
    }
}
