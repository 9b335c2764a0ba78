/*
 * Passes the whole length, including the precision and scale bytes, to the decoder, which returns
 * a BigDecimal.
 */
package GartaNia;

/**
 * Code 0x04: a packed binary decimal.
 */
class Type4ValueReader extends DefaultValueReader {
    Type4ValueReader(ReadContext readContext, ValueDecoder decoder) {
        super(readContext, decoder);
    }

    @Override
    protected Object readBody(BinaryReader input, int length) throws Exception {
        return decoder.readDecimal(input, length);
    }
}
