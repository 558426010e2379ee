/*
 * Routes a click on a MainActivity or ActivityThree control to that page's action, with one
 * listener object per control whose kind is fixed when it is built. onClick checks which activity
 * the target is, sends ActivityThree targets to onThreeClick, and treats every other target as a
 * MainActivity. Each switch reads the page's StateHolder once per click and checks it for null
 * before any preference write. Toggles write the new value to settings first and then redraw the
 * page's icons or controls, and page buttons save the destination page number before starting the
 * next activity.
 */
package unnamed;

import android.view.View;

import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

/**
 * Click listener of MainActivity's views, chosen by kind: 0 roll, 1/2 a die, 3/4 the page buttons,
 * 5 captions, 6 sound, 7 effect, 8 hold, 9–13 the pay wall (close, Continue, three links), 14 and
 * any other the remove-ads icon. ActivityThree uses the same class with its own numbers.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Either a MainActivity or an ActivityThree, depending on the constructor used; onClick casts
     * any target that is not an ActivityThree to MainActivity.
     */
    public final Object target;
    /**
     * Read against the numbering of whichever activity target is, so one number means different
     * controls on the two pages; for example, 4 opens ActivityThree from MainActivity but
     * ActivityFour from ActivityThree.
     */
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.target = activity;
        this.kind = kind;
    }

    public ButtonClickListener(ActivityThree activity, int kind) {
        this.target = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // This check must come before the cast below, because every target that fails it is cast
        // to MainActivity.
        if (this.target instanceof ActivityThree) {
            onThreeClick((ActivityThree) this.target);
            return;
        }
        MainActivity page = (MainActivity) this.target;
        // May be null; every branch that writes a preference checks for it, and without it the
        // page's own fields, views and navigation are still updated.
        StateHolder settings = page.settings;
        switch (this.kind) {
            case 0:
                page.rollDice();
                return;
            case 1:
                page.toggleHold(true);
                return;
            case 2:
                page.toggleHold(false);
                return;
            case 3:
                if (settings != null) {
                    // With settings null only the save is skipped, and the interstitial and the
                    // next activity still start.
                    settings.setPage(1);
                }
                page.showInterstitialThenStart(ActivityOne.class);
                return;
            case 4:
                if (settings != null) {
                    settings.setPage(3);
                }
                page.showInterstitialThenStart(ActivityThree.class);
                return;
            case 5:
                // The stored value is read back, so the icon and the sum follow what was saved.
                if (settings != null) {
                    // With settings null, captionsEnabled keeps its old value, and the lines below
                    // reapply the current icon and sum visibility unchanged.
                    settings.setPrefSum(!page.captionsEnabled);
                    page.captionsEnabled = settings.isPrefSum();
                }
                page.binding.toolbarLayout.captionButton.setImageResource(page.captionsEnabled
                        ? R.drawable.ic_outline_closed_caption_24 : R.drawable.ic_outline_closed_caption_disabled_24);
                page.binding.sumCaption.setVisibility(page.captionsEnabled ? View.VISIBLE : View.GONE);
                return;
            case 6:
                // Flips between 1 and 0; any value other than 1, such as 2, becomes 1 on the first
                // click.
                page.soundState = page.soundState == 1 ? 0 : 1;
                if (settings != null) {
                    settings.setSound(page.soundState == 1);
                }
                page.binding.toolbarLayout.soundButton
                        .setImageResource(page.soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
                if (page.soundState == 1) {
                    // Runs only on the switch to on, so turning sound off makes no call here.
                    page.initMobileAds();
                }
                return;
            case 7:
                // Same 1/0 flip as sound, and settings stores only whether the value is 1.
                page.blurState = page.blurState == 1 ? 0 : 1;
                if (settings != null) {
                    settings.setEffect(page.blurState == 1);
                }
                page.binding.toolbarLayout.blurButton
                        .setImageResource(page.blurState == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
                return;
            case 8:
                if (settings != null) {
                    // With settings null nothing is toggled, but updateHoldButton still runs.
                    settings.setPrefHold(!settings.isPrefHold());
                }
                page.updateHoldButton();
                return;
            case 9:
                page.hideAdPanels();
                return;
            case 10:
                // LOADING ignores the click, LOADED starts the purchase, FAILED asks for the price again.
                switch (page.priceStatus) {
                    case LOADING:
                        return;
                    case LOADED:
                        // The panels are hidden before the purchase flow starts, so with billing
                        // null the click only closes them.
                        page.hideAdPanels();
                        if (page.billing != null) {
                            page.billing.launchPurchaseFlow(page, new ResultCallback(page, 4));
                        }
                        return;
                    case FAILED:
                        page.loadPrice();
                        return;
                    default:
                        ErrorLogger.report();
                        return;
                }
            case 11:
                page.getAppLinks().openSubscriptions();
                return;
            case 12:
            case 13:
                ShareHelper.openPrivacyPolicy(page.getAppLinks());
                return;
            default:
                // Kind 14 and every number outside 0 to 13, negatives included, end here.
                page.showRemoveAdsScreen();
        }
    }

    /**
     * ActivityThree's numbers: 0 roll, 1–3 a die, 4/5 the page buttons to 2 and 4, 6 captions,
     * 7 sound, 8 effect, 9 hold, 10–14 the pay wall (close, Continue, three links), 15 and any
     * other the remove-ads icon.
     */
    private void onThreeClick(ActivityThree page) {
        // Same null handling as the MainActivity path: preference writes are skipped and the
        // redraws still run.
        StateHolder settings = page.stateHolder;
        switch (this.kind) {
            case 0:
                page.onShakeDetected();
                return;
            case 1:
            case 2:
            case 3:
                // Kinds 1, 2 and 3 become die indexes 0, 1 and 2.
                page.handleDiceTap(this.kind - 1);
                return;
            case 4:
                if (settings != null) {
                    settings.setPage(2);
                }
                page.launchActivity(MainActivity.class);
                return;
            case 5:
                if (settings != null) {
                    settings.setPage(4);
                }
                page.launchActivity(ActivityFour.class);
                return;
            case 6:
                // The stored value is read back, so the icon and the sum follow what was saved.
                if (settings != null) {
                    settings.setPrefSum(!page.captionsEnabled);
                    page.captionsEnabled = settings.isPrefSum();
                }
                // Unlike the MainActivity branches, captions, sound and effect all redraw through
                // refreshControls rather than setting one icon each.
                page.refreshControls();
                return;
            case 7:
                page.soundState = page.soundState == 1 ? 0 : 1;
                if (settings != null) {
                    settings.setSound(page.soundState == 1);
                }
                page.refreshControls();
                return;
            case 8:
                page.blurState = page.blurState == 1 ? 0 : 1;
                if (settings != null) {
                    settings.setEffect(page.blurState == 1);
                }
                page.refreshControls();
                return;
            case 9:
                if (settings != null) {
                    settings.setPrefHold(!settings.isPrefHold());
                }
                page.updateHoldSwitch();
                return;
            case 10:
                page.hideBillingPanel();
                return;
            case 11:
                // LOADING ignores the click, LOADED starts the purchase, FAILED asks for the price again.
                switch (page.priceState) {
                    case LOADING:
                        return;
                    case LOADED:
                        // Closed before the purchase flow starts, so with billing null the tap
                        // only hides the panel.
                        page.hideBillingPanel();
                        if (page.billing != null) {
                            page.billing.launchPurchaseFlow(page, new ActivityCallback(page, 3));
                        }
                        return;
                    case FAILED:
                        page.loadPrices();
                        return;
                    default:
                        ErrorLogger.report();
                        return;
                }
            case 12:
                page.getRateDialog().openSubscriptions();
                return;
            case 13:
            case 14:
                ShareHelper.openPrivacyPolicy(page.getRateDialog());
                return;
            default:
                // Kind 15 and every number outside 0 to 14 end here.
                page.openPayWall();
        }
    }
}
