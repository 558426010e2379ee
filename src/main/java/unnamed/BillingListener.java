/*
 * Carries one BillingManager store request and routes the store's asynchronous answer back to the
 * manager or to a Function1 callback. The kind chosen at construction decides which call run
 * starts and how target is read: a Function1 for kinds 1 and 2, and a purchase token String for
 * kind 3. Kind 0 has no target and is used as the connection listener. BillingManager queues kinds
 * 1 and 2 until it is connected, then calls run on each, or fail when setup did not succeed.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One store call of BillingManager and its answer, chosen by kind: 0 the connection, 1 the owned
 * purchases (callback gets isPurchased() as a Boolean), 2 the price (callback gets the formatted
 * price or null), 3 acknowledging the purchase whose token is target.
 */
public final class BillingListener implements BillingClientStateListener, PurchasesResponseListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Object target;
    public final int kind;

    public BillingListener(BillingManager manager, Object target, int kind) {
        this.manager = manager;
        this.target = target;
        this.kind = kind;
    }

    /** Starts the store call of kinds 1 to 3. */
    public void run() {
        BillingClient client = manager.client;
        // Default covers kind 3, the acknowledgement; the kind 0 listener is passed to
        // startConnection rather than run.
        switch (kind) {
            case 1:
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
                return;
            case 2: {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(BillingManager.PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build();
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), this);
                return;
            }
            default:
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken((String) target).build(), this);
        }
    }

    /** Answers the caller of kind 1 or 2 when the store could not be reached. */
    public void fail() {
        ((Function1) target).invoke(kind == 1 ? Boolean.valueOf(manager.isPurchased()) : null);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any response other than OK counts as a failed setup, so the waiting calls get fail()
        // instead of run().
        manager.onConnected(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the state goes back to 0, and the next whenConnected call starts a new connection.
        manager.connectionState = 0;
    }

    /** The premium flag follows the store's list of owned purchases. */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // On an error the stored flag is left as it was, and the callback still receives its
        // current value.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // applyPurchases returns false when the product is absent or not in the PURCHASED
            // state, so an OK answer without a bought product clears the flag.
            manager.settings.setSubscribeKey(manager.applyPurchases(purchases));
        }
        ((Function1) target).invoke(Boolean.valueOf(manager.isPurchased()));
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An empty list means the product was not found, so the caller gets null just as for an
        // error.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
            ((Function1) target).invoke(null);
            return;
        }
        // Kept so that launchPurchaseFlow can sell this product later.
        manager.productDetails = productDetailsList.get(0);
        ((Function1) target).invoke(manager.productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
    }

    /**
     * The result is not used; a purchase still unacknowledged is acknowledged again the next time
     * applyPurchases sees it.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
