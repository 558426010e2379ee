// Stand-in for Google Play Billing's QueryPurchasesParams (com.android.billingclient:billing).
package com.android.billingclient.api;

/**
 * The product type asked for by BillingClient.queryPurchasesAsync.
 */
public final class QueryPurchasesParams {

    QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the params. */
    public static final class Builder {

        /**
         * Type is ignored here, unlike the real builder.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
