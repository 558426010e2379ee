/*
 * Drives the ad behaviour of MainActivity and page 1 against the ad and billing classes on the
 * test classpath, with Robolectric's main looper as the clock. The first group checks each ad job
 * end to end: the banner, the page-change and rate-me interstitials, the roll break and the
 * premium case. The second group pins the timing rules those jobs rest on: the page-change
 * timeout, the 15 s load throttle, consent, active-time counting, the break's give-up times and
 * the banner's lifetime. Helpers move the clock, set preferences and let a test cut an ad's
 * callbacks and fire them by hand.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.forwardedIntent;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.prefs;
import static com.elsalor.dicerollsns.TestSupport.startMain;
import static com.elsalor.dicerollsns.TestSupport.startPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdBreakManager;
import unnamed.AppFlags;
import unnamed.StateHolder;

/**
 * Banner, page-change and rate-me interstitials, roll break (MainActivity, page 1). The
 * clock starts near 0, so interstitial tests first move it past the pages' 15 s load throttle.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Taken from AdBreakManager itself, so the waits follow whatever interval the break uses.
     */
    private static final long BREAK_MS = AdBreakManager.BREAK_INTERVAL_MS;

    @After
    public void tearDown() {
        // The store and AppFlags hold static state that would otherwise carry into the next test.
        BillingClient.Store.clear();
        AppFlags.consentRequired = false;
    }

    private static void rollUntilTheBreakShows(AdBreakManager adBreak, View rollButton) {
        rollButton.performClick();
        // Runs the main looper one task at a time so the test can stop while the break is showing;
        // a plain idle could also run the tasks that end it. The cap of 1000 tasks stops a break
        // that never starts from looping forever, and the assertion that follows then fails.
        for (int i = 0; i < 1000 && !adBreak.showing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * After an interval of active time a roll shows the break: the roll button is off while the ad
     * shows (the main looper is run task by task up to it), and back when it has ended.
     */
    private static void assertRollBreak(AdBreakManager adBreak, View rollButton, StateHolder settings) {
        idle(BREAK_MS);
        rollUntilTheBreakShows(adBreak, rollButton);
        assertTrue(adBreak.showing);
        assertFalse(rollButton.isEnabled());
        // The control mark reads -1 while the break shows and 1 once it has ended.
        assertEquals(-1, settings.getControlMark());
        idle(100);
        assertFalse(adBreak.showing);
        assertTrue(rollButton.isEnabled());
        assertEquals(1, settings.getControlMark());
        assertTrue(adBreak.lastShowTime > 0);
        // The timer starts again; the next break ad is loaded.
        assertTrue(settings.computeActiveTime(SystemClock.elapsedRealtime()) < 1000);
        assertTrue(adBreak.isAdLoaded());
    }

    /** The ad stops answering; returns the page's callback, to answer by hand. */
    private static FullScreenContentCallback silence(InterstitialAd ad) throws Exception {
        // The callback is read through reflection before it is cleared, so the page's own handler
        // can still be fired by hand while the ad itself no longer reaches it.
        Field field = InterstitialAd.class.getDeclaredField("fullScreenContentCallback");
        field.setAccessible(true);
        FullScreenContentCallback callback = (FullScreenContentCallback) field.get(ad);
        ad.setFullScreenContentCallback(null);
        return callback;
    }

    /** The settings that allow both interstitials, and the clock past the 15 s throttle. */
    private static void interstitialsOn() {
        // commit writes synchronously, so a page created next sees both flags; the 16 s wait
        // passes the 15 s throttle by one second.
        prefs().edit().putBoolean("interOnPageChange", true).putBoolean("interOnRate", true).commit();
        idle(16_000);
    }

    /** The app's premium flag, confirmed by the store. */
    private static void premium() {
        prefs().edit().putBoolean("SUBSCRIBE_KEY", true).commit();
        // Premium needs both the saved flag and the store's record of the remove_ads purchase.
        BillingClient.Store.markPurchased("remove_ads");
    }

    private static ActivityController<MainActivity> main() {
        return startMain();
    }

    private static ActivityOne one() {
        // Opens page 1 with the intent MainActivity forwards for page 1.
        return startPage(ActivityOne.class, forwardedIntent(1)).get();
    }

    private static String opened(Activity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        // Returns null when nothing was started, which lets tests assert that no second start
        // follows.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void assertBanner(ViewGroup container) {
        // The container must hold exactly one child, an AdView whose first child is a TextView
        // reading "Ad".
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) ((AdView) container.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    // --- the jobs ---

    @Test
    public void mainBannerLoadsIntoAdContainerWithTheStartUpStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The README's start command stops here: the banner step runs 450 ms after the first draw.
        assertEquals(0, main.binding.adContainer.getChildCount());
        // 600 ms passes the 450 ms delay, so the banner is in place afterwards.
        idle(600);
        assertBanner(main.binding.adContainer);
    }

    @Test
    public void oneBannerLoadsIntoItsContainer() {
        assertBanner(one().binding.bannerContainer);
    }

    @Test
    public void mainPageChangeShowsTheInterstitialThenOpensThePageOnce() {
        interstitialsOn();
        MainActivity main = main().get();
        InterstitialAd ad = main.interstitialAd;
        assertNotNull(ad);
        assertTrue(prefs().getBoolean("INTERSTITIAL_AD_READY", false));
        // The left bar leads to page 1.
        main.binding.leftBarButton.performClick();
        idle(200);
        // Shown: the ad and its ready flag are dropped (the next load waits 15 s), page 1 opens.
        assertNull(main.interstitialAd);
        assertFalse(prefs().getBoolean("INTERSTITIAL_AD_READY", true));
        assertEquals(ActivityOne.class.getName(), opened(main));
        // After 5 s more, no further start has appeared, so the page opened exactly once.
        idle(5000);
        assertNull(opened(main));
    }

    @Test
    public void onePageChangeShowsTheInterstitialThenOpensThePageOnce() {
        interstitialsOn();
        ActivityOne one = one();
        assertNotNull(one.interstitialAd);
        // Page 1's control bar leads back to MainActivity, and the interstitial is dropped once it
        // has shown.
        one.binding.controlBar.performClick();
        idle(200);
        assertNull(one.interstitialAd);
        assertEquals(MainActivity.class.getName(), opened(one));
        idle(5000);
        assertNull(opened(one));
    }

    @Test
    public void oneRateMeInterstitialShowsAfterTheRateDialog() {
        interstitialsOn();
        ActivityOne one = one();
        shadowOf(one).clickMenuItem(R.id.rate_me_id);
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(one.rateMeAd);
        // imageView2 is clicked before btn_submit. The ad is still held 1 s later and gone by 3 s,
        // when the dialog is closed too, so the interstitial shows between 1 and 3 s after
        // submitting.
        dialog.findViewById(R.id.imageView2).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        idle(1000);
        assertNotNull(one.rateMeAd);
        idle(2000);
        assertFalse(dialog.isShowing());
        assertNull(one.rateMeAd);
    }

    @Test
    public void mainRollBreakShowsAfterTheIntervalAndGivesTheRollButtonBackEachTime() {
        MainActivity main = main().get();
        assertTrue(main.adBreak.isAdLoaded());
        // Running the check twice shows the break returns after a second full interval, with the
        // button and the mark restored each time.
        assertRollBreak(main.adBreak, main.binding.rollButton, main.settings);
        assertRollBreak(main.adBreak, main.binding.rollButton, main.settings);
    }

    @Test
    public void oneRollBreakShowsAfterTheIntervalAndGivesTheRollButtonBack() {
        ActivityOne one = one();
        assertRollBreak(one.adBreak, one.binding.rollButton, one.settings);
    }

    @Test
    public void premiumShowsNoAdOnMainOrPageOne() {
        premium();
        interstitialsOn();
        MainActivity main = main().get();
        assertEquals(0, main.binding.adContainer.getChildCount());
        assertNull(main.interstitialAd);
        assertFalse(main.adBreak.isAdLoaded());
        // A full interval of active time passes, yet the roll shows no break and leaves the button
        // enabled, and the page change opens page 1 without an ad.
        idle(BREAK_MS);
        main.binding.rollButton.performClick();
        idle(1100);
        assertEquals(0, main.adBreak.lastShowTime);
        assertTrue(main.binding.rollButton.isEnabled());
        main.binding.leftBarButton.performClick();
        idle(200);
        assertEquals(ActivityOne.class.getName(), opened(main));
        shadowOf(main).clickMenuItem(R.id.rate_me_id);
        idle(100);
        assertNull(main.rateMeInterstitialAd);
        ActivityOne one = one();
        assertEquals(0, one.binding.bannerContainer.getChildCount());
        assertNull(one.interstitialAd);
        assertFalse(one.adBreak.isAdLoaded());
    }

    // --- the rules these rest on ---

    @Test
    public void pageChangeTimeoutOpensThePageOnceAndALateAnswerOpensNothing() throws Exception {
        interstitialsOn();
        MainActivity main = main().get();
        InterstitialAd ad = main.interstitialAd;
        main.binding.rightBarButton.performClick();
        // The ad is silenced right after the click, so its dismissal never arrives. Nothing opens
        // by 2.8 s, but ActivityThree has opened by 3.2 s, so the timeout lies between them; the
        // late dismissal then opens nothing more.
        FullScreenContentCallback late = silence(ad);
        idle(2800);
        assertNull(opened(main));
        idle(400);
        assertEquals(ActivityThree.class.getName(), opened(main));
        late.onAdDismissedFullScreenContent();
        idle(5000);
        assertNull(opened(main));
    }

    @Test
    public void interstitialLoadsWaitForTheFifteenSecondThrottle() {
        // Only the page-change flag is set and there is no 16 s wait, so the page is created
        // inside the throttle and loads no interstitial.
        prefs().edit().putBoolean("interOnPageChange", true).commit();
        ActivityController<MainActivity> controller = main();
        assertNull(controller.get().interstitialAd);
        idle(15_000);
        // Once 15 s have passed, a pause and resume must make the page load the ad.
        controller.pause().resume();
        idle(100);
        assertNotNull(controller.get().interstitialAd);
    }

    @Test
    public void requiredConsentKeepsInterstitialAndBreakOffUntilGiven() {
        // With consent required and not yet given, neither the interstitial nor the break ad is
        // loaded.
        AppFlags.consentRequired = true;
        interstitialsOn();
        MainActivity main = main().get();
        assertNull(main.interstitialAd);
        assertFalse(main.adBreak.isAdLoaded());
        // After ConsentGiven is stored, a newly opened MainActivity loads both.
        prefs().edit().putBoolean("ConsentGiven", true).commit();
        idle(100);
        main = main().get();
        assertNotNull(main.interstitialAd);
        assertTrue(main.adBreak.isAdLoaded());
    }

    @Test
    public void breakWaitsForActiveTimeAndPausedTimeDoesNotCount() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        // Active time before the pause is BREAK_MS - 10 000 + 1100 ms. The 60 s paused does not
        // count, and 100 + 1100 ms more leaves it at BREAK_MS - 7700, still short; the extra 10 s
        // brings it to BREAK_MS + 2300, so the third roll shows the break.
        idle(BREAK_MS - 10_000);
        main.binding.rollButton.performClick();
        idle(1100);
        assertEquals(0, main.adBreak.lastShowTime);
        controller.pause();
        idle(60_000);
        controller.resume();
        idle(100);
        main.binding.rollButton.performClick();
        idle(1100);
        assertEquals(0, main.adBreak.lastShowTime);
        assertTrue(main.adBreak.isAdLoaded());
        idle(10_000);
        main.binding.rollButton.performClick();
        idle(1000);
        assertTrue(main.adBreak.lastShowTime > 0);
    }

    @Test
    public void breakAdThatNeverAppearsOrIsNeverClosedGivesTheRollButtonBack() throws Exception {
        MainActivity main = main().get();
        View roll = main.binding.rollButton;
        // Never appears: given up after 5 s.
        idle(BREAK_MS);
        // The ad is captured before the roll and silenced once the break is flagged, so it never
        // reports being shown.
        InterstitialAd ad = main.adBreak.ad;
        rollUntilTheBreakShows(main.adBreak, roll);
        silence(ad);
        // The button is still off at 4.9 s and back on by 5.1 s, which brackets the 5 s give-up.
        idle(4900);
        assertFalse(roll.isEnabled());
        idle(200);
        assertTrue(roll.isEnabled());
        assertEquals(1, main.settings.getControlMark());
        // Appears but never closes: ended after 30 s.
        idle(BREAK_MS);
        ad = main.adBreak.ad;
        rollUntilTheBreakShows(main.adBreak, roll);
        // Firing the showed callback by hand makes the ad count as shown but never dismissed; 29.9
        // s and 30.1 s bracket the 30 s end.
        silence(ad).onAdShowedFullScreenContent();
        idle(29_900);
        assertFalse(roll.isEnabled());
        idle(200);
        assertTrue(roll.isEnabled());
        assertFalse(main.adBreak.showing);
        assertEquals(1, main.settings.getControlMark());
    }

    @Test
    public void bannerIsLoadedOnceAndGoesWithThePage() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        AdView banner = main.bannerAdView;
        // A pause and resume must keep the very same AdView rather than load a second banner.
        controller.pause().resume();
        idle(1000);
        assertBanner(main.binding.adContainer);
        assertEquals(banner, main.binding.adContainer.getChildAt(0));
        // Destroying the page removes the banner from its container and clears the bannerAdView
        // field.
        controller.pause().stop().destroy();
        assertEquals(0, main.binding.adContainer.getChildCount());
        assertNull(main.bannerAdView);
    }
}
