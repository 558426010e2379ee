/*
 * Routes each tap on an ActivityFive control to its action, with one listener object per control
 * whose kind is fixed when it is built. onClick reads the activity's StateHolder on every tap.
 * When settings is null, the effect, hold, caption and sound toggles change nothing at all, while
 * rolling, dice holds, navigation and the pay wall still work. Navigation saves the destination
 * page number first and then opens the next activity through openActivityWithAd.
 */
package unnamed;

import android.view.View;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.R;

/**
 * Click listener of every control on the five-dice page; kind picks the control: 0 roll, 1 effect,
 * 2 hold switch, 3..7 dice 1..5, 8 page 4, 9 page 6, 10 captions, 11 sound, 12 close the pay wall,
 * 13 its Continue, 14..16 its links, any other the remove-ads icon.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ActivityFive target;
    public final int kind;

    public ClickHandler(ActivityFive target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityFive activity = this.target;
        StateHolder settings = activity.settings;
        switch (this.kind) {
            case 0:
                // With every die held there is nothing to roll.
                if (activity.hasUnheldDice()) {
                    activity.rollDice();
                }
                return;
            case 1:
                if (settings != null) {
                    // Flips between 1 and 0, and any value other than 1 becomes 1; the flip
                    // happens only when settings exists.
                    activity.blurMode = activity.blurMode == 1 ? 0 : 1;
                    settings.setEffect(activity.blurMode == 1);
                    activity.binding.toolbarLayout.blurButton
                            .setImageResource(activity.blurMode == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
                }
                return;
            case 2:
                if (settings != null) {
                    settings.setPrefHold(!settings.isPrefHold());
                    // The indicators are redrawn only after a toggle that actually happened.
                    activity.updateHoldIndicators();
                }
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Kinds 3 to 7 become die indexes 0 to 4; for example, kind 5 toggles index 2.
                activity.onDiceHoldToggled(this.kind - 3);
                return;
            case 8:
                if (settings != null) {
                    // With settings null only the save is skipped, and the next activity still
                    // opens.
                    settings.setPage(4);
                }
                activity.openActivityWithAd(ActivityFour.class);
                return;
            case 9:
                if (settings != null) {
                    settings.setPage(6);
                }
                activity.openActivityWithAd(ActivitySix.class);
                return;
            case 10:
                if (settings != null) {
                    settings.setPrefSum(!activity.captionsEnabled);
                    activity.captionsEnabled = settings.isPrefSum();
                    activity.binding.toolbarLayout.captionButton.setImageResource(activity.captionsEnabled
                            ? R.drawable.ic_outline_closed_caption_24 : R.drawable.ic_outline_closed_caption_disabled_24);
                    activity.binding.captionView.setVisibility(activity.captionsEnabled ? View.VISIBLE : View.GONE);
                }
                return;
            case 11:
                if (settings != null) {
                    activity.soundState = activity.soundState == 1 ? 0 : 1;
                    settings.setSound(activity.soundState == 1);
                    activity.binding.toolbarLayout.soundButton
                            .setImageResource(activity.soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
                }
                return;
            case 12:
                activity.hidePriceOverlay();
                return;
            case 13:
                // LOADING ignores the tap, LOADED buys, FAILED asks for the price again.
                switch (activity.priceState.ordinal()) {
                    case 0:
                        return;
                    case 1:
                        // Hidden before the purchase starts, so with billing null the tap only
                        // closes the overlay.
                        activity.hidePriceOverlay();
                        if (activity.billing != null) {
                            activity.billing.launchPurchaseFlow(activity, new ActivityCallback(activity, 3));
                        }
                        return;
                    case 2:
                        activity.requestPriceLoad();
                        return;
                    default:
                        ErrorLogger.report();
                        return;
                }
            case 14:
                activity.getMenuNavigator().openSubscriptions();
                return;
            case 15:
            case 16:
                // Kinds 15 and 16 both open the privacy policy through the same navigator.
                ShareHelper.openPrivacyPolicy(activity.getMenuNavigator());
                return;
            default:
                // Every kind outside 0 to 16, negatives included, shows the remove-ads overlay.
                activity.showPriceOverlay();
                return;
        }
    }
}
