package unnamed;

/**
 * Serializes one type; exposes the descriptor of its serial form.
 */
public interface TypeSerializer {
    TypeDescriptor getDescriptor();

    /**
     * Must read back what serialize wrote for the same descriptor.
     */
    Object deserialize(Decoder decoder);

    void serialize(Encoder encoder, Object value);
}
