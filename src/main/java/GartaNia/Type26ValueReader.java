package GartaNia;

/**
 * Code 0x1A: a key, then raw bytes.
 */
class Type26ValueReader extends DefaultValueReader {
    Type26ValueReader(ReadContext readContext, ValueDecoder decoder, KeyReader keyReader) {
        super(readContext, decoder);
        this.keyReader = keyReader;
    }
}
