package GartaNia;

/**
 * Code 0x19: a key, then decimal.
 */
class Type25ValueReader extends Type4ValueReader {
    Type25ValueReader(ReadContext readContext, ValueDecoder decoder, KeyReader keyReader) {
        super(readContext, decoder);
        this.keyReader = keyReader;
    }
}
