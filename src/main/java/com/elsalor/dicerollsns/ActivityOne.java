/*
 * Runs a one-die roll screen with its settings, purchase panel and ads. onCreate calls
 * setupWindow, which creates the binding, settings and billing, then initViews, which sets
 * diceImage and the saved face, and then setClickListeners, which needs diceImage; changing this
 * order makes the binding or diceImage checks throw. A roll goes through tryStartRoll (debounce),
 * playRollFeedback (sound, effect, one-second animations and a posted task) and rollDice (new
 * face, persisted, optional roll-break reward ad). The StateHolder in settings is the shared store
 * for sound, effect, theme, consent, premium and timer state. Banner, interstitial, rate-me and
 * roll-break ads each check the isPremium, areAdsAllowed and App.adsEnabled gates and keep their
 * own in-flight flags; the lifecycle methods update timers, register the sensor and remove posted
 * work.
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
import android.widget.ProgressBar;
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
import unnamed.ActivityLayoutBinding;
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
import unnamed.ViewCompatStorage;
import unnamed.DiceRandomHolder;
import unnamed.BaseActivity;
import unnamed.ListUtils;
import unnamed.ThemeHelper;
import unnamed.Lists;
import unnamed.ContextCompat;
import unnamed.StateHolder;
import unnamed.InsetsListener;
import unnamed.AnimatorUpdateListener;
import unnamed.AdRetryTask;
import unnamed.ShareHelper;
import unnamed.AdBreakManager;
import unnamed.LazyHolder;
import unnamed.ListFactory;
import unnamed.ActivityOneClickListener;
import unnamed.WindowController;
import unnamed.ViewFinder;
import unnamed.FloatPair;
import unnamed.PriceQueryCallback;
import unnamed.Intrinsics;
import unnamed.JobHandle;
import unnamed.ActionRunner;
import unnamed.ActivityOneAction;
import unnamed.ActivityOneCallback;
import unnamed.PriceState;
import unnamed.InterstitialLoadCallback;
import unnamed.AdsSdk;

public final class ActivityOne extends BaseActivity {

  public static final int DEFAULT_STATE = 0;
  /**
   * Main-looper handler for interstitialTimeout retries; onDestroy also removes pendingRunnable
   * from it.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Face value currently shown, starting at 3. initViews replaces it with the value saved under
   * "last_num_dice11", restoreState with the bundle value under "FIRST", and rollDice with each
   * new roll.
   */
  public int diceCount = 3;

  public ActivityLayoutBinding binding;

  public ImageView diceImage;
  public AnimationDrawable diceAnimation;

  public SensorManager sensorManager;
  /**
   * Set to 10 in onCreate and not read anywhere else in this class.
   */
  public float shakeThreshold;
  /**
   * Both gravity fields start at standard gravity (9.80665 m/s²) in onCreate; neither is read
   * anywhere else in this class.
   */
  public float gravity;
  public float gravityReference;

  /**
   * Runs the post-roll task and the delayed intent handling; onDestroy removes rollRunnable from
   * it.
   */
  public final Handler uiHandler = new Handler(Looper.getMainLooper());
  public final Handler animHandler = new Handler(Looper.getMainLooper());
  /**
   * Every runnable posted by postDelayedCallback is recorded here so onDestroy can remove each one
   * from animHandler before the activity goes away.
   */
  public final ArrayList<Runnable> pendingCallbacks = new ArrayList<>(8);

  /**
   * Read from the sum preference; it controls whether captionView is shown and whether resultText
   * zooms on a roll.
   */
  public boolean captionsOn;
  public boolean vibrateEnabled;

  public BillingManager billing;
  /**
   * Set to true by loadPrice before the billing query; while it stays true, further loadPrice
   * calls return without querying again.
   */
  public volatile boolean priceLoading;
  public PriceState priceState = PriceState.LOADING;

  public AdView bannerView;
  /**
   * True once loadAd has been called for the current banner. It goes back to false if the load
   * throws or destroyBanner runs, so it does not mean an ad is displayed.
   */
  public boolean bannerLoaded;
  public boolean bannerVisible;
  /**
   * Width in dp of the last banner request; loadBanner skips a reload when the new width matches
   * and bannerLoaded is true.
   */
  public int bannerWidthDp;

  public InterstitialAd interstitialAd;
  public boolean interstitialLoading;
  /**
   * elapsedRealtime of the last interstitial load attempt, used for the 15-second throttle.
   */
  public long lastInterstitialTime;

  public InterstitialAd rateMeAd;
  public boolean rateMeLoading;
  /**
   * Same 15-second throttle as lastInterstitialTime, kept separately so rate-me loads don't block
   * page-change loads.
   */
  public long lastRateMeTime;

  public JobHandle pendingJob;
  public ActionRunner pendingRunnable;
  public AdRetryTask rollRunnable;
  /**
   * Retry task posted 30 seconds after a synchronous interstitial load failure; it is cleared
   * before each new load so at most one retry is queued.
   */
  public AdRetryTask interstitialTimeout;

  /**
   * Guards AdsSdk.retain so initAudio retains once per activity; onDestroy releases only when it
   * is true.
   */
  public boolean soundLoaded;
  /**
   * uptimeMillis of the last sound played; sounds closer together than 35 ms are dropped.
   */
  public long lastSoundTime;

  /**
   * Set by tryStartRoll; while true, further rolls are refused. In this class it is cleared only
   * when playRollFeedback catches an exception.
   */
  public boolean rollInProgress;
  public long lastRollTime;

  public final SensorListener sensorListener = new SensorListener(this, 2);

  public AdBreakManager adBreak;
  public StateHolder settings;
  /**
   * Volatile gate for roll-break ad work: showInterstitialIfReady, updateAdBreak and rollDice skip
   * the adBreak paths while it is false.
   */
  public volatile boolean adBreakActive;
  /**
   * The ads-allowed and premium values last applied to adBreak. Both start as null, so the first
   * comparison in updateAdBreak cannot match a boolean.
   */
  public Boolean lastAdsAllowed;
  public Boolean lastPremium;

  public AdManager rewardFlow;

  public final LazyList diceIds;
  public final LazyHolder shareHelperLazy;

  /**
   * Both members are lazy. diceIds is built on first getValue from a ListFactory, and the share
   * helper is built on first getShareHelper through ActivityOneAction mode 1. LazyMode.NONE is
   * passed to ViewFinder.lazy.
   */
  public ActivityOne() {
    ListFactory factory = new ListFactory(2);
    diceIds = new LazyList(factory);
    ActivityOneAction action = new ActivityOneAction(this, 1);
    shareHelperLazy = ViewFinder.lazy(LazyMode.NONE, action);
  }

  // Drawable ids of the dice faces; 1 and any other value share the default face.
  public static int getDiceIconRes(int face) {
    switch (face) {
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
   * Returns the single banner AdView and makes sure it sits in bannerContainer. An existing view
   * with no parent is re-added after the container is cleared. An existing view that has a parent
   * is returned untouched. Otherwise a new view gets the unit id, is added and is stored in
   * bannerView.
   */
  public static final AdView getOrCreateBanner(ActivityOne activity) {
    AdView existing = activity.bannerView;
    if (existing != null) {
      if (existing.getParent() == null) {
        ActivityLayoutBinding binding = activity.binding;
        if (binding != null) {
          // Focus is moved out of the container before removeAllViews so that no focused child is
          // removed while it still holds focus.
          activity.hideKeyboardFrom(binding.bannerContainer);
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
        ActivityLayoutBinding binding2 = activity.binding;
        if (binding2 != null) {
          binding2.bannerContainer.removeAllViews();
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
        ActivityLayoutBinding binding3 = activity.binding;
        if (binding3 != null) {
          binding3.bannerContainer.addView(existing);
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
      }
      return existing;
    }

    AdView created = new AdView(activity);
    created.setAdUnitId(activity.getString(R.string.admob_banner_key_1));
    // Blocks the ad's child views from taking focus.
    created.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    ActivityLayoutBinding binding = activity.binding;
    if (binding != null) {
      activity.hideKeyboardFrom(binding.bannerContainer);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding2 = activity.binding;
    if (binding2 != null) {
      binding2.bannerContainer.removeAllViews();
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding3 = activity.binding;
    if (binding3 != null) {
      binding3.bannerContainer.addView(created);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    activity.bannerView = created;
    return created;
  }

  /**
   * Applies one price state to the purchase panel. LOADING shows only the progress bar and
   * disables the button at 0.6 alpha. LOADED shows the price views and the price text. FAILED
   * hides both and shows the retry label on an enabled button at full alpha. The status line is
   * always made visible.
   */
  public final void updatePriceUi(PriceState state, String priceText) {
    priceState = state;

    boolean loaded = state == PriceState.LOADED;

    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      ((TextView) binding.purchase.priceText).setVisibility(loaded ? View.VISIBLE : View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      ((TextView) binding2.purchase.priceNote).setVisibility(loaded ? View.VISIBLE : View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding3 = this.binding;
    if (binding3 != null) {
      ((ProgressBar) binding3.purchase.progressBar).setVisibility(state == PriceState.LOADING ? View.VISIBLE : View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    // Only LOADING disables the button. A FAILED panel stays clickable so the user can retry.
    boolean enabled = state != PriceState.LOADING;
    int textRes = (state == PriceState.FAILED) ? R.string.retry : R.string.p_btnContinue;
    ActivityLayoutBinding binding4 = this.binding;
    if (binding4 != null) {
      TextView btn = (TextView) binding4.purchase.continueButton;
      btn.setText(getString(textRes));
      btn.setEnabled(enabled);
      btn.setClickable(enabled);
      btn.setAlpha(enabled ? 1.0f : 0.6f);
      ActivityLayoutBinding binding5 = this.binding;
      if (binding5 != null) {
        TextView priceTextView = (TextView) binding5.purchase.statusText;
        priceTextView.setVisibility(View.VISIBLE);
        int ordinal = state.ordinal();
        String status;
        // Ordinals 0, 1 and 2 map to the loading text, the given price text and the failure text.
        // Any other ordinal reports through ErrorLogger and returns before setText, so the
        // previous status text stays.
        if (ordinal == 0) {
          status = getString(R.string.loading_price);
        } else if (ordinal == 1) {
          // A LOADED state with a null priceText shows an empty status line instead of failing.
          status = priceText != null ? priceText : "";
        } else if (ordinal == 2) {
          status = getString(R.string.price_load_failed);
        } else {
          ErrorLogger.report();
          return;
        }
        priceTextView.setText(status);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Starts two parallel one-second accelerating animators that run the given start offsets down to
   * 0. Each AnimatorUpdateListener gets the dice view and its own mode number (4 for the first, 5
   * for the second). Any throwable is swallowed so that a failed animation never interrupts a
   * roll.
   */
  public static void animateDiceOffset(
      ImageView dice, float startX, float startY) {
    try {
      ValueAnimator animX =
          ValueAnimator.ofFloat(startX, 0f);
      animX.setDuration(1000L);
      animX.setInterpolator(new AccelerateInterpolator());
      animX.addUpdateListener(new AnimatorUpdateListener(dice, 4));

      ValueAnimator animY =
          ValueAnimator.ofFloat(startY, 0f);
      animY.setDuration(1000L);
      animY.setInterpolator(new AccelerateInterpolator());
      animY.addUpdateListener(new AnimatorUpdateListener(dice, 5));

      animX.start();
      animY.start();
    } catch (Throwable ignored) {
    }
  }

  /**
   * Builds the window and the core state in a fixed order: theme before inflation, binding and
   * content view, toolbar, then insets and system-bar handling. Next it creates the analytics
   * instance, settings and billing. Settings is created only here, so every later settings read
   * depends on this method running first.
   */
  public final void setupWindow() {
    ThemeHelper.apply(this);

    binding = ActivityLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.root);

    Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar_id);
    setSupportActionBar(toolbar);

    // Insets and system-bar setup sit in a try that swallows failures, so a failure there never
    // stops settings and billing from being created.
    try {
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        ConstraintLayout root = binding.root;
        InsetsListener insetsListener = new InsetsListener(3);
        WeakHashMap viewMap = ViewCompatStorage.tags;
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      ActivityLayoutBinding binding2 = this.binding;
      if (binding2 != null) {
        binding2.root.requestApplyInsets();
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }

      Window window = getWindow();
      ActivityLayoutBinding binding3 = this.binding;
      if (binding3 != null) {
        ConstraintLayout root = binding3.root;
        KeyboardController controller = new KeyboardController(root);
        int sdk = Build.VERSION.SDK_INT;
        ViewFinder controller2;
        // API 30 and above get WindowController mode 1 (the 35 branch is identical); everything
        // below 30 gets mode 0.
        if (sdk >= 35) {
          controller2 = new WindowController(window, controller, 1);
        } else if (sdk >= 30) {
          controller2 = new WindowController(window, controller, 1);
        } else if (sdk >= 26) {
          controller2 = new WindowController(window, controller, 0);
        } else {
          controller2 = new WindowController(window, controller, 0);
        }
        controller2.hide(2);
        controller2.applyBehavior();
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
    } catch (Throwable ignored) {
    }

    // The instance is created for its side effect and not kept.
    FirebaseAnalytics.getInstance(this);

    settings = new StateHolder(this);
    // BillingManager shares the same StateHolder as the rest of the activity.
    billing = new BillingManager(settings);
  }

  /**
   * Fills in the views from stored state. It caches diceImage, shows the saved face, applies the
   * theme colour, reads the caption, shake, sound and effect preferences into fields and button
   * icons, and hides the purchase panel in its LOADING state. If settings is null, the face, flag
   * and icon steps are skipped and the layout defaults stay.
   */
  public final void initViews() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      diceImage = binding.diceImage;
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }

    if (settings != null) {
      // A missing preference gives face 1, so a first launch shows 1 even though diceCount starts
      // at 3.
      int savedCount = ((SharedPreferences) settings.payload).getInt("last_num_dice11", 1);
      // The shown face is also the one a rotation keeps (onSaveInstanceState saves diceCount).
      diceCount = savedCount;
      ImageView imageView =
          this.diceImage;
      if (imageView == null) {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
      imageView.setImageResource(getDiceIconRes(savedCount));
      ActivityLayoutBinding binding2 = this.binding;
      if (binding2 != null) {
        binding2.resultText.setText(String.valueOf(savedCount));
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
    }
    applyThemeColors();

    if (settings != null) {
      captionsOn = settings.isPrefSum();
      settings.readPrefVoice();
      vibrateEnabled = settings.isPrefShake();

      // A false isSound shows the sound_off icon, and playRollFeedback then skips audio for the
      // same preference.
      boolean soundOn = settings != null && settings.isSound();
      boolean effectOn = settings != null && settings.isEffect();

      ActivityLayoutBinding binding3 = this.binding;
      if (binding3 != null) {
        binding3.appBar.soundButton.setImageResource(soundOn ? R.drawable.sound_on : R.drawable.sound_off);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      ActivityLayoutBinding binding3b = this.binding;
      if (binding3b != null) {
        binding3b.appBar.blurButton.setImageResource(effectOn ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }

      // Caption state drives both the button icon and captionView visibility, so the two always
      // agree after this step.
      if (captionsOn) {
        ActivityLayoutBinding binding4 = this.binding;
        if (binding4 != null) {
          binding4.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24);
          ActivityLayoutBinding binding5 = this.binding;
          if (binding5 != null) {
            binding5.captionView.setVisibility(View.VISIBLE);
          } else {
            Intrinsics.throwUninitialized("binding");
            throw null;
          }
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
      } else {
        ActivityLayoutBinding binding6 = this.binding;
        if (binding6 != null) {
          binding6.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
          ActivityLayoutBinding binding7 = this.binding;
          if (binding7 != null) {
            binding7.captionView.setVisibility(View.GONE);
          } else {
            Intrinsics.throwUninitialized("binding");
            throw null;
          }
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
      }
    }

    ActivityLayoutBinding binding8 = this.binding;
    if (binding8 != null) {
      binding8.purchaseOverlay.setVisibility(View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding9 = this.binding;
    if (binding9 != null) {
      ((ConstraintLayout) binding9.purchase.root).setVisibility(View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    // Starts the panel in LOADING so the continue button is disabled until a price arrives.
    updatePriceUi(PriceState.LOADING, null);

    ActivityLayoutBinding binding10 = this.binding;
    if (binding10 != null) {
      // INVISIBLE keeps the bar's layout space, so the content does not shift when it is shown
      // later.
      binding10.bottomBar.setVisibility(View.INVISIBLE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Attaches a listener to each control. Each listener gets this activity and a distinct index
   * from 0 to 11, and ActivityOneClickListener uses the index to choose the action. diceImage must
   * already be set by initViews, or the diceImage check throws.
   */
  public final void setClickListeners() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.rollButton.setOnClickListener(new ActivityOneClickListener(this, 0));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ImageView imageView =
        this.diceImage;
    if (imageView == null) {
      Intrinsics.throwUninitialized("diceImage");
      throw null;
    }
    imageView.setOnClickListener(new ActivityOneClickListener(this, 1));
    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      binding2.controlBar.setOnClickListener(new ActivityOneClickListener(this, 2));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding3 = this.binding;
    if (binding3 != null) {
      binding3.appBar.captionButton.setOnClickListener(new ActivityOneClickListener(this, 3));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding4 = this.binding;
    if (binding4 != null) {
      binding4.appBar.soundButton.setOnClickListener(new ActivityOneClickListener(this, 4));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding5 = this.binding;
    if (binding5 != null) {
      binding5.appBar.blurButton.setOnClickListener(new ActivityOneClickListener(this, 5));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding6 = this.binding;
    if (binding6 != null) {
      ((ImageView) binding6.purchase.closeButton).setOnClickListener(new ActivityOneClickListener(this, 6));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding7 = this.binding;
    if (binding7 != null) {
      ((TextView) binding7.purchase.continueButton).setOnClickListener(new ActivityOneClickListener(this, 7));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding8 = this.binding;
    if (binding8 != null) {
      ((TextView) binding8.purchase.restoreButton).setOnClickListener(new ActivityOneClickListener(this, 8));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding9 = this.binding;
    if (binding9 != null) {
      ((TextView) binding9.purchase.termsButton).setOnClickListener(new ActivityOneClickListener(this, 9));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding10 = this.binding;
    if (binding10 != null) {
      ((TextView) binding10.purchase.privacyButton).setOnClickListener(new ActivityOneClickListener(this, 10));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding11 = this.binding;
    if (binding11 != null) {
      binding11.appBar.removeAdsButton.setOnClickListener(new ActivityOneClickListener(this, 11));
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Applies the purchase state on resume. A purchased user gets the panel hidden, ads torn down
   * and both cached interstitials dropped, with the ready flag cleared. Otherwise, if
   * bannerVisible is set, the ad container and remove-ads button are shown again and any existing
   * banner is resumed. A null billing throws through the uninitialized check.
   */
  public final void refreshBilling() {
    BillingManager billing = this.billing;
    if (billing != null) {
      if (billing.isPurchased()) {
        hidePurchaseUi();
        resetAds();

        interstitialAd = null;
        if (settings != null) {
          settings.setInterstitialAdReady(false);
        }

        // rateMeAd has no ready flag in settings to clear, unlike interstitialAd.
        rateMeAd = null;
        return;
      }

      if (bannerVisible) {
        ActivityLayoutBinding binding = this.binding;
        if (binding != null) {
          binding.adContainer.setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
        ActivityLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
          binding2.appBar.removeAdsButton.setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
        AdView adView = bannerView;
        if (adView != null) {
          adView.resume();
        }
      }
    } else {
      Intrinsics.throwUninitialized("billing");
      throw null;
    }
  }

  /**
   * The price query is started before the panel becomes visible, so the panel opens in LOADING.
   */
  public final void showPurchaseUi() {
    loadPrice();
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      ((ConstraintLayout) binding.purchase.root).setVisibility(View.VISIBLE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      binding2.purchaseOverlay.setVisibility(View.VISIBLE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Starts one price query at a time. The UI moves to LOADING, and PriceQueryCallback mode 2
   * receives the result.
   */
  public final void loadPrice() {
    if (billing == null || priceLoading) return;
    priceLoading = true;
    updatePriceUi(PriceState.LOADING, null);

    if (billing != null) {
      billing.queryPrice(new PriceQueryCallback(this, 2));
    } else {
      Intrinsics.throwUninitialized("billing");
      throw null;
    }
  }

  /**
   * If canShowAds fails, the cached interstitial and its ready flag are dropped so a stale ad is
   * not shown later. Otherwise a load starts only when no ad is cached and none is loading.
   * Throwables from building the request or loading are swallowed.
   */
  public final void maybeLoadInterstitial() {
    if (!canShowAds()) {
      interstitialAd = null;
      if (settings != null) {
        settings.setInterstitialAdReady(false);
      }
      return;
    }
    if (interstitialAd != null || interstitialLoading) return;
    try {
      loadInterstitial(buildAdRequest());
    } catch (Throwable ignored) {
    }
  }

  /**
   * Loads the page-change interstitial with a 15-second throttle. For example, with the last
   * attempt at 100000 ms, a call at 110000 returns (10000 < 15000) and a call at 115000 proceeds.
   * InterstitialLoadCallback mode 0 receives the result.
   */
  public final void loadInterstitial(AdRequest adRequest) {
    if (!canShowAds()) return;
    if (interstitialAd != null || interstitialLoading) return;

    long now = SystemClock.elapsedRealtime();
    if (now - lastInterstitialTime < 15_000L) return;
    // The time is recorded before the load, so a failed attempt also counts toward the throttle.
    lastInterstitialTime = now;

    interstitialLoading = true;

    // Any queued retry is removed before a new attempt so that two retries can't fire.
    if (interstitialTimeout != null) {
      mainHandler.removeCallbacks(interstitialTimeout);
    }
    interstitialTimeout = null;

    try {
      InterstitialAd.load(
          getApplicationContext(),
          getString(R.string.admob_interstitial_key),
          adRequest,
          new InterstitialLoadCallback(this, 0));
    } catch (Throwable t) {
      // A synchronous failure resets the loading state so that a later call can try again. One
      // retry is scheduled 30 seconds later, but only if ads are still allowed and no retry is
      // already queued.
      interstitialLoading = false;
      interstitialAd = null;

      if (settings != null) {
        settings.setInterstitialAdReady(false);
      }

      if (canShowAds() && interstitialTimeout == null) {
        interstitialTimeout = new AdRetryTask(this, 1);
        mainHandler.postDelayed(interstitialTimeout, 30_000L);
      }
    }
  }

  /**
   * Loads the rate-me interstitial with its own unit id, flags and 15-second throttle. When
   * rate-me ads are not allowed, the cached ad and loading flag are cleared. A synchronous failure
   * resets both without scheduling a retry.
   */
  public final void loadRateMeInterstitial(AdRequest adRequest) {
    if (!canShowRateMe()) {
      rateMeAd = null;
      rateMeLoading = false;
      return;
    }
    if (rateMeAd != null || rateMeLoading) return;
    long now = SystemClock.elapsedRealtime();
    if (now - lastRateMeTime < 15_000L) return;
    lastRateMeTime = now;
    rateMeLoading = true;
    try {
      InterstitialAd.load(
          getApplicationContext(),
          getString(R.string.admob_interstitial_key_rate_me),
          adRequest,
          new InterstitialLoadCallback(this, 1));
    } catch (Throwable t) {
      rateMeLoading = false;
      rateMeAd = null;
    }
  }

  /**
   * Requests an adaptive banner sized to bannerContainer. It does nothing for finishing, destroyed
   * or premium states and when adContainer is not visible. Until the container has a clean layout,
   * it registers a LayoutChangeListener carrying the request and returns.
   */
  public final void loadBanner(AdRequest adRequest) {
    if (isFinishing() || isDestroyed()) return;
    if (isPremium()) return;

    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      if (binding.adContainer.getVisibility() != View.VISIBLE) return;
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }

    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      FrameLayout container = binding2.bannerContainer;
      if (!container.isLaidOut() || container.isLayoutRequested()) {
        container.addOnLayoutChangeListener(new LayoutChangeListener(this, container, adRequest, 2));
        return;
      }
      if (isFinishing() || isDestroyed()) return;

      int containerWidthPx = container.getWidth();
      if (containerWidthPx <= 0) return;
      float density = getResources().getDisplayMetrics().density;
      // Pixels are converted to dp and truncated. For example, 1080 px at density 2.75 gives 392
      // dp, and a 2 px width at density 3 gives 0, which is raised to 1.
      int adWidthDp = (int) (containerWidthPx / density);
      if (adWidthDp < 1) adWidthDp = 1;

      // Avoids reloading when the width is unchanged; a new width (for example after rotation)
      // loads again into the same AdView.
      if (bannerLoaded && adWidthDp == bannerWidthDp) return;

      bannerWidthDp = adWidthDp;
      try {
        AdView adView = getOrCreateBanner(this);
        AdSize adSize = AdSize.getLargeAnchoredAdaptiveBannerAdSize(this, adWidthDp);
        adView.setAdSize(adSize);
        // The flag is set before loadAd and cleared in the catch, so it stays true only when
        // loadAd returned without throwing.
        bannerLoaded = true;
        adView.loadAd(adRequest);
      } catch (Throwable t) {
        bannerLoaded = false;
      }
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Starts a banner load only for a non-premium user with bannerVisible set, a visible
   * adContainer, app ads enabled and no banner already created or requested.
   */
  public final void showBannerIfNeeded() {
    if (isPremium()) return;
    if (!bannerVisible) return;

    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      if (binding.adContainer.getVisibility() != View.VISIBLE) return;
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }

    // getApplication is cast to App; an application of another class makes this throw
    // ClassCastException.
    App app = (App) getApplication();
    if (!app.adsEnabled) return;

    if (bannerView != null || bannerLoaded) return;

    loadBanner(buildAdRequest());
  }

  /**
   * Preloads ads when the screen becomes active. If page-change interstitials are on and none is
   * cached, it requests one. If roll-break ads are active, it also has adBreak load and refresh
   * its state.
   */
  public final void showInterstitialIfReady() {
    if (isPremium()) return;

    App app = (App) getApplication();

    if (!areAdsAllowed() || !app.adsEnabled || !isAlive()) return;

    AdRequest adRequest = buildAdRequest();
    if (settings != null && settings.isInterOnPageChange() && interstitialAd == null) {
      loadInterstitial(adRequest);
    }

    if (!adBreakActive) return;
    AdBreakManager adBreakManager = this.adBreak;
    if (adBreakManager != null) {
      adBreakManager.loadAd();
      AdBreakManager adBreakManager2 = this.adBreak;
      if (adBreakManager2 != null) {
        adBreakManager2.refreshState();
        return;
      } else {
        Intrinsics.throwUninitialized("adBreak");
        throw null;
      }
    } else {
      Intrinsics.throwUninitialized("adBreak");
      throw null;
    }
  }

  public final boolean isAlive() {
    return !isFinishing() && !isDestroyed();
  }

  /**
   * Hides the ad container and makes the remove-ads button INVISIBLE, cancels any pending job,
   * then destroys the banner. Used for premium users on resume and on the loading overlay path.
   */
  public final void resetAds() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.adContainer.setVisibility(View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      binding2.appBar.removeAdsButton.setVisibility(View.INVISIBLE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    JobHandle job = pendingJob;
    if (job != null) {
      job.cancel(null);
    }
    pendingJob = null;
    destroyBanner();
  }

  /**
   * Brings the ad-break timer up to date. settings checks its timer state, the remaining value
   * computed for now is stored as the started-at value, and the same number is pushed to adBreak
   * when it exists. Without settings nothing happens.
   */
  public final void updateTimers(long now) {
    if (settings == null) return;
    settings.checkTimerState(now);
    long calculatedBreak = settings.computeRemaining(now);
    settings.setStartedAt(calculatedBreak);
    AdBreakManager adBreakManager = this.adBreak;
    if (adBreakManager != null) {
      adBreakManager.setElapsed(calculatedBreak);
    }
  }

  /**
   * Ads are allowed unconditionally when AppFlags reports no consent requirement. Otherwise they
   * need a settings object that records consent, so a null settings means not allowed.
   */
  public final boolean areAdsAllowed() {
    if (AppFlags.requiresConsent()) {
      return settings != null && settings.isConsentGiven();
    }
    return true;
  }

  /**
   * With no settings the user counts as non-premium.
   */
  public final boolean isPremium() {
    if (settings != null) {
      return settings.isSubscribeKey();
    }
    return false;
  }

  /**
   * Gate for page-change interstitials: settings present, the page-change option on, not premium,
   * ads allowed, app ads enabled, and the activity neither finishing nor destroyed.
   */
  public final boolean canShowAds() {
    App app = (App) getApplication();

    if (settings == null || !settings.isInterOnPageChange() || isPremium() || !areAdsAllowed() || !app.adsEnabled) return false;
    return isAlive();
  }

  /**
   * Gate for rate-me interstitials. It matches canShowAds except that the rate option replaces the
   * page-change option.
   */
  public final boolean canShowRateMe() {
    App app = (App) getApplication();

    if (isPremium()) return false;
    if (settings == null || !settings.isInterOnRate() || !areAdsAllowed() || !app.adsEnabled) return false;
    return isAlive();
  }

  /**
   * Shows the ad container and remove-ads button, then either removes ads again for a premium user
   * or starts a PriceLoader with callback mode 3. Exceptions are swallowed, so a failure can leave
   * the container visible.
   */
  public final void showLoadingOverlay() {
    try {
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        binding.adContainer.setVisibility(View.VISIBLE);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      ActivityLayoutBinding binding2 = this.binding;
      if (binding2 != null) {
        binding2.appBar.removeAdsButton.setVisibility(View.VISIBLE);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      // The container is made visible first; a premium user then gets the ads hidden again instead
      // of a price load.
      if (isPremium()) {
        resetAds();
        return;
      }
      PriceLoader priceLoader = new PriceLoader(this);
      priceLoader.load(new ActivityOneCallback(this, 3));
    } catch (Exception ignored) {
    }
  }

  /**
   * Replaces the face from initViews with the saved bundle value (3 if the key is missing) after a
   * recreation. For example, a rotation with face 5 shown saves 5 under "FIRST" and shows 5 again.
   * Throwables are swallowed, leaving the initViews face.
   */
  public final void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
    try {
      int restored = savedInstanceState.getInt("FIRST", 3);
      diceCount = restored;
      ImageView imageView =
          this.diceImage;
      if (imageView == null) {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
      imageView.setImageResource(getDiceIconRes(restored));
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        binding.resultText.setText(String.valueOf(diceCount));
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Debounces roll requests. It refuses while a roll is in progress or within 250 ms of the last
   * accepted one; for example, calls at 1000 and 1200 ms accept only the first. An accepted call
   * records the time and marks the roll in progress.
   */
  public final boolean tryStartRoll() {
    long now = SystemClock.uptimeMillis();
    if (rollInProgress) return false;
    if (now - lastRollTime < 250L) return false;
    lastRollTime = now;
    rollInProgress = true;
    return true;
  }

  /**
   * Plays the feedback for one roll. A sound plays if the sound option is on (at most one every 35
   * ms). A random view from diceIds gets the effect if the effect option is on. The dice animates,
   * shows the empty face, and a fresh AdRetryTask is posted for one second later. resultText zooms
   * when captions are on.
   */
  public final void playRollFeedback() {
    try {
      if (settings != null && settings.isSound()) {
        initAudio();
        long now = SystemClock.uptimeMillis();
        if (now - lastSoundTime >= 35L) {
          lastSoundTime = now;
          AdsSdk.INSTANCE.play();
        }
      }
    } catch (Exception ignored) {
    }
    try {
      if (settings != null && settings.isEffect()) {
        try {
          // Picks a random view id from the lazily built list; a missing view is skipped, and any
          // failure here is swallowed so the roll continues.
          List ids = (List) diceIds.getValue();
          DiceRandomHolder random = DiceRandomHolder.random;
          View root = findViewById(((Number) ListUtils.randomElement(ids)).intValue());
          if (root != null) {
            AccessibilityHelper.applyEffect(root, this);
          }
        } catch (Throwable ignored) {
        }
      }

      animateDice();

      ImageView imageView =
          this.diceImage;
      if (imageView != null) {
        imageView.setImageResource(R.drawable.empty_dice);
      } else {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }

      // The earlier pending task is removed first, so quick repeated rolls leave only one posted
      // task. Its one-second delay matches the one-second animations.
      if (rollRunnable != null) uiHandler.removeCallbacks(rollRunnable);
      rollRunnable = new AdRetryTask(this, 0);
      uiHandler.postDelayed(rollRunnable, 1000L);

      if (captionsOn) {
        try {
          Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
          ActivityLayoutBinding binding = this.binding;
          if (binding != null) {
            binding.resultText.startAnimation(anim);
          } else {
            Intrinsics.throwUninitialized("binding");
            throw null;
          }
        } catch (Throwable ignored) {
        }
      }
    } catch (Exception e) {
      // Clearing the flag here keeps a failed roll from blocking every later tryStartRoll.
      rollInProgress = false;
    }
  }

  /**
   * Creates the reward flow with one ActivityOneAction or ActivityOneCallback per event slot, each
   * identified by its mode number, and the tag "ActivityOne". Rebuilding it replaces any earlier
   * rewardFlow.
   */
  public final void initRewardFlow() {
    this.rewardFlow = new AdManager(
        this,
        new ActivityOneAction(this, 2),
        new ActivityOneAction(this, 4),
        new ActivityOneAction(this, 5),
        new ActivityOneCallback(this, 0),
        new ActivityOneAction(this, 6),
        new ActivityOneCallback(this, 1),
        new ActivityOneAction(this, 7),
        new ActivityOneCallback(this, 2),
        new ActivityOneAction(this, 8),
        new ActivityOneAction(this, 9),
        new ActivityOneAction(this, 3),
        "ActivityOne"
    );
  }

  /**
   * Handles the roll-break state. If adBreak is enabled and app ads are on, it loads and
   * refreshes; if enabled but ads are off, it does nothing. If disabled, it releases the reward
   * flow, or else re-enables the roll button, turns a -1 control mark into 1 and resets adBreak.
   * Both disabled paths then stop adBreak and set the mark to 1. A null adBreak throws.
   */
  public final void handleAdBreak() {
    AdBreakManager adBreakManager = this.adBreak;
    if (adBreakManager != null) {
      if (adBreakManager.isEnabled()) {
        App app = (App) getApplication();
        if (app.adsEnabled) {
          AdBreakManager adBreakManager2 = this.adBreak;
          if (adBreakManager2 != null) {
            adBreakManager2.loadAd();
            AdBreakManager adBreakManager3 = this.adBreak;
            if (adBreakManager3 != null) {
              adBreakManager3.refreshState();
              return;
            } else {
              Intrinsics.throwUninitialized("adBreak");
              throw null;
            }
          } else {
            Intrinsics.throwUninitialized("adBreak");
            throw null;
          }
        }
        return;
      }
      // A present rewardFlow is only released. The button, mark and reset steps run only when
      // rewardFlow is null.
      if (rewardFlow != null) {
        rewardFlow.release();
      } else {
        ActivityLayoutBinding binding = this.binding;
        if (binding != null) {
          binding.rollButton.setEnabled(true);
          if (settings != null && settings.getControlMark() == -1) {
            settings.setControlMark(1);
          }
          AdBreakManager adBreakManager4 = this.adBreak;
          if (adBreakManager4 != null) {
            adBreakManager4.reset();
          } else {
            Intrinsics.throwUninitialized("adBreak");
            throw null;
          }
        } else {
          Intrinsics.throwUninitialized("binding");
          throw null;
        }
      }
      AdBreakManager adBreakManager5 = this.adBreak;
      if (adBreakManager5 != null) {
        adBreakManager5.stop();
        if (settings == null || settings.getControlMark() != 1) {
          if (settings != null) {
            settings.setControlMark(1);
            return;
          }
          return;
        }
        return;
      } else {
        Intrinsics.throwUninitialized("adBreak");
        throw null;
      }
    }
    Intrinsics.throwUninitialized("adBreak");
    throw null;
  }

  /**
   * Pushes consent and premium changes to adBreak, only while roll-break ads are active. For
   * example, consent turning allowed from false to true makes adBreak get allowed && !premium =
   * true and runs handleAdBreak. The last values are recorded after handleAdBreak, so a throw
   * there leaves them unrecorded and the next call applies them again.
   */
  public final void updateAdBreak() {
    if (adBreakActive) {
      boolean allowed = areAdsAllowed();
      boolean premium = isPremium();
      boolean allowedChanged = !Intrinsics.areEqual(lastAdsAllowed, allowed);
      boolean premiumChanged = !Intrinsics.areEqual(lastPremium, premium);
      if (allowedChanged || premiumChanged) {
        AdBreakManager adBreakManager = this.adBreak;
        if (adBreakManager != null) {
          adBreakManager.setAdsAllowed(allowed && !premium);
          handleAdBreak();
          lastAdsAllowed = allowed;
          lastPremium = premium;
        } else {
          Intrinsics.throwUninitialized("adBreak");
          throw null;
        }
      }
    }
  }

  /**
   * Posts the intent to a DelayedAction (mode 8) 100 ms later on uiHandler; a finishing or
   * destroyed activity posts nothing.
   */
  public final void handleIntentLater(Intent intent) {
    if (!isFinishing() && !isDestroyed()) {
      DelayedAction action = new DelayedAction(8, this, intent);
      uiHandler.postDelayed(action, 100L);
    }
  }

  /**
   * Schedules the action on animHandler after delayMs and records the wrapper, so onDestroy can
   * remove it if it has not run.
   */
  public final void postDelayedCallback(long delayMs, Function0 action) {
    DelayedAction runnable = new DelayedAction(9, this, action);
    pendingCallbacks.add(runnable);
    animHandler.postDelayed(runnable, delayMs);
  }

  /**
   * Destroys the banner and resets its state. An Exception from destroy is swallowed and cleanup
   * follows. Any other Throwable runs the same cleanup and is rethrown. Either way bannerView
   * becomes null, the container is emptied, and bannerLoaded and bannerWidthDp reset, so the next
   * loadBanner starts with a new AdView.
   */
  public final void destroyBanner() {
    try {
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        hideKeyboardFrom(binding.bannerContainer);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      AdView adView = bannerView;
      if (adView != null) {
        adView.destroy();
      }
    } catch (Exception ignored) {
    } catch (Throwable fatal) {
      bannerView = null;
      ActivityLayoutBinding binding2 = this.binding;
      if (binding2 != null) {
        hideKeyboardFrom(binding2.bannerContainer);
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      ActivityLayoutBinding binding3 = this.binding;
      if (binding3 != null) {
        binding3.bannerContainer.removeAllViews();
        bannerLoaded = false;
        // A width of 0 can never equal a computed width, which is at least 1, so the skip check in
        // loadBanner cannot block the next load.
        bannerWidthDp = 0;
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      throw fatal;
    }

    bannerView = null;
    ActivityLayoutBinding binding4 = this.binding;
    if (binding4 != null) {
      hideKeyboardFrom(binding4.bannerContainer);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding5 = this.binding;
    if (binding5 != null) {
      binding5.bannerContainer.removeAllViews();
      bannerLoaded = false;
      bannerWidthDp = 0;
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Focus is moved out of the overlay and panel before they go GONE, so a hidden view is not left
   * holding focus.
   */
  public final void hidePurchaseUi() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      hideKeyboardFrom(binding.purchaseOverlay);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding2 = this.binding;
    if (binding2 != null) {
      hideKeyboardFrom((ConstraintLayout) binding2.purchase.root);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding3 = this.binding;
    if (binding3 != null) {
      ((ConstraintLayout) binding3.purchase.root).setVisibility(View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    ActivityLayoutBinding binding4 = this.binding;
    if (binding4 != null) {
      binding4.purchaseOverlay.setVisibility(View.GONE);
    } else {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
  }

  /**
   * Builds the request used by every ad type here. When settings is missing or the smart banner
   * option is on, the AdMob adapter gets a bottom-collapsible extra with a fresh random request id
   * for each call. Otherwise the request is plain.
   */
  public final AdRequest buildAdRequest() {
    if (settings == null || settings.isSmartBannerOn()) {
      Bundle extras = new Bundle();
      extras.putString("collapsible", "bottom");
      extras.putString("collapsible_request_id", UUID.randomUUID().toString());
      AdRequest adRequestBuild = new AdRequest.Builder()
          .addNetworkExtrasBundle(AdMobAdapter.class, extras)
          .build();
      return adRequestBuild;
    }
    AdRequest adRequestBuild2 = new AdRequest.Builder().build();
    return adRequestBuild2;
  }

  /**
   * Runs the one-second roll animation. The dice shows the empty face and then fades in from 0 to
   * 1, rotates from -1080 degrees (three full turns) to 0 with acceleration, and moves in from a
   * random offset. Each step has its own try, so one failure does not stop the others.
   */
  public final void animateDice() {
    ImageView imageView =
        this.diceImage;
    if (imageView != null) {
      imageView.setImageResource(R.drawable.empty_dice);
    } else {
      Intrinsics.throwUninitialized("diceImage");
      throw null;
    }
    try {
      ImageView imageView2 =
          this.diceImage;
      if (imageView2 != null) {
        ObjectAnimator fadeIn =
            ObjectAnimator.ofFloat(imageView2, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(1000L);
        fadeIn.start();
      } else {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
    } catch (Throwable ignored) {
    }
    try {
      ImageView imageView3 =
          this.diceImage;
      if (imageView3 != null) {
        ObjectAnimator rotY =
            ObjectAnimator.ofFloat(imageView3, View.ROTATION, -1080f, 0f);
        rotY.setDuration(1000L);
        rotY.setInterpolator(new AccelerateInterpolator());
        rotY.start();
      } else {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
    } catch (Throwable ignored) {
    }
    try {
      // Eight start offsets of 600 px: four straight (for example (-600, 0)) and four diagonal
      // (for example (600, -600)), all ending at 0 in animateDiceOffset.
      List dirs = Lists.listOf(
          new FloatPair(-600f, 0f),
          new FloatPair(600f, 0f),
          new FloatPair(0f, -600f),
          new FloatPair(0f, 600f),
          new FloatPair(-600f, -600f),
          new FloatPair(600f, -600f),
          new FloatPair(-600f, 600f),
          new FloatPair(600f, 600f));
      DiceRandomHolder random = DiceRandomHolder.random;
      FloatPair startDelta = (FloatPair) ListUtils.randomElement(dirs);
      float startX = ((Number) startDelta.first).floatValue();
      float startY = ((Number) startDelta.second).floatValue();
      ImageView imageView5 =
          this.diceImage;
      if (imageView5 != null) {
        animateDiceOffset(imageView5, startX, startY);
      } else {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
    } catch (Throwable ignored) {
    }
    try {
      AnimationDrawable animationDrawable = diceAnimation;
      if (animationDrawable != null) {
        animationDrawable.start();
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Produces and applies a new face. It shows the face, saves it to preferences with apply and
   * sets resultText. For non-premium users with roll-break ads active, it then runs the adBreak
   * checks. An Exception resets diceCount and resultText to 1 but leaves the image as it was.
   */
  public final void rollDice() {
    try {
      int face = DiceRandomHolder.random.nextFace();
      diceCount = face;
      ImageView imageView =
          this.diceImage;
      if (imageView == null) {
        Intrinsics.throwUninitialized("diceImage");
        throw null;
      }
      imageView.setImageResource(getDiceIconRes(face));
      if (settings != null) {
        int count = diceCount;
        SharedPreferences.Editor editor = ((SharedPreferences) settings.payload).edit();
        editor.putInt("last_num_dice11", count);
        editor.apply();
      }
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        binding.resultText.setText(String.valueOf(diceCount));
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      if (!isPremium()) {
        if (adBreakActive) {
          AdBreakManager adBreakManager = this.adBreak;
          if (adBreakManager != null) {
            // A disabled adBreak is handled through handleAdBreak, which may release the reward
            // flow or reset the break.
            if (!adBreakManager.isEnabled()) {
              handleAdBreak();
              return;
            }
            AdBreakManager adBreakManager2 = this.adBreak;
            if (adBreakManager2 != null) {
              // With no roll-break ad loaded, it refreshes adBreak, makes sure the roll button is
              // enabled and sets the control mark to 1, so no reward is offered on this roll.
              if (!adBreakManager2.isAdLoaded()) {
                AdBreakManager adBreakManager3 = this.adBreak;
                if (adBreakManager3 != null) {
                  adBreakManager3.refreshState();
                  ActivityLayoutBinding binding2 = this.binding;
                  if (binding2 != null) {
                    if (!binding2.rollButton.isEnabled()) {
                      ActivityLayoutBinding binding3 = this.binding;
                      if (binding3 != null) {
                        binding3.rollButton.setEnabled(true);
                      } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                      }
                    }
                    if (settings == null || settings.getControlMark() != 1) {
                      if (settings != null) {
                        settings.setControlMark(1);
                        return;
                      }
                      return;
                    }
                    return;
                  }
                  Intrinsics.throwUninitialized("binding");
                  throw null;
                }
                Intrinsics.throwUninitialized("adBreak");
                throw null;
              }
              long now = SystemClock.elapsedRealtime();
              AdBreakManager adBreakManager4 = this.adBreak;
              if (adBreakManager4 != null) {
                // A loaded ad is shown only once the active session time reaches the break
                // interval. For example, with an interval of 120000 ms and 130000 ms active, mark
                // 1 turns into 0, and the mark 0 check then calls showAd. With 90000 ms active,
                // the mark stays 1 and nothing is shown.
                long activeTimeMs = adBreakManager4.getBreakIntervalMs();
                long sessionTime = settings != null ? settings.computeActiveTime(now) : 0L;
                if (sessionTime >= activeTimeMs && settings != null && settings.getControlMark() == 1) {
                  settings.setControlMark(0);
                }
                if (settings != null && settings.getControlMark() == 0 && rewardFlow != null) {
                  rewardFlow.showAd();
                  return;
                }
                return;
              }
              Intrinsics.throwUninitialized("adBreak");
              throw null;
            }
            Intrinsics.throwUninitialized("adBreak");
            throw null;
          }
          Intrinsics.throwUninitialized("adBreak");
          throw null;
        }
        return;
      }
    } catch (Exception ignored) {
      diceCount = 1;
      ActivityLayoutBinding binding4 = this.binding;
      if (binding4 != null) {
        binding4.resultText.setText(String.valueOf(1));
      } else {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
    }
  }

  /**
   * Applies the saved colour: 1 white, 2 green, 3 light blue, 4 dark blue, 5 red, 6 purple; null
   * or any other value gives the plain theme. The roll button background is reset first. Any
   * throwable, including a missing binding, is swallowed, leaving the current colours.
   */
  public final void applyThemeColors() {
    try {
      ActivityLayoutBinding binding = this.binding;
      if (binding != null) {
        binding.rollButton.setBackgroundResource(R.drawable.button_roll_bg);
        Integer themeColor = settings != null ? settings.getColorBgPr() : null;
        if (themeColor != null && themeColor.intValue() == 1) {
          applyWhiteTheme();
          return;
        }
        if (themeColor != null && themeColor.intValue() == 2) {
          applyGreenTheme();
          return;
        }
        if (themeColor != null && themeColor.intValue() == 3) {
          applyBlueLightTheme();
          return;
        }
        if (themeColor != null && themeColor.intValue() == 4) {
          applyBlueDarkTheme();
          return;
        }
        if (themeColor != null && themeColor.intValue() == 5) {
          applyRedTheme();
          return;
        }
        if (themeColor != null && themeColor.intValue() == 6) {
          applyPurpleTheme();
          return;
        }
        applyPlainTheme();
        return;
      }
      Intrinsics.throwUninitialized("binding");
      throw null;
    } catch (Throwable ignored) {
    }
  }

  /**
   * Each theme method sets the same six targets: page background, result text colour, toolbar,
   * toolbar background, bottom bar and control bar. The plain theme differs from white only in
   * using a colour resource for the page instead of a drawable.
   */
  public final void applyPlainTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.color.white);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
      binding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
      binding.toolbarBackground.setBackgroundResource(R.color.toolbar_bg);
      binding.bottomBar.setBackgroundResource(R.color.toolbar_bg);
      binding.controlBar.setBackgroundResource(R.color.toolbar_bg);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  public final void applyWhiteTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_white);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
      binding.appBar.toolbar.setBackgroundResource(R.color.toolbar_bg);
      binding.toolbarBackground.setBackgroundResource(R.color.toolbar_bg);
      binding.bottomBar.setBackgroundResource(R.color.toolbar_bg);
      binding.controlBar.setBackgroundResource(R.color.toolbar_bg);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  /**
   * The green theme is the only one that uses the lightest gray text; dark blue, purple and red
   * use the light gray.
   */
  public final void applyGreenTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_green);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light));
      binding.appBar.toolbar.setBackgroundResource(R.color.bg_green_bar);
      binding.toolbarBackground.setBackgroundResource(R.color.bg_green_bar);
      binding.bottomBar.setBackgroundResource(R.color.bg_green_bar);
      binding.controlBar.setBackgroundResource(R.color.bg_green_bar);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  public final void applyBlueLightTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_blue_light);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
      binding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_light_bar);
      binding.toolbarBackground.setBackgroundResource(R.color.bg_blue_light_bar);
      binding.bottomBar.setBackgroundResource(R.color.bg_blue_light_bar);
      binding.controlBar.setBackgroundResource(R.color.bg_blue_light_bar);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  public final void applyBlueDarkTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_blue_dark);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
      binding.appBar.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar);
      binding.toolbarBackground.setBackgroundResource(R.color.bg_blue_dark_bar);
      binding.bottomBar.setBackgroundResource(R.color.bg_blue_dark_bar);
      binding.controlBar.setBackgroundResource(R.color.bg_blue_dark_bar);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  public final void applyPurpleTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_purple);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
      binding.appBar.toolbar.setBackgroundResource(R.color.bg_purple_bar);
      binding.toolbarBackground.setBackgroundResource(R.color.bg_purple_bar);
      binding.bottomBar.setBackgroundResource(R.color.bg_purple_bar);
      binding.controlBar.setBackgroundResource(R.color.bg_purple_bar);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  public final void applyRedTheme() {
    ActivityLayoutBinding binding = this.binding;
    if (binding != null) {
      binding.background.setBackgroundResource(R.drawable.bg_red);
      binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light));
      binding.appBar.toolbar.setBackgroundResource(R.color.bg_red_bar);
      binding.toolbarBackground.setBackgroundResource(R.color.bg_red_bar);
      binding.bottomBar.setBackgroundResource(R.color.bg_red_bar);
      binding.controlBar.setBackgroundResource(R.color.bg_red_bar);
      return;
    }
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  /**
   * Saves the style, then reapplies it. Without settings nothing is saved, and applyThemeColors
   * falls back to the plain theme.
   */
  public final void setBackgroundStyle(int state) {
    if (settings != null) {
      settings.setColorBgPr(state);
    }
    applyThemeColors();
  }

  /**
   * Retains the audio once for this activity. The flag is set only after retain succeeds, so a
   * failure is tried again on the next roll.
   */
  public final void initAudio() {
    if (!soundLoaded) {
      try {
        AdsSdk sdk = AdsSdk.INSTANCE;
        Context applicationContext = getApplicationContext();
        sdk.retain(applicationContext);
        soundLoaded = true;
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Only acts when the anchor's subtree holds focus. It clears that focus and the window's current
   * focus, then gives focus to the content root (made focusable in touch mode) so hiding or
   * removing the anchor does not leave focus inside it. Throwables are swallowed.
   */
  public final void hideKeyboardFrom(View anchorView) {
    try {
      View focused = anchorView.findFocus();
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
   * The first call builds the helper; onDestroy checks isInitialized so it never builds one just
   * to dismiss it.
   */
  public final ShareHelper getShareHelper() {
    return (ShareHelper) shareHelperLazy.getValue();
  }

  /**
   * Runs setup in dependency order: window and settings, views, sensor manager, listeners, saved
   * state, then the roll-break manager, timers and reward flow. It ends with a pre-draw listener
   * carrying ActivityOneAction mode 10. Any Exception is recorded, and the layout is inflated
   * again as a bare fallback. If that also fails, it is recorded and the activity finishes.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      setupWindow();
      initViews();

      try {
        // "sensor" is the value of Context.SENSOR_SERVICE; a failure here leaves sensorManager
        // null, which onResume and onPause meet inside their own try blocks.
        Object service = getSystemService("sensor");
        sensorManager = (SensorManager) service;
        float baseShake = 10.0f;
        this.shakeThreshold = baseShake;
        float gravityInit = 9.80665f;
        this.gravity = gravityInit;
        this.gravityReference = gravityInit;
      } catch (Throwable ignored) {
      }

      setClickListeners();
      restoreState(savedInstanceState);

      App app = (App) getApplicationContext();

      // Built from the application context, the roll-break unit id and the App's ad config. It
      // learns whether consent is required before start is called.
      this.adBreak = new AdBreakManager(
          Objects.requireNonNull(getApplicationContext()),
          Objects.requireNonNull(getString(R.string.admob_interstitial_rollbreak)),
          app.getAdConfig());
      adBreak.setConsentRequired(AppFlags.requiresConsent());
      adBreak.start();
      long now = SystemClock.elapsedRealtime();
      if (settings != null) {
        settings.checkTimerState(now);
      }
      // A control mark of -1 becomes 1 at startup. handleAdBreak and rollDice perform the same
      // conversion.
      if (settings != null && settings.getControlMark() == -1) {
        settings.setControlMark(1);
      }
      // Runs after adBreak exists, so the computed remaining time is also pushed to it.
      updateTimers(now);
      initRewardFlow();
      ActivityOneAction veil = new ActivityOneAction(this, 10);
      View decor = getWindow().getDecorView();
      decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeListener(decor, veil, 2));
    } catch (Exception e) {
      try {
        CrashReporter.getInstance().recordException(e);
      } catch (Throwable ignored) {
      }
      try {
        binding = ActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
      } catch (Exception fallbackError) {
        CrashReporter.getInstance().recordException(fallbackError);
        finish();
      }
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    try {
      getMenuInflater().inflate(R.menu.menu, menu);
      return super.onCreateOptionsMenu(menu);
    } catch (Throwable t) {
      return super.onCreateOptionsMenu(menu);
    }
  }

  /**
   * Maps menu ids to actions. The six background items pass 1 to 6, which applyThemeColors maps to
   * colours. Rate-me starts an interstitial load (when allowed) before showing the share helper.
   * Unknown ids go to the superclass, and any throwable also falls back to it.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    try {
      int itemId = item.getItemId();
      boolean handled = true;
      if (itemId == R.id.remove_ads_id) {
        showPurchaseUi();
      } else if (itemId == R.id.rate_me_id) {
        if (canShowRateMe()) {
          loadRateMeInterstitial(buildAdRequest());
        }
        getShareHelper().show();
      } else if (itemId == R.id.share_id) {
        ShareHelper.shareApp(getShareHelper());
      } else if (itemId == R.id.other_apps_id) {
        getShareHelper().openPlayStore();
      } else if (itemId == R.id.bg_white_id) {
        setBackgroundStyle(1);
      } else if (itemId == R.id.bg_green_id) {
        setBackgroundStyle(2);
      } else if (itemId == R.id.bg_blue_light_id) {
        setBackgroundStyle(3);
      } else if (itemId == R.id.bg_blue_dark_id) {
        setBackgroundStyle(4);
      } else if (itemId == R.id.bg_red_id) {
        setBackgroundStyle(5);
      } else if (itemId == R.id.bg_purple_id) {
        setBackgroundStyle(6);
      } else if (itemId == R.id.pro_id) {
        ShareHelper.openMarket(getShareHelper());
      } else if (itemId == R.id.manage_subscriptions_id) {
        getShareHelper().openSubscriptions();
      } else {
        handled = super.onOptionsItemSelected(item);
      }
      return handled;
    } catch (Throwable t) {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    try {
      // Saved under the same "FIRST" key that restoreState reads.
      outState.putInt("FIRST", diceCount);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Resume order: sensor, session start, timers, billing, ad-break consent, banner, interstitial.
   * billing must come before the banner and interstitial steps so premium users get ads removed
   * first. A null sensorManager throws at the first step, and the outer catch then skips all the
   * remaining steps.
   */
  @Override
  public final void onResume() {
    super.onResume();
    try {
      // The accelerometer is registered at the normal delay. The listener is
      // removed again in onPause.
      Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      if (sensor != null) {
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
      long now = SystemClock.elapsedRealtime();
      if (settings != null) {
        settings.startSession(now);
      }
      updateTimers(now);
      refreshBilling();
      updateAdBreak();
      showBannerIfNeeded();
      showInterstitialIfReady();
    } catch (Exception ignored) {
    }
  }

  /**
   * Timers are updated before super.onPause, so the session time is final before the pause
   * completes. Then the banner pauses and the sensor listener is removed; throwables here are
   * swallowed.
   */
  @Override
  public final void onPause() {
    long now = SystemClock.elapsedRealtime();
    if (settings != null) {
      settings.updateSessionTimer(now);
    }
    updateTimers(now);
    super.onPause();
    try {
      if (bannerView != null) {
        bannerView.pause();
      }
      sensorManager.unregisterListener(sensorListener);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Tears down in order: cancels the job, removes every tracked and posted runnable, dismisses the
   * share helper only if it exists, unregisters the sensor, destroys the banner and releases audio
   * if retained. super.onDestroy runs last so all of these still see a live activity.
   */
  @Override
  public final void onDestroy() {
    int i;
    JobHandle job = pendingJob;
    if (job != null) {
      job.cancel(null);
    }
    pendingJob = null;
    i = 0;
    int size = pendingCallbacks.size();
    // Each recorded runnable is removed from animHandler, then the list is cleared so nothing
    // refers to a destroyed activity's work.
    while (i < size) {
      Object entry = pendingCallbacks.get(i);
      i++;
      Runnable runnable = (Runnable) entry;
      animHandler.removeCallbacks(runnable);
    }
    pendingCallbacks.clear();
    if (pendingRunnable != null) mainHandler.removeCallbacks(pendingRunnable);
    pendingRunnable = null;
    if (interstitialTimeout != null) mainHandler.removeCallbacks(interstitialTimeout);
    interstitialTimeout = null;
    if (shareHelperLazy.isInitialized()) {
      try {
        getShareHelper().dismiss();
      } catch (Throwable ignored) {
      }
    }
    try {
      sensorManager.unregisterListener(sensorListener);
    } catch (Throwable ignored) {
    }
    if (rollRunnable != null) uiHandler.removeCallbacks(rollRunnable);
    try {
      destroyBanner();
    } catch (Throwable ignored) {
    }
    // The release matches the single retain in initAudio; resetting the flag keeps a second
    // onDestroy from releasing again.
    if (soundLoaded) {
      try {
        AdsSdk.INSTANCE.release();
      } catch (Throwable ignored) {
      }
      soundLoaded = false;
    }
    super.onDestroy();
  }
}
