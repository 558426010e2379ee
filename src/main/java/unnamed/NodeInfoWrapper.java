package unnamed;

/** An accessibility node info, as StateHolder's lookup methods return it. */
public final class NodeInfoWrapper {
}
