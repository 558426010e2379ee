// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing). A plain store
// that offers every product asked for at one price and answers unpaid: no purchases, and a purchase
// flow ends with USER_CANCELED. Only a test may mark a product bought (Store.markPurchased).
// Every result is delivered on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client of the store: connection, product and purchase queries, the purchase flow.
 */
public class BillingClient {

    /** Response codes of BillingResult. */
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
    }

    /** Product types. */
    public @interface ProductType {
        String INAPP = "inapp";
    }

    /** The price the stand-in store offers every product at. */
    static final String PRICE = "$1.99";

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub; the library uses it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Builds a BillingClient. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub; the library's call enables pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * The stand-in store's record of bought products (product id to acknowledged). Starts empty:
     * the user has bought nothing.
     */
    public static final class Store {
        static final Map<String, Boolean> bought = new LinkedHashMap<>();
        /** Set by failNextPriceQuery: the next product query answers SERVICE_UNAVAILABLE. */
        static boolean priceQueryFails;

        private Store() {
        }

        /**
         * FOR TESTS ONLY. Marks the product as bought by the user: from now on the store lists it
         * among the purchases, and a purchase flow for it ends with the purchase. The mark lasts
         * as long as the class is loaded. Nothing in the app may call this.
         */
        public static void markPurchased(String productId) {
            bought.put(productId, Boolean.FALSE);
        }

        /**
         * FOR TESTS ONLY. Makes the next product query fail with SERVICE_UNAVAILABLE and no product,
         * as when the store cannot be reached. Nothing in the app may call this.
         */
        public static void failNextPriceQuery() {
            priceQueryFails = true;
        }

        /**
         * FOR TESTS ONLY. Forgets every mark (bought products, a pending query failure): the store
         * answers unpaid again. Nothing in the app may call this.
         */
        public static void clear() {
            bought.clear();
            priceQueryFails = false;
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static List<Purchase> boughtPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : Store.bought.entrySet()) {
            purchases.add(new Purchase(entry.getKey(), entry.getValue()));
        }
        return purchases;
    }

    /** Connects; always succeeds. */
    public void startConnection(BillingClientStateListener stateListener) {
        // Always OK here, and onBillingServiceDisconnected is never called. The library's
        // connection can fail or drop.
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Answers every product asked for, at PRICE (unless a test made this query fail). */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (Store.priceQueryFails) {
            Store.priceQueryFails = false;
            post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, PRICE));
        }
        post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** Answers the products a test marked bought; none otherwise. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = boughtPurchases();
        post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /**
     * Opens the purchase flow. It ends, through the PurchasesUpdatedListener, with USER_CANCELED
     * and no purchase, unless a test marked the product bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows no purchase screen, unlike the library, and reads only the first product.
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        Boolean acknowledged = Store.bought.get(productId);
        if (acknowledged == null) {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> purchases = Collections.singletonList(new Purchase(productId, acknowledged));
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Acknowledges a bought product; the stand-in's purchase token is the product id. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (Store.bought.containsKey(params.purchaseToken)) {
            Store.bought.put(params.purchaseToken, Boolean.TRUE);
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }
}
