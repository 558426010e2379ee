package unnamed;

import java.util.List;

/** Told when purchases change. */
public interface PurchaseUpdateListener {
    /**
     * outcome gives the result code; purchases holds the changed purchases.
     */
    void onPurchasesUpdated(BillingOutcome outcome, List purchases);
}
