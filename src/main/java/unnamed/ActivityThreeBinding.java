/*
 * Holds typed references to the views of the activity_three layout, so callers can reach the dice,
 * the hold images, the plus, minus and roll buttons, the sum text, the ad containers and the pay
 * wall without repeated lookups. The static inflate method inflates the layout and looks up each
 * required view in a fixed order. It wraps the included app bar and pay wall views in their own
 * bindings, and only then calls the constructor. If any lookup comes back null, no binding is
 * built, and the failure is reported with the resource name of the first missing ID.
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

public final class ActivityThreeBinding {

    public final FrameLayout adContainer;

    public final ConstraintLayout adViewContainer;

    /**
     * Nested binding created from the view with ID app_bar_id, which gives typed access to the
     * views of that included layout.
     */
    public final AppBarBinding appBar;

    /**
     * Kept as a plain View, because inflate only checks that it exists and never casts it to a
     * narrower type.
     */
    public final View bottomNav;

    public final ConstraintLayout mainLayout;

    /**
     * Read from the click_me_btn_id view; the constructor parameter keeps that name while the
     * field is called rollButton.
     */
    public final Button rollButton;

    public final ImageView dice1;

    public final ImageView dice2;

    public final ImageView dice3;

    /**
     * holdDice1 to holdDice3 are read from ivHoldDice1 to ivHoldDice3 in that order.
     */
    public final ImageView holdDice1;

    public final ImageView holdDice2;

    public final ImageView holdDice3;

    public final ImageView holdSwitchMain;

    public final Button minusButton;

    /**
     * Nested binding created from the payWallContainer view, separate from the payWallScroll view
     * that is looked up after it.
     */
    public final PayWallBinding payWall;

    public final ScrollView payWallScroll;

    public final Button plusButton;

    public final ConstraintLayout summaryContainer;

    public final TextView sumText;

    /**
     * The inflated layout root; when built by inflate, this is the same object as mainLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Stores the views exactly as given, with no null checks, so only inflate keeps nulls out.
     * Several parameters share a type, so swapping for example dice1 and dice2 would still compile
     * and would silently wire the fields to the wrong views.
     */
    public ActivityThreeBinding(
            final ConstraintLayout rootView,
            final FrameLayout adContainer,
            final ConstraintLayout adViewContainer,
            final AppBarBinding appBarId,
            final View bottomNav,
            final ConstraintLayout mainLayout,
            final Button clickMeBtn,
            final ImageView dice1,
            final ImageView dice2,
            final ImageView dice3,
            final ImageView holdDice1,
            final ImageView holdDice2,
            final ImageView holdDice3,
            final ImageView holdSwitchMain,
            final Button minusBtn,
            final PayWallBinding payWall,
            final ScrollView payWallScroll,
            final Button plusBtn,
            final ConstraintLayout summContainer,
            final TextView tvSum) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adViewContainer = adViewContainer;
        this.appBar = appBarId;
        this.bottomNav = bottomNav;
        this.mainLayout = mainLayout;
        this.rollButton = clickMeBtn;
        this.dice1 = dice1;
        this.dice2 = dice2;
        this.dice3 = dice3;
        this.holdDice1 = holdDice1;
        this.holdDice2 = holdDice2;
        this.holdDice3 = holdDice3;
        this.holdSwitchMain = holdSwitchMain;
        this.minusButton = minusBtn;
        this.payWall = payWall;
        this.payWallScroll = payWallScroll;
        this.plusButton = plusBtn;
        this.summaryContainer = summContainer;
        this.sumText = tvSum;
    }

    public static ActivityThreeBinding inflate(final LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any hierarchy, and the caller has to attach rootView itself.
        final View inflate = inflater.inflate(R.layout.activity_three, null, false);
        // n always holds the ID currently being looked up, so when a lookup fails it names the
        // view that was missing; it starts at adContainer to cover the first lookup.
        int n = R.id.adContainer;
        final FrameLayout frameLayout = (FrameLayout) ViewFinder.findById(R.id.adContainer, inflate);
        if (frameLayout != null) {
            n = R.id.adView_container;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findById(R.id.adView_container, inflate);
            if (constraintLayout != null) {
                n = R.id.app_bar_id;
                final View find = ViewFinder.findById(R.id.app_bar_id, inflate);
                if (find != null) {
                    // The app bar binding is created as soon as its view is found, before the
                    // remaining checks; if a later view is missing, this binding is dropped.
                    final AppBarBinding bind = AppBarBinding.bind(find);
                    n = R.id.bottom_nav;
                    final View find2 = ViewFinder.findById(R.id.bottom_nav, inflate);
                    if (find2 != null) {
                        // The root itself is cast rather than looked up, so a root that is not a
                        // ConstraintLayout throws ClassCastException here instead of reaching the
                        // missing-view report.
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                        n = R.id.click_me_btn_id;
                        final Button button = (Button) ViewFinder.findById(R.id.click_me_btn_id, inflate);
                        if (button != null) {
                            n = R.id.dice1_id;
                            final ImageView imageView = (ImageView) ViewFinder.findById(R.id.dice1_id, inflate);
                            if (imageView != null) {
                                n = R.id.dice2_id;
                                final ImageView imageView2 = (ImageView) ViewFinder.findById(R.id.dice2_id, inflate);
                                if (imageView2 != null) {
                                    n = R.id.dice3_id;
                                    final ImageView imageView3 = (ImageView) ViewFinder.findById(R.id.dice3_id, inflate);
                                    if (imageView3 != null) {
                                        n = R.id.iv_ball;
                                        // iv_ball must exist for inflate to succeed, but its
                                        // reference is not kept in any field.
                                        if ((ImageView) ViewFinder.findById(R.id.iv_ball, inflate) != null) {
                                            n = R.id.ivHoldDice1;
                                            final ImageView imageView4 = (ImageView) ViewFinder.findById(R.id.ivHoldDice1, inflate);
                                            if (imageView4 != null) {
                                                n = R.id.ivHoldDice2;
                                                final ImageView imageView5 = (ImageView) ViewFinder.findById(R.id.ivHoldDice2, inflate);
                                                if (imageView5 != null) {
                                                    n = R.id.ivHoldDice3;
                                                    final ImageView imageView6 = (ImageView) ViewFinder.findById(R.id.ivHoldDice3, inflate);
                                                    if (imageView6 != null) {
                                                        n = R.id.ivHoldSwitchMain;
                                                        final ImageView imageView7 = (ImageView) ViewFinder.findById(R.id.ivHoldSwitchMain, inflate);
                                                        if (imageView7 != null) {
                                                            n = R.id.minus_btn_id;
                                                            final Button button2 = (Button) ViewFinder.findById(R.id.minus_btn_id, inflate);
                                                            if (button2 != null) {
                                                                n = R.id.payWallContainer;
                                                                final View find3 = ViewFinder.findById(R.id.payWallContainer, inflate);
                                                                if (find3 != null) {
                                                                    // Like the app bar, the pay wall binding is built
                                                                    // from its included view before the scroll view and
                                                                    // the later IDs are checked.
                                                                    final PayWallBinding bind2 = PayWallBinding.bind(find3);
                                                                    n = R.id.payWallContainerScroll;
                                                                    final ScrollView scrollView = (ScrollView) ViewFinder.findById(R.id.payWallContainerScroll, inflate);
                                                                    if (scrollView != null) {
                                                                        n = R.id.plus_btn_id;
                                                                        final Button button3 = (Button) ViewFinder.findById(R.id.plus_btn_id, inflate);
                                                                        if (button3 != null) {
                                                                            n = R.id.summ_container;
                                                                            final ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findById(R.id.summ_container, inflate);
                                                                            if (constraintLayout3 != null) {
                                                                                n = R.id.tv_sum;
                                                                                final TextView textView = (TextView) ViewFinder.findById(R.id.tv_sum, inflate);
                                                                                if (textView != null) {
                                                                                    // The root is passed twice, as rootView and as
                                                                                    // mainLayout, so both fields refer to one view.
                                                                                    return new ActivityThreeBinding(constraintLayout2, frameLayout, constraintLayout, bind, find2, constraintLayout2, button, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, button2, bind2, scrollView, button3, constraintLayout3, textView);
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
        // Reached only when a lookup returned null. The message uses the full resource name for n,
        // so a missing tv_sum gives a name ending in id/tv_sum. If fail returns, the caller
        // receives null.
        InsetsListener.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        return null;
    }

}
