package GartaNia;

/**
 * Code 0x18: a key, then text.
 */
class Type24ValueReader extends Type3ValueReader {
    Type24ValueReader(ReadContext readContext, ValueDecoder decoder, KeyReader keyReader) {
        super(readContext, decoder);
        this.keyReader = keyReader;
    }
}
