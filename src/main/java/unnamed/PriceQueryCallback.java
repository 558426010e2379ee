/*
 * Hands a price-query answer back to the page that asked for it. invoke maps the nullable price to
 * LOADED or FAILED, casts target to the class that kind selects, clears that page's pending flag,
 * and then passes both the state and the raw text to the page's own update method.
 */
package unnamed;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of BillingManager.queryPrice for the page's pay wall, chosen by kind (Five 0, Four 1, One 2,
 * Six 3, Three 4, Main 5): clears the page's in-flight flag and shows the price (LOADED), or
 * FAILED when the price is null.
 */
public final class PriceQueryCallback implements Function1 {
    public final Object target;
    /**
     * Only 0 to 4 select a specific page; every other value falls through to default and is
     * treated as MainActivity.
     */
    public final int kind;

    public PriceQueryCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object price) {
        // A non-null argument that is not a String throws ClassCastException here, before any page
        // is touched.
        String priceText = (String) price;
        // For example, "$1.99" gives LOADED with that text, while null gives FAILED and null is
        // still passed on as the text.
        PriceState state = priceText != null ? PriceState.LOADED : PriceState.FAILED;
        switch (kind) {
            case 0: {
                ActivityFive page = (ActivityFive) target;
                // The flag is cleared first, so it is already false when setPriceState runs; the
                // same order holds in every case.
                page.priceLoading = false;
                page.setPriceState(state, priceText);
                break;
            }
            case 1: {
                ActivityFour page = (ActivityFour) target;
                page.priceLoading = false;
                page.setPriceState(state, priceText);
                break;
            }
            case 2: {
                ActivityOne page = (ActivityOne) target;
                page.priceLoading = false;
                page.updatePriceUi(state, priceText);
                break;
            }
            case 3: {
                ActivitySix page = (ActivitySix) target;
                // On this page the cleared flag is named purchaseInProgress, and it is cleared
                // whether the price loaded or failed.
                page.purchaseInProgress = false;
                page.setLoadState(state, priceText);
                break;
            }
            case 4: {
                ActivityThree page = (ActivityThree) target;
                page.priceRequested = false;
                page.setPriceState(state, priceText);
                break;
            }
            default: {
                MainActivity page = (MainActivity) target;
                page.priceQueryInProgress = false;
                page.updatePriceState(state, priceText);
            }
        }
        // Function1 must return a value, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
