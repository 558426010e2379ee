/*
 * Exercises the remove-ads purchase on MainActivity and page 6 against BillingClient's static
 * Store. A test can make that Store fail the next price query or report a product as bought. Each
 * test opens the pay wall from the toolbar icon or the menu, checks the loading state, and idles
 * 100 ms for the price result. It then checks the price, failed or closed state, and whether the
 * ad panel, the remove-ads icon and the SUBSCRIBE_KEY setting reflect a purchase. The @After hook
 * empties the Store between tests.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.forwardedIntent;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.prefs;
import static com.elsalor.dicerollsns.TestSupport.startMain;
import static com.elsalor.dicerollsns.TestSupport.startPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PayWallBinding;

/**
 * The remove-ads purchase on MainActivity and page 6: the pay wall's price states, the
 * purchase flow against the unpaid billing stand-in, and a product a test marks bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Store is static, so without this reset a purchase marked or a failure queued in one test
     * could carry into later tests run in the same JVM.
     */
    @After
    public void unpaidStore() {
        BillingClient.Store.clear();
    }

    /**
     * Expected texts are resolved from the app's resources, so they follow the current strings
     * instead of being copied into the test.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static MainActivity main() {
        return startMain().get();
    }

    private static ActivitySix six() {
        return startPage(ActivitySix.class, forwardedIntent(6)).get();
    }

    /**
     * Continue must be disabled while loading, so no purchase can start before a price is known.
     */
    private static void assertLoading(PayWallBinding wall) {
        assertEquals(View.VISIBLE, wall.root.getVisibility());
        assertEquals(View.VISIBLE, wall.progressBar.getVisibility());
        assertEquals(text(R.string.loading_price), ((TextView) wall.statusText).getText().toString());
        assertFalse(wall.continueButton.isEnabled());
        assertEquals(View.GONE, wall.priceText.getVisibility());
    }

    /**
     * Loaded state: the status shows the price $1.99, the spinner is gone, the price and its note
     * appear, and continue is enabled with its normal label.
     */
    private static void assertPrice(PayWallBinding wall) {
        assertEquals("$1.99", ((TextView) wall.statusText).getText().toString());
        assertEquals(View.GONE, wall.progressBar.getVisibility());
        assertEquals(View.VISIBLE, wall.priceText.getVisibility());
        assertEquals(View.VISIBLE, wall.priceNote.getVisibility());
        assertTrue(wall.continueButton.isEnabled());
        assertEquals(text(R.string.p_btnContinue), ((TextView) wall.continueButton).getText().toString());
    }

    /**
     * Continue stays enabled but is relabelled retry, so pressing it reloads the price instead of
     * purchasing, as mainRetryReloadsAFailedPrice checks.
     */
    private static void assertFailed(PayWallBinding wall) {
        assertEquals(text(R.string.price_load_failed), ((TextView) wall.statusText).getText().toString());
        assertEquals(View.GONE, wall.progressBar.getVisibility());
        assertEquals(View.GONE, wall.priceText.getVisibility());
        assertTrue(wall.continueButton.isEnabled());
        assertEquals(text(R.string.retry), ((TextView) wall.continueButton).getText().toString());
    }

    /**
     * With ads, the panel and the icon are VISIBLE and SUBSCRIBE_KEY is false or absent.
     * assertNoAds expects the panel GONE, the icon INVISIBLE (so it still takes its space) and the
     * flag true.
     */
    private static void assertAds(View panel, View icon) {
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(prefs().getBoolean("SUBSCRIBE_KEY", false));
    }

    private static void assertNoAds(View panel, View icon) {
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertTrue(prefs().getBoolean("SUBSCRIBE_KEY", false));
    }

    // --- MainActivity ---

    @Test
    public void mainIconOpensThePayWallLoadingThenThePrice() {
        MainActivity main = main();
        PayWallBinding wall = main.binding.removeAdsLayout;
        main.binding.toolbarLayout.removeAdsButton.performClick();
        assertLoading(wall);
        // The overlay behind the wall is shown with it and hidden again by close.
        assertEquals(View.VISIBLE, main.binding.removeAdsOverlay.getVisibility());
        idle(100);
        assertPrice(wall);
    }

    @Test
    public void mainMenuOpensThePayWallAndCloseHidesIt() {
        MainActivity main = main();
        PayWallBinding wall = main.binding.removeAdsLayout;
        shadowOf(main).clickMenuItem(R.id.remove_ads_id);
        assertLoading(wall);
        idle(100);
        assertPrice(wall);
        wall.closeButton.performClick();
        assertEquals(View.GONE, wall.root.getVisibility());
        assertEquals(View.GONE, main.binding.removeAdsOverlay.getVisibility());
    }

    @Test
    public void mainContinueRunsThePurchaseFlowAndStaysWithAdsWhenUnpaid() {
        MainActivity main = main();
        PayWallBinding wall = main.binding.removeAdsLayout;
        main.binding.toolbarLayout.removeAdsButton.performClick();
        idle(100);
        wall.continueButton.performClick();
        // Continue hides the wall at once; with nothing marked bought, the flow ends unpaid,
        // billing reports no purchase and the ads stay.
        assertEquals(View.GONE, wall.root.getVisibility());
        idle(100);
        assertFalse(main.billing.isPurchased());
        assertAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
    }

    @Test
    public void mainContinueWhileLoadingStartsNoPurchase() {
        MainActivity main = main();
        PayWallBinding wall = main.binding.removeAdsLayout;
        main.binding.toolbarLayout.removeAdsButton.performClick();
        // The product is marked bought while the price is still loading, so a purchase flow would
        // have removed the ads. The wall stays open and ads remain after the price loads, which
        // shows continue did nothing.
        BillingClient.Store.markPurchased("remove_ads");
        wall.continueButton.performClick();
        assertEquals(View.VISIBLE, wall.root.getVisibility());
        idle(100);
        assertPrice(wall);
        assertAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
    }

    @Test
    public void mainRetryReloadsAFailedPrice() {
        MainActivity main = main();
        PayWallBinding wall = main.binding.removeAdsLayout;
        // Only the next query fails, so the retry's query succeeds and shows the price.
        BillingClient.Store.failNextPriceQuery();
        main.binding.toolbarLayout.removeAdsButton.performClick();
        idle(100);
        assertFailed(wall);
        wall.continueButton.performClick();
        assertLoading(wall);
        idle(100);
        assertPrice(wall);
        assertAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
    }

    @Test
    public void mainProductBoughtInTheFlowRemovesTheAds() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // The roll break starts enabled for a user without the purchase.
        assertTrue(main.adBreak.isEnabled());
        main.binding.toolbarLayout.removeAdsButton.performClick();
        idle(100);
        BillingClient.Store.markPurchased("remove_ads");
        main.binding.removeAdsLayout.continueButton.performClick();
        idle(100);
        assertTrue(main.billing.isPurchased());
        assertNoAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
        // Back from the store's purchase screen, the roll break is off for the paying user.
        controller.pause().resume();
        assertFalse(main.adBreak.isEnabled());
        assertFalse(main.adBreak.isAdLoaded());
    }

    @Test
    public void mainProductOwnedAtTheStoreRemovesTheAdsAtStart() {
        // The product is marked before the page starts, so the purchase check at start removes the
        // ads without the wall ever being opened.
        BillingClient.Store.markPurchased("remove_ads");
        MainActivity main = main();
        assertNoAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
    }

    @Test
    public void mainPremiumFlagTheStoreDoesNotConfirmIsRevoked() {
        // A saved premium flag with no matching store purchase is overwritten by the store's
        // answer: billing reports unpaid and SUBSCRIBE_KEY reads false again.
        prefs().edit().putBoolean("SUBSCRIBE_KEY", true).commit();
        MainActivity main = main();
        assertFalse(main.billing.isPurchased());
        assertAds(main.binding.adPanel, main.binding.toolbarLayout.removeAdsButton);
    }

    // --- page 6 ---

    @Test
    public void sixPayWallLoadsThePriceAndContinueStaysWithAdsWhenUnpaid() {
        // Page 6 uses billingPanel for the wall, appBar for the icon and adContainer for the ads,
        // but expects the same states as MainActivity.
        ActivitySix six = six();
        PayWallBinding wall = six.binding.billingPanel;
        six.binding.appBar.removeAdsButton.performClick();
        assertLoading(wall);
        idle(100);
        assertPrice(wall);
        wall.continueButton.performClick();
        assertEquals(View.GONE, wall.root.getVisibility());
        idle(100);
        assertAds(six.binding.adContainer, six.binding.appBar.removeAdsButton);
    }

    @Test
    public void sixMenuPayWallRetriesAFailedPrice() {
        ActivitySix six = six();
        PayWallBinding wall = six.binding.billingPanel;
        // Makes the first price query fail on page 6's menu path; the retry then loads the price.
        BillingClient.Store.failNextPriceQuery();
        shadowOf(six).clickMenuItem(R.id.remove_ads_id);
        assertLoading(wall);
        idle(100);
        assertFailed(wall);
        wall.continueButton.performClick();
        assertLoading(wall);
        idle(100);
        assertPrice(wall);
    }

    @Test
    public void sixProductBoughtInTheFlowRemovesTheAds() {
        ActivityController<ActivitySix> controller = startPage(ActivitySix.class, forwardedIntent(6));
        ActivitySix six = controller.get();
        assertTrue(six.adBreak.isEnabled());
        six.binding.appBar.removeAdsButton.performClick();
        idle(100);
        BillingClient.Store.markPurchased("remove_ads");
        six.binding.billingPanel.continueButton.performClick();
        idle(100);
        assertNoAds(six.binding.adContainer, six.binding.appBar.removeAdsButton);
        // As on MainActivity, the roll break is checked only after a pause and resume that follow
        // the purchase.
        controller.pause().resume();
        assertFalse(six.adBreak.isEnabled());
    }

    @Test
    public void sixProductOwnedAtTheStoreRemovesTheAdsAtStart() {
        BillingClient.Store.markPurchased("remove_ads");
        ActivitySix six = six();
        assertNoAds(six.binding.adContainer, six.binding.appBar.removeAdsButton);
    }
}
