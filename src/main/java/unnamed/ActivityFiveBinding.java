/*
 * Inflates the five-dice layout and gathers its views into one holder, so the activity reads them
 * as fields instead of searching the tree again. inflate looks the views up one at a time in a
 * fixed order, and each lookup runs only when every earlier one found its view. The two included
 * sections, the app bar and the pay wall, are wrapped in their own bindings as soon as they are
 * found. A single id variable tracks the view being sought, so when any lookup comes back null the
 * chain falls through to one error path that names exactly that view. The holder's fields are
 * final and are set only in the constructor.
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
 * View binding for the activity_five layout (five dice). The root ConstraintLayout is stored both
 * as root and mainLayout; adContainer is the banner panel adView_container and bannerContainer
 * the FrameLayout adContainer.
 */
public final class ActivityFiveBinding {
    /**
     * Same object as mainLayout: the inflated layout's top view, through which the whole view tree
     * is reached.
     */
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout adContainer;
    /**
     * Holds the nested binding of the included app bar, not the raw view found under app_bar_id.
     */
    public final AppBarBinding toolbarLayout;
    public final View headerBar;
    public final ConstraintLayout mainLayout;
    public final Button rollButton;
    /**
     * dice1 to dice5 come from dice1_id to dice5_id and are looked up in that numeric order.
     */
    public final ImageView dice1;
    public final ImageView dice2;
    public final ImageView dice3;
    public final ImageView dice4;
    public final ImageView dice5;
    public final ImageView holdMark1;
    public final ImageView holdMark2;
    public final ImageView holdMark3;
    public final ImageView holdMark4;
    public final ImageView holdMark5;
    public final ImageView holdButton;
    /**
     * bottomBarStart comes from minus_btn_id and bottomBarEnd from plus_btn_id.
     */
    public final Button bottomBarStart;
    /**
     * Nested binding of the pay-wall panel found under payWallContainer; the panel's own views are
     * reached through it.
     */
    public final PayWallBinding pricePanel;
    public final ScrollView dimOverlay;
    public final Button bottomBarEnd;
    public final ConstraintLayout captionView;
    public final TextView sumText;

