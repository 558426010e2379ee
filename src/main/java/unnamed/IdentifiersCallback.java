package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives the device identifiers (a Function1, as the identifiers fetcher takes it). */
public interface IdentifiersCallback extends Function1 {
}
