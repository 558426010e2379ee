/*
 * A one-argument function from an object to a result, called through apply.
 */
package unnamed;

public interface Mapper {
    Object apply(Object obj);
}
