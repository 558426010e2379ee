package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The remove-ads purchase with the store: connects, reads the owned purchases, queries the price
 * and runs the purchase flow. The premium flag (StateHolder SUBSCRIBE_KEY) that turns the ads off
 * follows the store: only a purchase the store reports as bought sets it. Callbacks are invoked
 * on the main thread.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /** The remove-ads product. */
    public static final String PRODUCT_ID = "remove_ads";

    public final StateHolder settings;
    public final BillingClient client;
    /** 0 not connected, 1 connecting, 2 connected. */
    public int connectionState;
    /** Store calls waiting for the connection. */
    public final ArrayList<BillingListener> pending = new ArrayList<>();
    /** The product of the last price query; the purchase flow sells it. */
    public ProductDetails productDetails;
    /** Told how the running purchase flow ended. */
    public Function1 purchaseCallback;

    public BillingManager(StateHolder settings) {
        this.settings = settings;
        // Purchase results come back to this object's onPurchasesUpdated.
        this.client = BillingClient.newBuilder(settings.context).setListener(this).enablePendingPurchases().build();
    }

    /** Whether the remove-ads product is bought. */
    public boolean isPurchased() {
        return settings.isSubscribeKey();
    }

    /**
     * Connects to the store and reads the owned purchases; callback gets isPurchased() as a
     * Boolean.
     */
    public void startConnection(Function1 callback) {
        whenConnected(new BillingListener(this, callback, 1));
    }

    /** Queries the price; callback gets the formatted price, or null when there is none. */
    public void queryPrice(Function1 callback) {
        whenConnected(new BillingListener(this, callback, 2));
    }

    /** Runs the store call now if connected, otherwise once the connection is set up. */
    public void whenConnected(BillingListener call) {
        // Once connected, calls run immediately and are never queued.
        if (connectionState == 2) {
            call.run();
            return;
        }
        // Calls are queued while connecting. Only state 0 opens a connection, so callers that
        // overlap share one.
        pending.add(call);
        if (connectionState == 0) {
            connectionState = 1;
            client.startConnection(new BillingListener(this, null, 0));
        }
    }

    /** Runs the waiting store calls, or answers them unanswered when the connection failed. */
    public void onConnected(boolean ok) {
        // After a failure the state returns to 0, so a later call retries the connection.
        connectionState = ok ? 2 : 0;
        // Copied and cleared first, so a call queued from inside a callback is not run in this
        // loop.
        ArrayList<BillingListener> calls = new ArrayList<>(pending);
        pending.clear();
        for (BillingListener call : calls) {
            if (ok) {
                call.run();
            } else {
                call.fail();
            }
        }
    }

    /**
     * Opens the store's purchase flow for the product of the last price query; callback gets
     * isPurchased() as a Boolean when the flow ends.
     */
    public void launchPurchaseFlow(Activity activity, Function1 callback) {
        // Uses the product of the last price query, so queryPrice must have answered with a price
        // first.
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(product)).build();
        // Stored before the launch, so onPurchasesUpdated finds it when the flow ends.
        purchaseCallback = callback;
        BillingResult result = client.launchBillingFlow(activity, params);
        // If the flow does not open, the callback is answered at once with the current flag.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            purchaseCallback = null;
            callback.invoke(Boolean.valueOf(isPurchased()));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // This path only ever sets the flag. A cancelled or failed flow leaves it unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && applyPurchases(purchases)) {
            settings.setSubscribeKey(true);
        }
        // Taken and cleared first, so the callback runs at most once per flow.
        Function1 callback = purchaseCallback;
        purchaseCallback = null;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(isPurchased()));
        }
    }

    /**
     * Whether the remove-ads product is among the purchases as bought; acknowledges it if it is
     * not yet.
     */
    public boolean applyPurchases(List<Purchase> purchases) {
        boolean bought = false;
        for (Purchase purchase : purchases) {
            // Only a matching product in the PURCHASED state counts; pending purchases do not.
            if (purchase.getProducts().contains(PRODUCT_ID) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                bought = true;
                if (!purchase.isAcknowledged()) {
                    // Runs directly without going through whenConnected, so it relies on the
                    // client being connected already.
                    new BillingListener(this, purchase.getPurchaseToken(), 3).run();
                }
            }
        }
        return bought;
    }
}
