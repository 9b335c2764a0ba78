/*
 * Reads exactly length bytes and decodes them as UTF-8, so length counts bytes, not characters.
 */
package GartaNia;

/**
 * Code 0x03: UTF-8 text.
 */
class Type3ValueReader extends DefaultValueReader {
    Type3ValueReader(ReadContext readContext, ValueDecoder decoder) {
        super(readContext, decoder);
    }

    @Override
    protected Object readBody(BinaryReader input, int length) throws Exception {
        return decoder.readText(input, length);
    }
}
