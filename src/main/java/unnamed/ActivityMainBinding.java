/*
 * Inflates the activity_main layout with no parent and gathers the views the screen code uses into
 * final fields. It fails when any required view id is absent. inflate checks each id in a fixed
 * order and tracks the id under check, so a failure can name it. The app bar and pay-wall subtrees
 * are wrapped in their own bindings, and the constructor only assigns its eighteen arguments by
 * position.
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

public final class ActivityMainBinding {
    /**
     * Holds the view found under adContainer. adPanel holds the one found under adView_container.
     */
    public final FrameLayout adContainer;
    public final ConstraintLayout adPanel;
    public final AppBarBinding toolbarLayout;
    public final View headerBar;
    public final Button rollButton;
    public final ImageView diceImage1;
    public final ImageView diceImage2;
    public final ConstraintLayout sumCaption;

    /**
     * Arguments are assigned by position. Reordering the parameters here, or the arguments in the
     * call in inflate, swaps views of the same type without any error, for example among the five
     * ImageView arguments.
     */
    public ActivityMainBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, AppBarBinding appBarBinding, View view, ConstraintLayout constraintLayout3, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, Button button2, PayWallBinding payWallBinding, ScrollView scrollView, Button button3, ConstraintLayout constraintLayout4, TextView textView) {
        this.root = constraintLayout;
        this.adContainer = frameLayout;
        this.adPanel = constraintLayout2;
        this.toolbarLayout = appBarBinding;
        this.headerBar = view;
        this.mainLayout = constraintLayout3;
        this.rollButton = button;
        this.diceImage1 = imageView;
        this.diceImage2 = imageView2;
        this.holdMark1 = imageView3;
        this.holdMark2 = imageView4;
        this.holdButton = imageView5;
        this.leftBarButton = button2;
        this.removeAdsLayout = payWallBinding;
        this.removeAdsOverlay = scrollView;
        this.rightBarButton = button3;
        this.sumCaption = constraintLayout4;
        this.sumText = textView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached, so the returned root view
        // stands alone.
        View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        // i always holds the id being looked up. When a lookup fails, the nested ifs are left with
        // i naming that view for the error.
        int i = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findById(R.id.adContainer, inflate);
        if (frameLayout != null) {
            i = R.id.adView_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findById(R.id.adView_container, inflate);
            if (constraintLayout != null) {
                i = R.id.app_bar_id;
                View find = ViewFinder.findById(R.id.app_bar_id, inflate);
                if (find != null) {
                    // The app_bar_id view is wrapped in an AppBarBinding rather than stored as a
                    // plain view.
                    AppBarBinding bind = AppBarBinding.bind(find);
                    i = R.id.bottom_nav;
                    View find2 = ViewFinder.findById(R.id.bottom_nav, inflate);
                    if (find2 != null) {
                        // The inflated root is itself this ConstraintLayout. It is passed to the
                        // constructor twice, as root and as mainLayout.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                        i = R.id.click_me_btn_id;
                        Button button = (Button) ViewFinder.findById(R.id.click_me_btn_id, inflate);
                        if (button != null) {
                            i = R.id.dice1_id;
                            ImageView imageView = (ImageView) ViewFinder.findById(R.id.dice1_id, inflate);
                            if (imageView != null) {
                                i = R.id.dice2_id;
                                ImageView imageView2 = (ImageView) ViewFinder.findById(R.id.dice2_id, inflate);
                                if (imageView2 != null) {
                                    i = R.id.iv_ball;
                                    // iv_ball must be present for inflation to succeed, but no
                                    // field keeps it.
                                    if (((ImageView) ViewFinder.findById(R.id.iv_ball, inflate)) != null) {
                                        i = R.id.ivHoldDice1;
                                        ImageView imageView3 = (ImageView) ViewFinder.findById(R.id.ivHoldDice1, inflate);
                                        if (imageView3 != null) {
                                            i = R.id.ivHoldDice2;
                                            ImageView imageView4 = (ImageView) ViewFinder.findById(R.id.ivHoldDice2, inflate);
                                            if (imageView4 != null) {
                                                i = R.id.ivHoldSwitchMain;
                                                ImageView imageView5 = (ImageView) ViewFinder.findById(R.id.ivHoldSwitchMain, inflate);
                                                if (imageView5 != null) {
                                                    i = R.id.minus_btn_id;
                                                    Button button2 = (Button) ViewFinder.findById(R.id.minus_btn_id, inflate);
                                                    if (button2 != null) {
                                                        i = R.id.payWallContainer;
                                                        View find3 = ViewFinder.findById(R.id.payWallContainer, inflate);
                                                        if (find3 != null) {
                                                            PayWallBinding bind2 = PayWallBinding.bind(find3);
                                                            i = R.id.payWallContainerScroll;
                                                            ScrollView scrollView = (ScrollView) ViewFinder.findById(R.id.payWallContainerScroll, inflate);
                                                            if (scrollView != null) {
                                                                i = R.id.plus_btn_id;
                                                                Button button3 = (Button) ViewFinder.findById(R.id.plus_btn_id, inflate);
                                                                if (button3 != null) {
                                                                    i = R.id.summ_container;
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findById(R.id.summ_container, inflate);
                                                                    if (constraintLayout3 != null) {
                                                                        i = R.id.tv_sum;
                                                                        TextView textView = (TextView) ViewFinder.findById(R.id.tv_sum, inflate);
                                                                        if (textView != null) {
                                                                            // Fields are mapped by position: click_me_btn_id
                                                                            // becomes rollButton, minus_btn_id becomes
                                                                            // leftBarButton, plus_btn_id becomes rightBarButton,
                                                                            // bottom_nav becomes headerBar,
                                                                            // payWallContainerScroll becomes removeAdsOverlay,
                                                                            // summ_container becomes sumCaption and tv_sum
                                                                            // becomes sumText.
                                                                            return new ActivityMainBinding(constraintLayout2, frameLayout, constraintLayout, bind, find2, constraintLayout2, button, imageView, imageView2, imageView3, imageView4, imageView5, button2, bind2, scrollView, button3, constraintLayout3, textView);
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
        // Reached only when some lookup returned null. getResourceName turns i into the resource's
        // full name for the message, and null is returned if fail itself returns.
        InsetsListener.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Same object as mainLayout: both hold the inflated layout root.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout mainLayout;
    public final ImageView holdMark1;
    public final ImageView holdMark2;
    public final ImageView holdButton;
    /**
     * Binding built from the payWallContainer view.
     */
    public final PayWallBinding removeAdsLayout;
    public final ScrollView removeAdsOverlay;
    public final Button leftBarButton;
    public final TextView sumText;
    public final Button rightBarButton;
}
