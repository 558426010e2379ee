package unnamed;

/** A transport context; a is its backend name. */
public final class lk {
    public String a;
}
