/*
 * A ClassCastException that carries only the given message and nothing else.
 */
package unnamed;

public final class TypeMismatchException extends ClassCastException {

    public TypeMismatchException(String message) {
        super(message);
    }
}
