/*
 * An interface with no methods, implemented only as a marker type.
 */
package GartaNia;

public interface DataWriter {
}
