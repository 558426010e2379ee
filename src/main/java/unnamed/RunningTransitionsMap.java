package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.Transition;

import java.util.ArrayList;

/**
 * The transitions running in each scene root.
 */
public final class RunningTransitionsMap extends ArrayMap<ViewGroup, ArrayList<Transition>> {
}
