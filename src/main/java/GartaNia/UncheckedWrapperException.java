/*
 * Carries a checked exception as its cause through code that cannot throw it.
 */
package GartaNia;

public class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(Throwable cause) {
        super(cause);
    }
}
