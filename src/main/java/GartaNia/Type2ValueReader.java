/*
 * Ignores the given length and reads eight bytes, reinterpreting them as a double's IEEE bits.
 */
package GartaNia;

/**
 * Code 0x02: an 8-byte double.
 */
class Type2ValueReader extends DefaultValueReader {
    Type2ValueReader(ReadContext readContext, ValueDecoder decoder) {
        super(readContext, decoder);
    }

    @Override
    protected Object readBody(BinaryReader input, int length) throws Exception {
        return decoder.readDouble(input);
    }
}
