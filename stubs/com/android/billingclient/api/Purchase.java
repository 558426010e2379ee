// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * A bought product. The stand-in's purchase token is the product id.
 */
public final class Purchase {

    /** Values of getPurchaseState(). */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String productId;
    private final boolean acknowledged;

    Purchase(String productId, boolean acknowledged) {
        this.productId = productId;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /**
     * Always PURCHASED here; the library also reports pending purchases.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return productId;
    }
}
