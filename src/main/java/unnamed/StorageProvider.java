package unnamed;

/**
 * The storage a ShareHelper is given; the helper keeps it in its {@code storage} field.
 */
public interface StorageProvider {
}
