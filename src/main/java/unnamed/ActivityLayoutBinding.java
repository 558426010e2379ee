/*
 * Inflates activity_one and gathers its views into one immutable holder whose final fields the
 * activity reads directly. inflate looks the views up one at a time under the inflated root. Each
 * lookup sits inside the previous one's null check, so the first missing view ends the search and
 * later ids are never tried. The local id always holds the id of the lookup in progress, which
 * lets the single failure branch at the end name the view that was missing. AppBarBinding.bind and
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
 * View binding for the activity_one layout (ActivityOne, one die). The root ConstraintLayout is
 * stored both as root and background; adContainer is the banner panel adView_container and
 * bannerContainer the FrameLayout adContainer.
 */
public final class ActivityLayoutBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout adContainer;
    public final AppBarBinding appBar;
    /**
     * Looked up under R.id.bottom_nav and typed only as View.
     */
    public final View toolbarBackground;
    public final ConstraintLayout background;
    /**
     * Looked up under R.id.click_me_btn_id.
     */
    public final Button rollButton;
    /**
     * Looked up under R.id.dice1_id, the only die in this layout.
     */
    public final ImageView diceImage;
    /**
     * Looked up under R.id.minus_btn_id.
     */
    public final Button bottomBar;
    /**
     * Wrapper that PayWallBinding.bind builds over the view under R.id.payWallContainer.
     */
    public final PayWallBinding purchase;
    /**
     * Looked up under R.id.payWallContainerScroll.
     */
    public final ScrollView purchaseOverlay;
    /**
     * Looked up under R.id.plus_btn_id.
     */
    public final Button controlBar;
    /**
     * Looked up under R.id.summ_container; it is a ConstraintLayout, and the text itself is
     * resultText.
     */
    public final ConstraintLayout captionView;
    /**
     * Looked up under R.id.tv_sum.
     */
    public final TextView resultText;

    /**
     * Copies each argument into its field with no checks. Several neighbouring parameters share a
     * type, so a swapped argument in inflate would still compile; the argument order there must
     * match this list.
     */
    public ActivityLayoutBinding(
            ConstraintLayout root,
            FrameLayout bannerContainer,
            ConstraintLayout adContainer,
            AppBarBinding appBar,
            View toolbarBackground,
            ConstraintLayout background,
            Button rollButton,
            ImageView diceImage,
            Button bottomBar,
            PayWallBinding purchase,
            ScrollView purchaseOverlay,
            Button controlBar,
            ConstraintLayout captionView,
            TextView resultText
    ) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.toolbarBackground = toolbarBackground;
        this.background = background;
        this.rollButton = rollButton;
        this.diceImage = diceImage;
        this.bottomBar = bottomBar;
        this.purchase = purchase;
        this.purchaseOverlay = purchaseOverlay;
        this.controlBar = controlBar;
        this.captionView = captionView;
        this.resultText = resultText;
    }

    /**
     * Builds the binding from a fresh activity_one tree. Inflating with a null parent and
     * attachToRoot false leaves root detached, so the caller attaches binding.root itself. On
     * success every looked-up field is non-null. Otherwise the resource name of the first missing
     * id goes to InsetsListener.fail, and the method returns null if that call returns.
     */
    public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_one, null, false);
        // id is reassigned just before each lookup and never after one fails, so at the failure
        // branch it still names the view that came back null.
        int id = R.id.adContainer;
        // Each cast runs before its null check, so a view of the wrong class throws
        // ClassCastException rather than reaching the missing-view report.
        FrameLayout bannerContainer = (FrameLayout) ViewFinder.findById(id, root);
        if (bannerContainer != null) {
            id = R.id.adView_container;
            ConstraintLayout adContainer = (ConstraintLayout) ViewFinder.findById(id, root);
            if (adContainer != null) {
                id = R.id.app_bar_id;
                View appBarView = ViewFinder.findById(id, root);
                if (appBarView != null) {
                    // Bound immediately; if a later lookup fails, this wrapper is dropped with
                    // everything else.
                    AppBarBinding appBar = AppBarBinding.bind(appBarView);
                    id = R.id.bottom_nav;
                    View toolbarBackground = ViewFinder.findById(id, root);
                    if (toolbarBackground != null) {
                        // The layout root itself is the background, so no lookup is needed.
                        ConstraintLayout background = (ConstraintLayout) root;
                        id = R.id.click_me_btn_id;
                        Button rollButton = (Button) ViewFinder.findById(id, root);
                        if (rollButton != null) {
                            id = R.id.dice1_id;
                            ImageView diceImage = (ImageView) ViewFinder.findById(id, root);
                            if (diceImage != null) {
                                id = R.id.iv_ball;
                                ImageView ivBall = (ImageView) ViewFinder.findById(id, root);
                                if (ivBall != null) {
                                    id = R.id.minus_btn_id;
                                    Button bottomBar = (Button) ViewFinder.findById(id, root);
                                    if (bottomBar != null) {
                                        id = R.id.payWallContainer;
                                        View purchaseView = ViewFinder.findById(id, root);
                                        if (purchaseView != null) {
                                            PayWallBinding purchase = PayWallBinding.bind(purchaseView);
                                            id = R.id.payWallContainerScroll;
                                            ScrollView purchaseOverlay = (ScrollView) ViewFinder.findById(id, root);
                                            if (purchaseOverlay != null) {
                                                id = R.id.plus_btn_id;
                                                Button controlBar = (Button) ViewFinder.findById(id, root);
                                                if (controlBar != null) {
                                                    id = R.id.summ_container;
                                                    ConstraintLayout captionView = (ConstraintLayout) ViewFinder.findById(id, root);
                                                    if (captionView != null) {
                                                        id = R.id.tv_sum;
                                                        TextView resultText = (TextView) ViewFinder.findById(id, root);
                                                        if (resultText != null) {
                                                            // background is passed twice because the same root
                                                            // object fills both the root and background fields.
                                                            return new ActivityLayoutBinding(
                                                                    background,
                                                                    bannerContainer,
                                                                    adContainer,
                                                                    appBar,
                                                                    toolbarBackground,
                                                                    background,
                                                                    rollButton,
                                                                    diceImage,
                                                                    bottomBar,
                                                                    purchase,
                                                                    purchaseOverlay,
                                                                    controlBar,
                                                                    captionView,
                                                                    resultText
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
        // Worked case: if click_me_btn_id is absent, the chain stops at the rollButton check with
        // id still R.id.click_me_btn_id. getResourceName then returns that id's full
        // package:id/click_me_btn_id name for the message.
        String missingId = root.getResources().getResourceName(id);
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
