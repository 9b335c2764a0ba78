/*
 * Reads a body as a signed big-endian integer whose width in bytes is the value's length, at most
 * 8.
 */
package GartaNia;

/**
 * Code 0x01: a signed big-endian integer.
 */
class Type1ValueReader extends DefaultValueReader {
    Type1ValueReader(ReadContext readContext, ValueDecoder decoder) {
        super(readContext, decoder);
    }

    @Override
    protected Object readBody(BinaryReader input, int length) throws Exception {
        return decoder.readInteger(input, length);
    }
}
