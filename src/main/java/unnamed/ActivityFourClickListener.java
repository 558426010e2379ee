/*
 * Handles taps on every control of the four-dice page through one listener class, with kind
 * choosing the branch. Toggle kinds flip a page field, write it to settings and then swap the
 * matching icon. With no settings, those kinds do nothing at all, and the icon is not changed
 * either. The navigation kinds record the target page, if they can, and then always open it.
 */
package unnamed;

import android.view.View;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.R;

/**
 * Click listener of every control on the four-dice page; kind picks the control: 0 roll, 1 effect,
 * 2 hold switch, 3..6 dice 1..4, 7 page 3, 8 page 5, 9 captions, 10 sound, 11 close the pay wall,
 * 12 its Continue, 13..15 its links, any other the remove-ads icon.
 */
public final class ActivityFourClickListener implements View.OnClickListener {
    public final ActivityFour target;
    public final int kind;

    public ActivityFourClickListener(ActivityFour target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityFour page = this.target;
        StateHolder settings = page.settings;
        switch (this.kind) {
            case 0:
                // With every die held there is nothing to roll.
                if (page.hasUnheldDice()) {
                    page.rollDice();
                }
                return;
            case 1:
                if (settings != null) {
                    // Flips between 1 and 0, and any value other than 1 becomes 1. For example,
                    // blurMode 0 turns into 1, the effect is stored as true and ic_blur_on is
                    // shown.
                    page.blurMode = page.blurMode == 1 ? 0 : 1;
                    settings.setEffect(page.blurMode == 1);
                    page.binding.appBar.blurButton.setImageResource(
                            page.blurMode == 1 ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
                }
                return;
            case 2:
                if (settings != null) {
                    // Reads the stored hold preference and writes its opposite, then
                    // updateHoldSwitch redraws the switch from that new value.
                    settings.setPrefHold(!settings.isPrefHold());
                    page.updateHoldSwitch();
                }
                return;
            case 3:
            case 4:
            case 5:
            case 6:
                // Kinds 3 to 6 map to die indexes 0 to 3; for example, kind 5 taps index 2, the
                // third die.
                page.onDiceTapped(this.kind - 3);
                return;
            case 7:
                if (settings != null) {
                    // The target page is stored before openActivityWithAd is called; without
                    // settings, the activity still opens but the page is not recorded.
                    settings.setPage(3);
                }
                page.openActivityWithAd(ActivityThree.class);
                return;
            case 8:
                if (settings != null) {
                    settings.setPage(5);
                }
                page.openActivityWithAd(ActivityFive.class);
                return;
            case 9:
                if (settings != null) {
                    // Writes the opposite of the page's flag and then reads it back, so
                    // captionsEnabled follows the stored preference even if settings changes the
                    // value.
                    settings.setPrefSum(!page.captionsEnabled);
                    page.captionsEnabled = settings.isPrefSum();
                    page.binding.appBar.captionButton.setImageResource(page.captionsEnabled
                            ? R.drawable.ic_outline_closed_caption_24 : R.drawable.ic_outline_closed_caption_disabled_24);
                    page.binding.summContainer.setVisibility(page.captionsEnabled ? View.VISIBLE : View.GONE);
                }
                return;
            case 10:
                if (settings != null) {
                    // Same 0/1 flip as the effect toggle; the stored sound flag and the icon both
                    // follow the new soundState.
                    page.soundState = page.soundState == 1 ? 0 : 1;
                    settings.setSound(page.soundState == 1);
                    page.binding.appBar.soundButton.setImageResource(
                            page.soundState == 1 ? R.drawable.sound_on : R.drawable.sound_off);
                }
                return;
            case 11:
                page.hidePayWall();
                return;
            case 12:
                // LOADING ignores the tap, LOADED buys, FAILED asks for the price again.
                switch (page.priceState) {
                    case LOADING:
                        return;
                    case LOADED:
                        // The pay wall closes before the purchase flow starts; callback kind 3
                        // refreshes the subscription state when the flow ends, provided the page
                        // is still active.
                        page.hidePayWall();
                        if (page.billing != null) {
                            page.billing.launchPurchaseFlow(page, new ActivityFourCallback(page, 3));
                        }
                        return;
                    case FAILED:
                        page.requestPriceLoad();
                        return;
                    default:
                        // A price state other than the three above only triggers
                        // ErrorLogger.report.
                        ErrorLogger.report();
                        return;
                }
            case 13:
                page.getShareHelper().openSubscriptions();
                return;
            case 14:
            case 15:
                // Kinds 14 and 15 take the same path and open the privacy policy through the
                // page's ShareHelper.
                ShareHelper.openPrivacyPolicy(page.getShareHelper());
                return;
            default:
                // The remove-ads icon, and any kind not listed above, opens the pay wall.
                page.openPayWall();
                return;
        }
    }
}
