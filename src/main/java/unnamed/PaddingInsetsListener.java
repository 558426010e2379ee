/*
 * Applies window insets to one view by adding them to stored base values. The top inset raises
 * both the height, when the base height is at least 0, and the top padding. The left and right
 * insets widen the horizontal padding, and the bottom padding keeps whatever the view already has.
 * The snapshot is returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener
  implements OnApplyWindowInsetsListener {
  public final int baseHeight;
  public final View view;
  public final int basePaddingLeft;
  public final int basePaddingTop;
  public final int basePaddingRight;

  public PaddingInsetsListener(View paramView, int paramInt, int paramInt1, int paramInt2, int paramInt3) {
    this.baseHeight = paramInt;
    this.view = paramView;
    this.basePaddingLeft = paramInt1;
    this.basePaddingTop = paramInt2;
    this.basePaddingRight = paramInt3;
  }
  
  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat snapshot)
  {
    Insets insets = snapshot.getInsets(519);
    View target = this.view;
    int i = this.baseHeight;
    // A negative base height leaves the view's height untouched
    if (i >= 0)
    {
      target.getLayoutParams().height = i + insets.top;
      // Reassigning the layout params requests a new layout, which writing the height field alone
      // does not do.
      target.setLayoutParams(target.getLayoutParams());
    }
    // The base values are fixed, so repeated calls do not pile up: a base left of 16 with a left
    // inset of 24 always gives 40.
    target.setPadding(this.basePaddingLeft + insets.left, this.basePaddingTop + insets.top, this.basePaddingRight + insets.right, target.getPaddingBottom());
    return snapshot;
  }
}
