/*
 * Inflates activity_six and collects the die, hold-mark, button, paywall and sum views into one
 * immutable holder. inflate walks a fixed chain of lookups under the inflated root. Each lookup is
 * nested inside the previous null check, so the first missing view ends the walk and later ids are
 * never tried. The local id always holds the id of the lookup in progress, and the shared failure
 * branch turns it into a resource name for InsetsListener.fail. AppBarBinding.bind and
 * PayWallBinding.bind wrap their sub-layouts as soon as the matching view is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsalor.dicerollsns.R;

/**
 * View binding for the activity_six layout (six dice). dice6Image, dice6Image1..5 are dice 1..6
 * and dice1HoldSession..dice6HoldSession their hold marks. The root ConstraintLayout is stored
 * both as root and mainLayout; adContainer is the banner panel adView_container and banner the
 * FrameLayout adContainer.
 */
public final class ActivitySixBinding {
    public final ConstraintLayout root;
    public final FrameLayout banner;
    public final ConstraintLayout adContainer;
    /**
     * Wrapper that AppBarBinding.bind builds over the view under R.id.app_bar_id.
     */
    public final AppBarBinding appBar;
    /**
     * The view under R.id.bottom_nav, typed only as View.
     */
    public final View headerBar;
    public final ConstraintLayout mainLayout;
    /**
     * Looked up under R.id.click_me_btn_id.
     */
    public final Button btnRoll;
    /**
     * Looked up under R.id.dice1_id; the numbered die fields after it are offset by one from their
     * ids.
     */
    public final ImageView dice6Image;
    /**
     * Looked up under R.id.dice2_id. In general dice6ImageN reads dice(N+1)_id; for example,
     * dice6Image4 reads dice5_id.
     */
    public final ImageView dice6Image1;
    /**
     * Looked up under R.id.dice3_id.
     */
    public final ImageView dice6Image2;
    /**
     * Looked up under R.id.dice4_id.
     */
    public final ImageView dice6Image3;
    /**
     * Looked up under R.id.dice5_id.
     */
    public final ImageView dice6Image4;
    /**
     * Looked up under R.id.dice6_id, the last die.
     */
    public final ImageView dice6Image5;
    /**
     * Looked up under R.id.ivHoldDice1. Unlike the die images, each diceNHoldSession shares its
     * number with ivHoldDiceN.
     */
    public final ImageView dice1HoldSession;
    /**
     * Looked up under R.id.ivHoldDice2.
     */
    public final ImageView dice2HoldSession;
    /**
     * Looked up under R.id.ivHoldDice3.
     */
    public final ImageView dice3HoldSession;
    /**
     * Looked up under R.id.ivHoldDice4.
     */
    public final ImageView dice4HoldSession;
    /**
     * Looked up under R.id.ivHoldDice5.
     */
    public final ImageView dice5HoldSession;
    /**
     * Looked up under R.id.ivHoldDice6.
     */
    public final ImageView dice6HoldSession;
    /**
     * Looked up under R.id.ivHoldSwitchMain, and typed as an ImageView rather than a Button.
     */
    public final ImageView holdButton;
    /**
     * Looked up under R.id.minus_btn_id.
     */
    public final Button controlBar;
    /**
     * Wrapper that PayWallBinding.bind builds over the view under R.id.payWallContainer.
     */
    public final PayWallBinding billingPanel;
    /**
     * Looked up under R.id.payWallContainerScroll.
     */
    public final ScrollView billingOverlay;
    /**
     * Looked up under R.id.plus_btn_id.
     */
    public final Button footerBar;
    /**
     * Looked up under R.id.summ_container; it is a ConstraintLayout, and the sum itself is shown
     * by sumText.
     */
    public final ConstraintLayout sumLabel;
    /**
     * Looked up under R.id.tv_sum.
     */
    public final TextView sumText;

