/*
 * Carries three untyped operands and a kind code, so one Runnable class can stand in for many
 * different deferred calls. run() switches on kind, casts the operands to the types that kind
 * expects and performs one action. Kinds 0 to 4 and 14 close out an interstitial ad on a page: an
 * ActionGuard lets the step run at most once, the ad and its callback are released, the page's
 * ready flag is cleared, the intent is opened and a fresh interstitial is requested. Most other
 * kinds forward the operands to a static helper. Whoever builds a runner must pair kind with
 * operands of matching types.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.BiConsumer;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;
import com.vungle.ads.internal.protos.Sdk;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred actions; kind selects which one.
public final class ActionRunner implements Runnable {
    /**
     * Operand slots whose meaning depends on kind; most kinds pass them on in first, second, third
     * order.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run(). It is fixed at construction, so running one instance again
     * repeats the same action.
     */
    public final int kind;
    public final Object third;

    /**
     * Argument order differs from field order: i goes to kind, and obj3 goes to third.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        // Each case casts first, second and third to its own types. A mismatched constructor call
        // fails here with a ClassCastException.
        switch (kind) {
            // Every page kind has the same shape: first is the guard, second the page, and third
            // the intent to open once the ad is done.
            case 0: {
                ActionGuard guard = (ActionGuard) first;
                ActivityFive activityFive = (ActivityFive) second;
                Intent intent = (Intent) third;
                int i = ActivityFive.DEFAULT_MODE;
                // The guard is checked and set before any other work. If this runner, or any other
                // runner holding the same guard object, runs again, it returns without opening the
                // intent a second time.
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = activityFive.interstitialAd;
                    if (interstitialAd != null) {
                        // The full-screen callback is detached before the reference is dropped, so
                        // the discarded ad no longer reports events to the page.
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    activityFive.interstitialAd = null;
                    StateHolder stateHolder = activityFive.settings;
                    if (stateHolder != null) {
                        // settings may be null. When present, its stored ready flag is set to
                        // false to match the now-empty interstitialAd field.
                        stateHolder.setInterstitialAdReady(false);
                    }
                    // Navigation comes before the reload request, so the next ad is requested only
                    // after the intent has been handed to the page.
                    activityFive.startActivityDelayed(intent);
                    activityFive.refreshInterstitial();
                    return;
                }
                return;
            }
            // Same sequence as kind 0, for ActivityFour; its reload step is
            // updateInterstitialState.
            case 1: {
                ActionGuard guard = (ActionGuard) first;
                ActivityFour activityFour = (ActivityFour) second;
                Intent intent = (Intent) third;
                int i2 = ActivityFour.INITIAL_STATE;
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = activityFour.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    activityFour.interstitialAd = null;
                    StateHolder stateHolder = activityFour.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    activityFour.startActivityDelayed(intent);
                    activityFour.updateInterstitialState();
                    return;
                }
                return;
            }
            // Same sequence for ActivityOne, whose open and reload steps are handleIntentLater and
            // maybeLoadInterstitial.
            case 2: {
                ActionGuard guard = (ActionGuard) first;
                ActivityOne activityOne = (ActivityOne) second;
                Intent intent = (Intent) third;
                int i3 = ActivityOne.DEFAULT_STATE;
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = activityOne.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    activityOne.interstitialAd = null;
                    StateHolder stateHolder = activityOne.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    activityOne.handleIntentLater(intent);
                    activityOne.maybeLoadInterstitial();
                    return;
                }
                return;
            }
            // Same sequence for ActivitySix, which opens the intent through openDelayed.
            case 3: {
                ActionGuard guard = (ActionGuard) first;
                ActivitySix activitySix = (ActivitySix) second;
                Intent intent = (Intent) third;
                int i4 = ActivitySix.INITIAL_STATE;
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = activitySix.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    activitySix.interstitialAd = null;
                    StateHolder stateHolder = activitySix.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    activitySix.openDelayed(intent);
                    activitySix.refreshInterstitial();
                    return;
                }
                return;
            }
            // Same sequence for ActivityThree; its ready flag lives in the stateHolder field
            // rather than in settings.
            case 4: {
                ActionGuard guard = (ActionGuard) first;
                ActivityThree activityThree = (ActivityThree) second;
                Intent intent = (Intent) third;
                int i5 = ActivityThree.ZERO_STATE;
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = activityThree.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    activityThree.interstitialAd = null;
                    StateHolder stateHolder = activityThree.stateHolder;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    activityThree.startActivityDeferred(intent);
                    activityThree.refreshInterstitial();
                    return;
                }
                return;
            }
            // Hands an SDK error, a String and an ErrorEntry to ErrorReporter.report.
            case 5:
                ErrorReporter.report((Sdk.SDKError.b) first, (String) second, (ErrorEntry) third);
                return;
            case 6:
                // The operands are passed out of order here: third (the ad) comes before second
                // (the load listener).
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) first, (AppLovinAd) third, (AppLovinAdLoadListener) second);
                return;
            case 7:
                // Unlike kind 6, second is the error and third is the listener, in field order.
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) first, (AppLovinError) second, (AppLovinAdLoadListener) third);
                return;
            case 8:
                WorkItem.execute((WorkHost) first, (WorkItem) second, (WorkInput) third);
                return;
            // first must be a BiConsumer; it receives second and third, in that order.
            case 9:
                ((BiConsumer) first).accept((String) second, (ResultEntry) third);
                return;
            case 10:
                LoadRequest.Dispatcher.dispatch((LoadRequest) first, (LoadSource) second, (LoadTarget) third);
                return;
            // Emoji font loading: second is the callback to notify and third is the executor the
            // metadata loader is given.
            case 11: {
                EmojiBackgroundLoader loader = (EmojiBackgroundLoader) first;
                EmojiLoadCallback callback = (EmojiLoadCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    // A null config means no font provider could be built. Throwing sends this
                    // case into the catch below, so the callback hears of it through onFailed like
                    // any other failure.
                    FontEmojiConfig config = CoroutineSupport.createDefaultEmojiConfig(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) ((MetadataLoader) config.metadataLoader);
                    // The executor is stored under the loader's own lock, and it is set before
                    // load() is called so that loading already sees it.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    ((MetadataLoader) config.metadataLoader).load(new LoadCallbackWrapper(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 12:
                // From kind 12 onward, apart from kind 14 and kind 18, the operands go unchanged
                // to a static method in first, second, third order.
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) first, (Application) second, (IdentifiersCallback) third);
                return;
            case 13:
                ImageViewUtils.f((com.applovin.impl.sdk.l) first, (Bitmap) second, (ImageView) third);
                return;
            case 14: {
                // Same guarded sequence as kind 0, for MainActivity.
                ActionGuard guard = (ActionGuard) first;
                MainActivity mainActivity = (MainActivity) second;
                Intent intent = (Intent) third;
                int i6 = MainActivity.NONE;
                if (!guard.handled) {
                    guard.handled = true;
                    InterstitialAd interstitialAd = mainActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    mainActivity.interstitialAd = null;
                    StateHolder stateHolder = mainActivity.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    mainActivity.startActivityDelayed(intent);
                    mainActivity.refreshInterstitial();
                    return;
                }
                return;
            }
            case 15:
                MaxAdViewImpl.l((MaxAdViewImpl) first, (com.applovin.impl.mediation.ads.a.a_2) second,
                        (com.applovin.impl.i) third);
                return;
            case 16:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) first, (com.applovin.impl.e3) second, (MaxAd) third);
                return;
            case 17:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) first, (String) second, (MaxError) third);
                return;
            // Kind 18 does nothing and casts nothing, so any operands are accepted.
            case 18:
                return;
            case 19:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) first, (String) second, (String) third);
                return;
            case 20:
                com.applovin.impl.a1.b((com.applovin.impl.a1) first, (com.applovin.impl.w0) second, (Activity) third);
                return;
            case 21:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) first,
                        (com.applovin.impl.sdk.network.d) second, (AppLovinPostbackListener) third);
                return;
            case 22:
                com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) first, (com.applovin.impl.sdk.ad.b) second,
                        (com.applovin.impl.sdk.d.b) third);
                return;
            case 23:
                com.applovin.impl.g1.b((com.applovin.impl.g1) first, (com.applovin.impl.h1) second, (ResultCallback) third);
                return;
            case 24:
                com.applovin.impl.g1.a((com.applovin.impl.g1) first, (List) second, (ResultCallback) third);
                return;
            case 25:
                com.applovin.impl.g2.b((com.applovin.impl.g2) first, (com.applovin.impl.f2) second, (List) third);
                return;
            case 26:
                com.applovin.impl.mediation.h.r((com.applovin.impl.mediation.h) first, (String) second, (Runnable) third);
                return;
            case 27:
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h) first, (com.applovin.impl.a3) second,
                        (Runnable) third);
                return;
            case 28:
                com.applovin.impl.h4.d((com.applovin.impl.h4) first, (String) second, (Runnable) third);
                return;
            // Every kind above 28 lands here.
            default:
                com.applovin.impl.h4.a((com.applovin.impl.h4) first, (View) second, (List) third);
                return;
        }
    }
}
