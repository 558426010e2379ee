package unnamed;

import kotlin.Unit;

/** The "no value" result the Function0/Function1 dispatch classes return: Kotlin's Unit. */
public final class UnitResult {
    /**
     * The same object as Unit.INSTANCE, so identity checks against either agree.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
