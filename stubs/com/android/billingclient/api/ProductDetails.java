// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing).
package com.android.billingclient.api;

/**
 * A product the store offers, with its one-time purchase price.
 */
public final class ProductDetails {
    final String productId;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    /** The one-time purchase offer. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        /** The price with its currency, ready to show. */
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
