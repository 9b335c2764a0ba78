package GartaNia;

/**
 * Code 0x16: a key, then integer.
 */
class Type22ValueReader extends Type1ValueReader {
    Type22ValueReader(ReadContext readContext, ValueDecoder decoder, KeyReader keyReader) {
        super(readContext, decoder);
        this.keyReader = keyReader;
    }
}
