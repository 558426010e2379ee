package unnamed;

/** Another name for {@link Intrinsics}, under which some callers reach its static methods. */
public final class KotlinIntrinsics extends Intrinsics {
    private KotlinIntrinsics() {
    }
}
