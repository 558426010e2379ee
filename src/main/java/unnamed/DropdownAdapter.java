/*
 * Array adapter over strings that highlights the row whose text equals the style's current text.
 * updateColors derives a ripple list and a tint list from the style's ripple and selected colors;
 * getView only reads those cached lists, so updateColors must run again after the style's colors
 * change. Rows that don't match get a null background, which clears a highlight left on a recycled
 * view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

public final class DropdownAdapter extends ArrayAdapter {
    public final DropdownStyle style;
    public ColorStateList rippleColors;
    public ColorStateList tintColors;

    public DropdownAdapter(DropdownStyle dropdownStyle, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.style = dropdownStyle;
        updateColors();
    }

    public final void updateColors() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2;
        DropdownStyle dropdownStyle = this.style;
        ColorStateList colorStateList4 = dropdownStyle.rippleColor;
        if (colorStateList4 != null) {
            // Keeps the ripple's color for one state set and 0, fully transparent, for every other
            // state, because the empty state set at the end matches anything.
            colorStateList = new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{colorStateList4.getColorForState(new int[]{16842919}, 0), 0});
        } else {
            colorStateList = null;
        }
        this.rippleColors = colorStateList;
        int i = dropdownStyle.selectedColor;
        // With no selected color or no ripple there is nothing to tint, so the list is null.
        if (i == 0 || dropdownStyle.rippleColor == null) {
            colorStateList2 = null;
        } else {
            // A negative id requires that state to be absent; entries are tried in order and the
            // empty set at the end falls back to the plain selected color.
            int[] iArr = {16842913, -16842919};
            int[] iArr2 = {16843623, -16842919};
            int colorForState = dropdownStyle.rippleColor.getColorForState(iArr, 0);
            int colorForState2 = dropdownStyle.rippleColor.getColorForState(iArr2, 0);
            // compositeColors lays the ripple color over the selected color by alpha: a ripple of
            // alpha 0 leaves the selected color unchanged, an opaque one replaces it.
            int selectedColor = ColorUtils.compositeColors(colorForState, i);
            colorStateList2 = new ColorStateList(new int[][]{iArr, iArr2, new int[0]}, new int[]{selectedColor, ColorUtils.compositeColors(colorForState2, i), i});
        }
        this.tintColors = colorStateList2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            DropdownStyle dropdownStyle = this.style;
            Drawable drawable = null;
            // contentEquals compares characters, so the style's text and the view's text can be
            // different CharSequence types.
            if (dropdownStyle.getText().toString().contentEquals(textView.getText()) && dropdownStyle.selectedColor != 0) {
                drawable = new ColorDrawable(dropdownStyle.selectedColor);
                // The colored drawable becomes the ripple's content, with no mask.
                if (this.rippleColors != null) {
                    drawable.setTintList(this.tintColors);
                    drawable = new RippleDrawable(this.rippleColors, drawable, null);
                }
            }
            textView.setBackground(drawable);
        }
        return view2;
    }
}
