package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Auto-complete field whose dropdown rows DropdownAdapter colours: rippleColor for pressed rows,
 * selectedColor (0 for none) for the row matching the current text.
 */
public class DropdownStyle extends MaterialAutoCompleteTextView {
    /**
     * The constructor sets neither colour, so rippleColor starts null and selectedColor starts at
     * 0, meaning none.
     */
    public ColorStateList rippleColor;
    public int selectedColor;

    public DropdownStyle(Context context) {
        super(context);
    }
}
