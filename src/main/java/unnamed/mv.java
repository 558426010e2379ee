package unnamed;

/** A crash-report session's user data: a is the metadata store (s81), g the user id reference. */
public final class mv {
    public Object a;
    public Object g;
}
