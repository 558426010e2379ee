package unnamed;

import android.content.Context;

/** The product of StateHolder.get() kind 11: a context with two providers. */
public final class ContextComponent {
    public final Context context;
    public final IndexedProvider first;
    public final IndexedProvider second;
    /**
     * The caller's kind number, stored as given and not read in this class.
     */
    public final int kind;

    public ContextComponent(Context context, IndexedProvider first, IndexedProvider second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
