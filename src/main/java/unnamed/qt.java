package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public final class qt {
    private qt() {
    }

    /** The non-null items of list, in order. */
    public static ArrayList W(List list) {
        ArrayList result = new ArrayList();
        for (Object item : list) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
