/*
 * Inflates the activity_four layout and collects its required child views into one holder whose
 * final public fields callers read directly. inflate is the only method here that builds the
 * holder from a layout. It looks up each view by id in a fixed order and stops at the first lookup
 * that returns null, then reports that id's resource name through InsetsListener.fail. The app bar
 * and pay wall views are wrapped in their own bindings through bind, so their inner views are
 * reached through appBar and payWall. The constructor only stores what it is given, so a holder
 * built by hand has no guarantee that any field is non-null.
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
 * Each field is set once in the constructor and never reassigned. The holder keeps references to
 * views inside the inflated hierarchy and never adds or removes a view itself.
 */
public final class ActivityFourBinding {
    /**
     * When inflate builds the holder, this is the inflated root, the same object as contentRoot,
     * because both constructor slots receive that one cast reference.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ConstraintLayout adViewContainer;
    public final AppBarBinding appBar;
    public final View bottomNav;
    /**
     * Refers to the same view as rootView after inflate, so code can name the content root under
     * its own field.
     */
    public final ConstraintLayout contentRoot;
    public final Button clickMeButton;
    public final ImageView dice1;
    public final ImageView dice2;
    public final ImageView dice3;
    public final ImageView dice4;
    public final ImageView holdDice1;
    public final ImageView holdDice2;
    public final ImageView holdDice3;
    public final ImageView holdDice4;
    public final ImageView holdSwitch;
    public final Button minusButton;
    /**
     * Wraps the view found under payWallContainer; PayWallBinding.bind fills its inner fields, not
     * this class.
     */
    public final PayWallBinding payWall;
    /**
     * Looked up on its own, apart from payWall, so callers can reach the scroll view without going
     * through the nested binding.
     */
    public final ScrollView payWallScroll;
    public final Button plusButton;
    public final ConstraintLayout summContainer;
    public final TextView sumText;

    /**
     * Assigns each argument to the field of the same name, with no null checks. The argument order
     * must match the field list exactly: neighbouring parameters share types, such as four dice
     * ImageViews followed by four hold ImageViews, so a swap would still compile.
     */
    public ActivityFourBinding(
            ConstraintLayout rootView,
            FrameLayout adContainer,
            ConstraintLayout adViewContainer,
            AppBarBinding appBar,
            View bottomNav,
            ConstraintLayout contentRoot,
            Button clickMeButton,
            ImageView dice1,
            ImageView dice2,
            ImageView dice3,
            ImageView dice4,
            ImageView holdDice1,
            ImageView holdDice2,
            ImageView holdDice3,
            ImageView holdDice4,
            ImageView holdSwitch,
            Button minusButton,
            PayWallBinding payWall,
            ScrollView payWallScroll,
            Button plusButton,
            ConstraintLayout summContainer,
            TextView sumText
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adViewContainer = adViewContainer;
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.contentRoot = contentRoot;
        this.clickMeButton = clickMeButton;
        this.dice1 = dice1;
        this.dice2 = dice2;
        this.dice3 = dice3;
        this.dice4 = dice4;
        this.holdDice1 = holdDice1;
        this.holdDice2 = holdDice2;
        this.holdDice3 = holdDice3;
        this.holdDice4 = holdDice4;
        this.holdSwitch = holdSwitch;
        this.minusButton = minusButton;
        this.payWall = payWall;
        this.payWallScroll = payWallScroll;
        this.plusButton = plusButton;
        this.summContainer = summContainer;
        this.sumText = sumText;
    }

