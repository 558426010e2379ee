package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the date-picker fragments.
 */
public abstract class PickerFragment<S> extends Fragment {
}
