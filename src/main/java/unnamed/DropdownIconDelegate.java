package unnamed;

import android.widget.AutoCompleteTextView;

/** Keeps a dropdown field's end icon in step with its popup. */
public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    /** Whether the popup was showing when the icon was last updated. */
    public boolean popupWasShowing;

    /**
     * Takes the popup's current state; popupWasShowing holds the state from the last update.
     */
    public abstract void updateEndIcon(boolean popupShowing);
}
