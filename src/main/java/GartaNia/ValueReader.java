/*
 * Reads the value a reference points at, with its key when the code is keyed.
 */
package GartaNia;

interface ValueReader {
    ReadResult readValue(ValueReference reference) throws Exception;
}