    /**
     * Stores each reference as given, with no checks; inflate passes only views whose lookup
     * returned non-null, so a holder built there has no null field.
     */
    public ActivityFiveBinding(
            ConstraintLayout root,
            FrameLayout bannerContainer,
            ConstraintLayout adContainer,
            AppBarBinding toolbarLayout,
            View headerBar,
            ConstraintLayout mainLayout,
            Button rollButton,
            ImageView dice1,
            ImageView dice2,
            ImageView dice3,
            ImageView dice4,
            ImageView dice5,
            ImageView holdMark1,
            ImageView holdMark2,
            ImageView holdMark3,
            ImageView holdMark4,
            ImageView holdMark5,
            ImageView holdButton,
            Button bottomBarStart,
            PayWallBinding pricePanel,
            ScrollView dimOverlay,
            Button bottomBarEnd,
            ConstraintLayout captionView,
            TextView sumText
    ) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.toolbarLayout = toolbarLayout;
        this.headerBar = headerBar;
        this.mainLayout = mainLayout;
        this.rollButton = rollButton;
        this.dice1 = dice1;
        this.dice2 = dice2;
        this.dice3 = dice3;
        this.dice4 = dice4;
        this.dice5 = dice5;
        this.holdMark1 = holdMark1;
        this.holdMark2 = holdMark2;
        this.holdMark3 = holdMark3;
        this.holdMark4 = holdMark4;
        this.holdMark5 = holdMark5;
        this.holdButton = holdButton;
        this.bottomBarStart = bottomBarStart;
        this.pricePanel = pricePanel;
        this.dimOverlay = dimOverlay;
        this.bottomBarEnd = bottomBarEnd;
        this.captionView = captionView;
        this.sumText = sumText;
    }

    /**
     * Returns a filled holder, or null after reporting the first required view that is absent;
     * callers reach the views only through the returned object.
     */
    public static ActivityFiveBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree is not attached anywhere and the
        // root's layout parameters are not resolved against a parent, so the caller decides where
        // the tree goes.
        View root = inflater.inflate(R.layout.activity_five, null, false);
        // id is set before every lookup and never after a failed one, so at the fall-through below
        // it holds the resource id of the first missing view. For example, if dice3_id is absent,
        // dice1 and dice2 succeed, id is left at R.id.dice3_id and the error message names that
        // entry.
        int id = R.id.adContainer;
        // Each result is cast to the widget type the holder needs; a view of another class under
        // the same id raises ClassCastException here instead of reaching the error path.
        FrameLayout bannerContainer = (FrameLayout) ViewFinder.findById(id, root);
        if (bannerContainer != null) {
            id = R.id.adView_container;
            ConstraintLayout adContainer = (ConstraintLayout) ViewFinder.findById(id, root);
            if (adContainer != null) {
                id = R.id.app_bar_id;
                View toolbarLayoutView = ViewFinder.findById(id, root);
                if (toolbarLayoutView != null) {
                    // The app bar is bound right after its lookup, before any later view is
                    // searched, so the holder keeps only the nested binding.
                    AppBarBinding toolbarLayout = AppBarBinding.bind(toolbarLayoutView);
                    id = R.id.bottom_nav;
                    View headerBar = ViewFinder.findById(id, root);
                    // bottom_nav is kept as a plain View, so no cast can fail for it.
                    if (headerBar != null) {
                        // The layout root itself is the mainLayout, so no lookup is needed.
                        ConstraintLayout mainLayout = (ConstraintLayout) root;
                        id = R.id.click_me_btn_id;
                        Button rollButton = (Button) ViewFinder.findById(id, root);
                        if (rollButton != null) {
                            id = R.id.dice1_id;
                            ImageView dice1 = (ImageView) ViewFinder.findById(id, root);
                            if (dice1 != null) {
                                id = R.id.dice2_id;
                                ImageView dice2 = (ImageView) ViewFinder.findById(id, root);
                                if (dice2 != null) {
                                    id = R.id.dice3_id;
                                    ImageView dice3 = (ImageView) ViewFinder.findById(id, root);
                                    if (dice3 != null) {
                                        id = R.id.dice4_id;
                                        ImageView dice4 = (ImageView) ViewFinder.findById(id, root);
                                        if (dice4 != null) {
                                            id = R.id.dice5_id;
                                            ImageView dice5 = (ImageView) ViewFinder.findById(id, root);
                                            if (dice5 != null) {
                                                id = R.id.iv_ball;
                                                ImageView ivBall = (ImageView) ViewFinder.findById(id, root);
                                                if (ivBall != null) {
                                                    // The hold marks are looked up after the dice, so a
                                                    // missing ivHoldDice2 is reported only after all
                                                    // five dice and ivHoldDice1 were found.
                                                    id = R.id.ivHoldDice1;
                                                    ImageView holdMark1 = (ImageView) ViewFinder.findById(id, root);
                                                    if (holdMark1 != null) {
                                                        id = R.id.ivHoldDice2;
                                                        ImageView holdMark2 = (ImageView) ViewFinder.findById(id, root);
                                                        if (holdMark2 != null) {
                                                            id = R.id.ivHoldDice3;
                                                            ImageView holdMark3 = (ImageView) ViewFinder.findById(id, root);
                                                            if (holdMark3 != null) {
                                                                id = R.id.ivHoldDice4;
                                                                ImageView holdMark4 = (ImageView) ViewFinder.findById(id, root);
                                                                if (holdMark4 != null) {
                                                                    id = R.id.ivHoldDice5;
                                                                    ImageView holdMark5 = (ImageView) ViewFinder.findById(id, root);
                                                                    if (holdMark5 != null) {
                                                                        id = R.id.ivHoldSwitchMain;
                                                                        ImageView holdButton = (ImageView) ViewFinder.findById(id, root);
                                                                        if (holdButton != null) {
                                                                            id = R.id.minus_btn_id;
                                                                            Button bottomBarStart = (Button) ViewFinder.findById(id, root);
                                                                            if (bottomBarStart != null) {
                                                                                id = R.id.payWallContainer;
                                                                                // Same two-step pattern as the app bar: find the
                                                                                // container as a plain View, then wrap it with
                                                                                // PayWallBinding.bind.
                                                                                View pricePanelView = ViewFinder.findById(id, root);
                                                                                if (pricePanelView != null) {
                                                                                    PayWallBinding pricePanel = PayWallBinding.bind(pricePanelView);
                                                                                    id = R.id.payWallContainerScroll;
                                                                                    // Typed as ScrollView, so the layout must declare
                                                                                    // payWallContainerScroll on a ScrollView or this
                                                                                    // cast throws.
                                                                                    ScrollView dimOverlay = (ScrollView) ViewFinder.findById(id, root);
                                                                                    if (dimOverlay != null) {
                                                                                        id = R.id.plus_btn_id;
                                                                                        Button bottomBarEnd = (Button) ViewFinder.findById(id, root);
                                                                                        if (bottomBarEnd != null) {
                                                                                            id = R.id.summ_container;
                                                                                            ConstraintLayout captionView = (ConstraintLayout) ViewFinder.findById(id, root);
                                                                                            if (captionView != null) {
                                                                                                id = R.id.tv_sum;
                                                                                                // tv_sum is the last lookup; a holder is built only
                                                                                                // when it also succeeds, so one missing id anywhere
                                                                                                // in the chain stops construction.
                                                                                                TextView sumText = (TextView) ViewFinder.findById(id, root);
                                                                                                if (sumText != null) {
                                                                                                    // Argument order must match the constructor's
                                                                                                    // parameter list exactly; swapping two ImageView
                                                                                                    // arguments would still compile and bind the wrong
                                                                                                    // view, for example dice2 in the dice1 field.
                                                                                                    return new ActivityFiveBinding(
                                                                                                            mainLayout,
                                                                                                            bannerContainer,
                                                                                                            adContainer,
                                                                                                            toolbarLayout,
                                                                                                            headerBar,
                                                                                                            mainLayout,
                                                                                                            rollButton,
                                                                                                            dice1,
                                                                                                            dice2,
                                                                                                            dice3,
                                                                                                            dice4,
                                                                                                            dice5,
                                                                                                            holdMark1,
                                                                                                            holdMark2,
                                                                                                            holdMark3,
                                                                                                            holdMark4,
                                                                                                            holdMark5,
                                                                                                            holdButton,
                                                                                                            bottomBarStart,
                                                                                                            pricePanel,
                                                                                                            dimOverlay,
                                                                                                            bottomBarEnd,
                                                                                                            captionView,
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name, with package, type and entry, so the message is readable in
        // logs.
        String missingId = root.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name found above and is handed to
        // InsetsListener.fail.
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        // If fail returns normally, the caller gets null here instead of a holder.
        return null;
    }
}
