/*
 * Lets holders of cached metadata be told to drop it through clear.
 */
package GartaNia;

interface MetadataInvalidator {
    void clear() throws Exception;
}
