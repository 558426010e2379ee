/*
 * Holds the suspended state of FontData.load: repo, result and label persist between resumes, and
 * each resume stores the new result and re-enters load with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MetadataRepoContinuation extends ContinuationImpl {
    public FontData repo;
    public Object result;
    public int label;
    public final FontData owner;

    public MetadataRepoContinuation(FontData f, Continuation continuation) {
        super(continuation);
        owner = f;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // ORs in Integer.MIN_VALUE, so label becomes negative while its lower bits are kept,
        // before load is re-entered.
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
