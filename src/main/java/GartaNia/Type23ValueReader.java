package GartaNia;

/**
 * Code 0x17: a key, then double.
 */
class Type23ValueReader extends Type2ValueReader {
    Type23ValueReader(ReadContext readContext, ValueDecoder decoder, KeyReader keyReader) {
        super(readContext, decoder);
        this.keyReader = keyReader;
    }
}
