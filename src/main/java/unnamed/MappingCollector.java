package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Passes each collected value on to the downstream collector (StateHolder's Flow role, kind 0). */
public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public MappingCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Forwards unchanged whatever kind is. The downstream's result, including a suspension
        // marker, is returned as is.
        return this.downstream.emit(value, continuation);
    }
}
