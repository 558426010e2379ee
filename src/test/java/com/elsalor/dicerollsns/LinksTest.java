/*
 * Drives the menu's rate, share and link items on MainActivity and on page 6 and checks the
 * intents each one starts and the state of the rate dialog. Each test starts a page through
 * TestSupport. Before that, it may turn on the rate-me ad setting and move the clock, or register
 * a browser so https view intents can resolve. It then picks an item with pick or rate and reads
 * the next started intent from the page's shadow. Star fills are read from the drawable resource
 * each star view was created from, and delayed steps such as the thank-you close are reached by
 * idling the main looper.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.drawableRes;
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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The menu's rate dialog, share and store links, on MainActivity and on page 6. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * The store link expected from high ratings and inside the share text; assertStorePage
     * compares it as a parsed Uri, while the fallback test compares it as a plain string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.elsalor.dicerollsns";
    /**
     * Both the pay wall's terms button and its privacy button are expected to open this page.
     */
    private static final String POLICY = "https://maker.example/apps/privacy_policy.htm";

    /**
     * Returns only the activity and drops its controller; tests that must pause or destroy the
     * page call startMain themselves.
     */
    private static MainActivity main() {
        return startMain().get();
    }

    /**
     * Starts page 6 with the intent TestSupport builds for a forward to page 6, so the page opens
     * as it would when MainActivity sends the user there.
     */
    private static ActivitySix six() {
        return startPage(ActivitySix.class, forwardedIntent(6)).get();
    }

    /**
     * Lets the page load a rate-me ad: the setting on, and the device clock past the pages' 15 s
     * load throttle (Robolectric's clock starts near 0, a device's counts from boot).
     */
    private static void rateMeAdOn() {
        // commit writes synchronously, so the setting is already stored when the page is started
        // afterwards; this helper must run before the page starts.
        prefs().edit().putBoolean("interOnRate", true).commit();
        // 16000 ms moves the clock 1 s past the 15 s throttle.
        idle(16000);
    }

    /** Picks a menu item and returns the intent the page started (null: none). */
    private static Intent pick(Activity page, int item) {
        // The 100 ms idle lets work posted by the click run before the shadow is read;
        // getNextStartedActivity also takes the intent off the queue, so each call sees only
        // intents started since the previous one.
        shadowOf(page).clickMenuItem(item);
        idle(100);
        return shadowOf(page).getNextStartedActivity();
    }

    /** Lets something on the device open https links (Play's account page, the privacy policy). */
    private static void browser() {
        // The filter needs CATEGORY_DEFAULT because implicit startActivity resolution requires it;
        // without this registration nothing can resolve https view intents, which the test with no
        // browser relies on.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The activity is added first so that the filter is then attached to an activity the
        // package manager already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private static Dialog rate(Activity page) {
        // Opens the dialog from the menu and takes the last dialog Robolectric saw shown; the
        // assertion stops the test at once if the item showed none.
        shadowOf(page).clickMenuItem(R.id.rate_me_id);
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static ImageView star(Dialog dialog, int n) {
        // Maps star numbers 1 to 5 onto the five image ids in order, so any n outside 1 to 5
        // throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};
        return dialog.findViewById(ids[n - 1]);
    }

    /**
     * Counts the stars whose image was created from star_filled; an empty star, or one with no
     * drawable, counts as unfilled. After a tap on star 3, stars 1 to 3 are filled, so this
     * returns 3.
     */
    private static int filled(Dialog dialog) {
        int count = 0;
        for (int n = 1; n <= 5; n++) {
            if (drawableRes(star(dialog, n)) == R.drawable.star_filled) count++;
        }
        return count;
    }

    /**
     * The package is set, so the intent opens only in the store app; compare the fallback test,
     * where the package is null.
     */
    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(STORE), intent.getData());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void rateOpensTheDialogWithFiveEmptyStars() {
        // The dialog shown must be the same object the AppLinks helper holds. On opening, no star
        // is filled, and the comment box and submit button stay hidden until a low rating is
        // picked.
        MainActivity main = main();
        Dialog dialog = rate(main);
        assertTrue(dialog.isShowing());
        assertEquals(dialog, main.getAppLinks().dialog);
        assertEquals(0, filled(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.et_comment).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void lowStarsShowTheCommentBoxAndSubmitThanks() {
        MainActivity main = main();
        Dialog dialog = rate(main);
        // Tapping 3 and then 1 shows that the fill follows the latest tap and can go down: first 3
        // filled, then 1.
        star(dialog, 3).performClick();
        assertEquals(3, filled(dialog));
        star(dialog, 1).performClick();
        assertEquals(1, filled(dialog));
        assertEquals(1, main.getAppLinks().rating);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_comment).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_submit).getVisibility());
        // Submit swaps the stars and button for the thank-you text but leaves the dialog open. The
        // 2100 ms idle passes its delayed close, after which the helper's dialog reference is null
        // and no intent has been started for the low rating.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_thankyou).getVisibility());
        assertEquals(View.GONE, star(dialog, 1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(dialog.isShowing());
        idle(2100);
        assertFalse(dialog.isShowing());
        assertNull(main.getAppLinks().dialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void highStarsOpenTheStorePageAndClose() {
        MainActivity main = main();
        // Runs ratings 4 and 5 on the same page. Each pass opens a fresh dialog, because the
        // previous one closed itself after starting the store intent.
        for (int n = 4; n <= 5; n++) {
            Dialog dialog = rate(main);
            star(dialog, n).performClick();
            assertEquals(n, main.getAppLinks().rating);
            assertStorePage(shadowOf(main).getNextStartedActivity());
            assertFalse(dialog.isShowing());
            assertNull(main.getAppLinks().dialog);
        }
    }

    @Test
    public void closingTheDialogShowsTheRateMeInterstitial() {
        // With the setting on, opening the dialog alone loads the ad. After a 2-star submit the ad
        // is still held at 1000 ms and is gone by 2100 ms, so it is used once the dialog's delayed
        // close has run.
        rateMeAdOn();
        MainActivity main = main();
        Dialog dialog = rate(main);
        assertNotNull(main.rateMeInterstitialAd);
        star(dialog, 2).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        idle(1000);
        assertNotNull(main.rateMeInterstitialAd);
        idle(1100);
        assertNull(main.rateMeInterstitialAd);
    }

    @Test
    public void shareStartsAChooserWithTheAppsTextAndLink() {
        // The chooser wraps a plain-text ACTION_SEND intent; its text starts with the app name and
        // a newline and contains the store link, and its subject is the app name alone.
        Intent chooser = pick(main(), R.id.share_id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Dice Roller\n"));
        assertTrue(text, text.contains(STORE));
        assertEquals("Dice Roller", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void otherAppsProAndSubscriptionsStartTheirViewIntents() {
        // browser() lets the https subscriptions link resolve; without it that item starts
        // nothing, as the next test shows.
        browser();
        MainActivity main = main();
        Intent other = pick(main, R.id.other_apps_id);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("http://play.google.com/store/apps/dev?id=DEVELOPER_ID", other.getDataString());
        Intent pro = pick(main, R.id.pro_id);
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("market://details?id=com.example.proapp", pro.getDataString());
        // The mask checks only the NEW_TASK bit, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, pro.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent subs = pick(main, R.id.manage_subscriptions_id);
        assertEquals(Intent.ACTION_VIEW, subs.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", subs.getDataString());
    }

    @Test
    public void subscriptionsAndPolicyStartNothingWhenNothingCanOpenThem() {
        // No browser is registered here, so both the subscriptions item and the pay wall's privacy
        // button find no handler; they start nothing, and the clicks do not throw.
        MainActivity main = main();
        assertNull(pick(main, R.id.manage_subscriptions_id));
        main.binding.removeAdsLayout.privacyButton.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void linksFallBackToTheWebWhenTheStoreAppIsMissing() {
        browser();
        MainActivity main = main();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for any intent that nothing resolves. The market intent and the store-app intent
        // therefore fail, and the page falls back to https links that the registered browser
        // opens; the store link then has no package.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent pro = pick(main, R.id.pro_id);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.proapp", pro.getDataString());
        Dialog dialog = rate(main);
        star(dialog, 5).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(STORE, store.getDataString());
        assertNull(store.getPackage());
    }

    @Test
    public void payWallLinksOpenSubscriptionsAndThePrivacyPolicy() {
        browser();
        MainActivity main = main();
        // The two arrays are matched index by index: restore opens the subscriptions page, and
        // both terms and privacy open the policy page.
        TextView[] links = {main.binding.removeAdsLayout.restoreButton, main.binding.removeAdsLayout.termsButton,
                main.binding.removeAdsLayout.privacyButton};
        String[] pages = {"https://play.google.com/store/account/subscriptions", POLICY, POLICY};
        for (int i = 0; i < 3; i++) {
            links[i].performClick();
            assertEquals(pages[i], shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void sixRoutesRateShareAndLinksThroughItsHelper() {
        browser();
        rateMeAdOn();
        ActivitySix page = six();
        Dialog dialog = rate(page);
        assertEquals(dialog, page.getMenuHelper().dialog);
        assertNotNull(page.rateMeInterstitialAd);
        star(dialog, 4).performClick();
        assertStorePage(shadowOf(page).getNextStartedActivity());
        idle(100);
        assertNull(page.rateMeInterstitialAd);
        assertEquals(Intent.ACTION_CHOOSER, pick(page, R.id.share_id).getAction());
        assertEquals("http://play.google.com/store/apps/dev?id=DEVELOPER_ID", pick(page, R.id.other_apps_id).getDataString());
        assertEquals("market://details?id=com.example.proapp", pick(page, R.id.pro_id).getDataString());
        assertEquals("https://play.google.com/store/account/subscriptions",
                pick(page, R.id.manage_subscriptions_id).getDataString());
        page.binding.billingPanel.privacyButton.performClick();
        assertEquals(POLICY, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void destroyingThePageDropsAPendingClose() {
        // Destroying the page during the thank-you wait closes the dialog at once and clears the
        // helper's reference. The ad is still held after 2100 ms, so the pending close and its ad
        // step are dropped instead of running against the destroyed page.
        rateMeAdOn();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        Dialog dialog = rate(main);
        star(dialog, 1).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertNull(main.getAppLinks().dialog);
        idle(2100);
        assertNotNull(main.rateMeInterstitialAd);
    }
}
