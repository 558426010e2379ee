package unnamed;

/** Session configs (AdsSdk's serializer role); all values null in the default. */
public final class SessionConfigs {
    /** Gives the JSON serializer of these configs. */
    public static Companion Companion;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Any of the five values may be null, as in the default configs.
     */
    public SessionConfigs(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /** The serializer holder. */
    public abstract static class Companion {
        /**
         * Returns the serializer that reads and writes these configs as JSON.
         */
        public abstract TypeSerializer serializer();
    }
}