    /**
     * Copies each argument into the field of the same name with no checks. Many neighbouring
     * parameters share a type, such as the twelve ImageViews for dice and hold marks. A swapped
     * argument in inflate would therefore still compile and silently bind the wrong die, so the
     * argument order there must match this list.
     */
    public ActivitySixBinding(
            ConstraintLayout root,
            FrameLayout banner,
            ConstraintLayout adContainer,
            AppBarBinding appBar,
            View headerBar,
            ConstraintLayout mainLayout,
            Button btnRoll,
            ImageView dice6Image,
            ImageView dice6Image1,
            ImageView dice6Image2,
            ImageView dice6Image3,
            ImageView dice6Image4,
            ImageView dice6Image5,
            ImageView dice1HoldSession,
            ImageView dice2HoldSession,
            ImageView dice3HoldSession,
            ImageView dice4HoldSession,
            ImageView dice5HoldSession,
            ImageView dice6HoldSession,
            ImageView holdButton,
            Button controlBar,
            PayWallBinding billingPanel,
            ScrollView billingOverlay,
            Button footerBar,
            ConstraintLayout sumLabel,
            TextView sumText
    ) {
        this.root = root;
        this.banner = banner;
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.headerBar = headerBar;
        this.mainLayout = mainLayout;
        this.btnRoll = btnRoll;
        this.dice6Image = dice6Image;
        this.dice6Image1 = dice6Image1;
        this.dice6Image2 = dice6Image2;
        this.dice6Image3 = dice6Image3;
        this.dice6Image4 = dice6Image4;
        this.dice6Image5 = dice6Image5;
        this.dice1HoldSession = dice1HoldSession;
        this.dice2HoldSession = dice2HoldSession;
        this.dice3HoldSession = dice3HoldSession;
        this.dice4HoldSession = dice4HoldSession;
        this.dice5HoldSession = dice5HoldSession;
        this.dice6HoldSession = dice6HoldSession;
        this.holdButton = holdButton;
        this.controlBar = controlBar;
        this.billingPanel = billingPanel;
        this.billingOverlay = billingOverlay;
        this.footerBar = footerBar;
        this.sumLabel = sumLabel;
        this.sumText = sumText;
    }

