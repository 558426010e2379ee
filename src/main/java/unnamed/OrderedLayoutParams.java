/*
 * Layout parameters that add an order and a position to the base item parameters; only the
 * width/height constructor sets them explicitly, with position -1 and order 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class OrderedLayoutParams extends ItemLayoutParams
{

    public int order;
    public int position;

    public OrderedLayoutParams(int i, int j)
    {
        super(i, j);
        position = -1;
        order = 0;
    }

    public OrderedLayoutParams(Context context, AttributeSet attributeset)
    {
        // The attribute and copy constructors leave order and position at Java's default of 0.
        super(context, attributeset);
    }

    public OrderedLayoutParams(android.view.ViewGroup.LayoutParams layoutparams)
    {
        super(layoutparams);
    }

    public OrderedLayoutParams(android.view.ViewGroup.MarginLayoutParams marginlayoutparams)
    {
        super(marginlayoutparams);
    }
}
