/*
 * Carries the binary input that value readers share while decoding one buffer.
 */
package GartaNia;

class ReadContext {
    final BinaryReader input;

    ReadContext(BinaryReader input) {
        this.input = input;
    }
}