    /**
     * Returns a holder only when every required id resolves. If any lookup yields null, control
     * falls out of the nested checks to the failure step, and if fail returns instead of throwing,
     * this method returns null.
     */
    public static ActivityFourBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a parent and is not added to any view; the caller has to attach it.
        View root = inflater.inflate(R.layout.activity_four, null, false);
        // id is reassigned right before each lookup, so when a check fails it still holds the
        // missing view's id; for example, if dice3 is absent, id ends as R.id.dice3_id and the
        // message names that resource.
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewFinder.findById(id, root);
        if (adContainer != null) {
            id = R.id.adView_container;
            ConstraintLayout adViewContainer = (ConstraintLayout) ViewFinder.findById(id, root);
            if (adViewContainer != null) {
                id = R.id.app_bar_id;
                // The app bar is fetched as a plain View first, so a missing app_bar_id is caught
                // here before AppBarBinding.bind ever sees a null.
                View appBarView = ViewFinder.findById(id, root);
                if (appBarView != null) {
                    AppBarBinding appBar = AppBarBinding.bind(appBarView);
                    id = R.id.bottom_nav;
                    View bottomNav = ViewFinder.findById(id, root);
                    if (bottomNav != null) {
                        // The root is cast rather than looked up, so the activity_four root must
                        // be a ConstraintLayout; otherwise this cast throws ClassCastException
                        // before the remaining checks run.
                        ConstraintLayout contentRoot = (ConstraintLayout) root;
                        id = R.id.click_me_btn_id;
                        Button clickMeButton = (Button) ViewFinder.findById(id, root);
                        if (clickMeButton != null) {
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
                                            // iv_ball is required like every other view, so its
                                            // absence fails the whole inflate, yet the found view
                                            // is not passed to the constructor and the holder has
                                            // no field for it.
                                            id = R.id.iv_ball;
                                            ImageView ivBall = (ImageView) ViewFinder.findById(id, root);
                                            if (ivBall != null) {
                                                id = R.id.ivHoldDice1;
                                                ImageView holdDice1 = (ImageView) ViewFinder.findById(id, root);
                                                if (holdDice1 != null) {
                                                    id = R.id.ivHoldDice2;
                                                    ImageView holdDice2 = (ImageView) ViewFinder.findById(id, root);
                                                    if (holdDice2 != null) {
                                                        id = R.id.ivHoldDice3;
                                                        ImageView holdDice3 = (ImageView) ViewFinder.findById(id, root);
                                                        if (holdDice3 != null) {
                                                            id = R.id.ivHoldDice4;
                                                            ImageView holdDice4 = (ImageView) ViewFinder.findById(id, root);
                                                            if (holdDice4 != null) {
                                                                id = R.id.ivHoldSwitchMain;
                                                                ImageView holdSwitch = (ImageView) ViewFinder.findById(id, root);
                                                                if (holdSwitch != null) {
                                                                    id = R.id.minus_btn_id;
                                                                    Button minusButton = (Button) ViewFinder.findById(id, root);
                                                                    if (minusButton != null) {
                                                                        id = R.id.payWallContainer;
                                                                        // Same pattern as the app bar: the pay wall root
                                                                        // must exist before PayWallBinding.bind is called on
                                                                        // it.
                                                                        View payWallRoot = ViewFinder.findById(id, root);
                                                                        if (payWallRoot != null) {
                                                                            PayWallBinding payWall = PayWallBinding.bind(payWallRoot);
                                                                            id = R.id.payWallContainerScroll;
                                                                            ScrollView payWallScroll =
                                                                                    (ScrollView) ViewFinder.findById(id, root);
                                                                            if (payWallScroll != null) {
                                                                                id = R.id.plus_btn_id;
                                                                                Button plusButton =
                                                                                        (Button) ViewFinder.findById(id, root);
                                                                                if (plusButton != null) {
                                                                                    id = R.id.summ_container;
                                                                                    ConstraintLayout summContainer =
                                                                                            (ConstraintLayout)
                                                                                                    ViewFinder.findById(id, root);
                                                                                    if (summContainer != null) {
                                                                                        id = R.id.tv_sum;
                                                                                        TextView sumText =
                                                                                                (TextView) ViewFinder.findById(id, root);
                                                                                        if (sumText != null) {
                                                                                            // contentRoot is passed twice, as rootView and as
                                                                                            // contentRoot, which is why those two fields refer
                                                                                            // to the same view for every holder made here.
                                                                                            return new ActivityFourBinding(
                                                                                                    contentRoot,
                                                                                                    adContainer,
                                                                                                    adViewContainer,
                                                                                                    appBar,
                                                                                                    bottomNav,
                                                                                                    contentRoot,
                                                                                                    clickMeButton,
                                                                                                    dice1,
                                                                                                    dice2,
                                                                                                    dice3,
                                                                                                    dice4,
                                                                                                    holdDice1,
                                                                                                    holdDice2,
                                                                                                    holdDice3,
                                                                                                    holdDice4,
                                                                                                    holdSwitch,
                                                                                                    minusButton,
                                                                                                    payWall,
                                                                                                    payWallScroll,
                                                                                                    plusButton,
                                                                                                    summContainer,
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
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the failure message.
        String missingId = root.getResources().getResourceName(id);
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns normally; the null tells the caller that no holder could be
        // built.
        return null;
    }
}