    /**
     * Builds a binding from a fresh activity_six tree, inflated with no parent and attachToRoot
     * false, so the caller attaches root itself. The result is either a binding whose looked-up
     * fields are all non-null, or the failure branch. That branch reports the first missing id and
     * returns null if InsetsListener.fail returns.
     */
    public static ActivitySixBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_six, null, false);
        // id is updated just before each lookup and never after one fails, so the failure branch
        // reads the id that came back null.
        int id = R.id.adContainer;
        // Each cast runs before its null check, so a view of the wrong class throws
        // ClassCastException instead of reaching the missing-view report.
        FrameLayout banner = (FrameLayout) ViewFinder.findById(id, root);
        if (banner != null) {
            id = R.id.adView_container;
            ConstraintLayout adContainer = (ConstraintLayout) ViewFinder.findById(id, root);
            if (adContainer != null) {
                id = R.id.app_bar_id;
                View appBarView = ViewFinder.findById(id, root);
                if (appBarView != null) {
                    // Bound immediately; if any later lookup fails, this wrapper is discarded with
                    // the rest.
                    AppBarBinding appBar = AppBarBinding.bind(appBarView);
                    id = R.id.bottom_nav;
                    View headerBar = ViewFinder.findById(id, root);
                    if (headerBar != null) {
                        // The layout root itself is the mainLayout, so no lookup is needed.
                        ConstraintLayout mainLayout = (ConstraintLayout) root;
                        id = R.id.click_me_btn_id;
                        Button btnRoll = (Button) ViewFinder.findById(id, root);
                        if (btnRoll != null) {
                            id = R.id.dice1_id;
                            // The die lookups run from dice1_id to dice6_id in order, so a layout
                            // missing two dice reports the lower-numbered one.
                            ImageView dice6Image = (ImageView) ViewFinder.findById(id, root);
                            if (dice6Image != null) {
                                id = R.id.dice2_id;
                                ImageView dice6Image1 = (ImageView) ViewFinder.findById(id, root);
                                if (dice6Image1 != null) {
                                    id = R.id.dice3_id;
                                    ImageView dice6Image2 = (ImageView) ViewFinder.findById(id, root);
                                    if (dice6Image2 != null) {
                                        id = R.id.dice4_id;
                                        ImageView dice6Image3 = (ImageView) ViewFinder.findById(id, root);
                                        if (dice6Image3 != null) {
                                            id = R.id.dice5_id;
                                            ImageView dice6Image4 = (ImageView) ViewFinder.findById(id, root);
                                            if (dice6Image4 != null) {
                                                id = R.id.dice6_id;
                                                ImageView dice6Image5 = (ImageView) ViewFinder.findById(id, root);
                                                if (dice6Image5 != null) {
                                                    id = R.id.iv_ball;
                                                    ImageView ivBall = (ImageView) ViewFinder.findById(id, root);
                                                    if (ivBall != null) {
                                                        id = R.id.ivHoldDice1;
                                                        // The six hold marks are looked up in die order,
                                                        // from ivHoldDice1 to ivHoldDice6.
                                                        ImageView dice1HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                        if (dice1HoldSession != null) {
                                                            id = R.id.ivHoldDice2;
                                                            ImageView dice2HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                            if (dice2HoldSession != null) {
                                                                id = R.id.ivHoldDice3;
                                                                ImageView dice3HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                                if (dice3HoldSession != null) {
                                                                    id = R.id.ivHoldDice4;
                                                                    ImageView dice4HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                                    if (dice4HoldSession != null) {
                                                                        id = R.id.ivHoldDice5;
                                                                        ImageView dice5HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                                        if (dice5HoldSession != null) {
                                                                            id = R.id.ivHoldDice6;
                                                                            ImageView dice6HoldSession = (ImageView) ViewFinder.findById(id, root);
                                                                            if (dice6HoldSession != null) {
                                                                                id = R.id.ivHoldSwitchMain;
                                                                                // Cast to ImageView; if the layout held a Button
                                                                                // under this id, the cast would throw before the
                                                                                // null check.
                                                                                ImageView holdButton = (ImageView) ViewFinder.findById(id, root);
                                                                                if (holdButton != null) {
                                                                                    id = R.id.minus_btn_id;
                                                                                    Button controlBar = (Button) ViewFinder.findById(id, root);
                                                                                    if (controlBar != null) {
                                                                                        id = R.id.payWallContainer;
                                                                                        View billingPanelView = ViewFinder.findById(id, root);
                                                                                        if (billingPanelView != null) {
                                                                                            // Bound right away, as appBar was, and dropped if a
                                                                                            // later lookup fails.
                                                                                            PayWallBinding billingPanel = PayWallBinding.bind(billingPanelView);
                                                                                            id = R.id.payWallContainerScroll;
                                                                                            ScrollView billingOverlay = (ScrollView) ViewFinder.findById(id, root);
                                                                                            if (billingOverlay != null) {
                                                                                                id = R.id.plus_btn_id;
                                                                                                Button footerBar = (Button) ViewFinder.findById(id, root);
                                                                                                if (footerBar != null) {
                                                                                                    id = R.id.summ_container;
                                                                                                    ConstraintLayout sumLabel = (ConstraintLayout) ViewFinder.findById(id, root);
                                                                                                    if (sumLabel != null) {
                                                                                                        id = R.id.tv_sum;
                                                                                                        TextView sumText = (TextView) ViewFinder.findById(id, root);
                                                                                                        if (sumText != null) {
                                                                                                            // mainLayout is passed twice because it fills both
                                                                                                            // root and mainLayout; the die and hold-mark
                                                                                                            // arguments follow their lookup order.
                                                                                                            return new ActivitySixBinding(
                                                                                                                    mainLayout,
                                                                                                                    banner,
                                                                                                                    adContainer,
                                                                                                                    appBar,
                                                                                                                    headerBar,
                                                                                                                    mainLayout,
                                                                                                                    btnRoll,
                                                                                                                    dice6Image,
                                                                                                                    dice6Image1,
                                                                                                                    dice6Image2,
                                                                                                                    dice6Image3,
                                                                                                                    dice6Image4,
                                                                                                                    dice6Image5,
                                                                                                                    dice1HoldSession,
                                                                                                                    dice2HoldSession,
                                                                                                                    dice3HoldSession,
                                                                                                                    dice4HoldSession,
                                                                                                                    dice5HoldSession,
                                                                                                                    dice6HoldSession,
                                                                                                                    holdButton,
                                                                                                                    controlBar,
                                                                                                                    billingPanel,
                                                                                                                    billingOverlay,
                                                                                                                    footerBar,
                                                                                                                    sumLabel,
                                                                                                                    sumText
                                                                                                            );
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if ivHoldDice4 is absent, the walk stops at that check with id equal to
        // R.id.ivHoldDice4. getResourceName gives its package:id/ivHoldDice4 form, and the message
        // names it. The fifth and sixth hold marks, and every lookup after them, are never tried.
        String missingId = root.getResources().getResourceName(id);
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if InsetsListener.fail returns; the caller then gets null instead of a
        // binding.
        return null;
    }
}
