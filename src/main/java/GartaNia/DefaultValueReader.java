package GartaNia;

/**
 * Reads a value as raw bytes; the typed readers change how the body is read. With a key reader,
 * the key comes first and the reference's length covers key and body.
 */
class DefaultValueReader implements ValueReader {
    protected final ReadContext readContext;
    protected final ValueDecoder decoder;
    protected KeyReader keyReader = null;

    DefaultValueReader(ReadContext readContext, ValueDecoder decoder) {
        this.readContext = readContext;
        this.decoder = decoder;
    }

    @Override
    public ReadResult readValue(ValueReference reference) throws Exception {
        BinaryReader input = readContext.input;
        input.setPosition(reference.getOffset());
        String key = keyReader == null ? null : keyReader.readKey(input);
        int length = reference.getLength() - (input.getPosition() - reference.getOffset());
        return new ReadResult(key, readBody(input, length));
    }

    protected Object readBody(BinaryReader input, int length) throws Exception {
        return decoder.readBytes(input, length);
    }
}
