/*
 * Dispatches each value read to a reader chosen by the reference's type code from a 127-slot
 * table. Codes 1 to 4 and 22 to 26 have their own readers, and the last five share one KeyReader.
 * A single DefaultValueReader fills codes 0, 5 to 21, 27, 28 and 31 and slot 126. Codes beyond the
 * table, and slots left empty, use slot 126.
 */
package GartaNia;

final class ValueReaderDispatcher implements ValueReader {
    private final ReadContext readContext;
    private final KeyReader keyReader = new KeyReader();
    private ValueDecoder decoder;
    /**
     * Indexes run from 0 to 126. Codes 29, 30 and 32 to 125 stay null and are handled by the
     * fallback in readValue.
     */
    private ValueReader[] readers = new ValueReader[127];

    public ValueReaderDispatcher(ReadContext readContext, ValueDecoder decoder) {
        this.readContext = readContext;
        this.decoder = decoder;
        registerReaders();
    }

    private void registerReaders() {
        DefaultValueReader defaultReader = new DefaultValueReader(readContext, decoder);
        readers[0x00] = defaultReader;

        readers[0x01] = new Type1ValueReader(readContext, decoder);
        readers[0x02] = new Type2ValueReader(readContext, decoder);
        readers[0x03] = new Type3ValueReader(readContext, decoder);
        readers[0x04] = new Type4ValueReader(readContext, decoder);
        readers[0x05] = defaultReader;
        readers[0x06] = defaultReader;
        readers[0x07] = defaultReader;
        readers[0x08] = defaultReader;
        readers[0x09] = defaultReader;
        readers[0x0A] = defaultReader;
        readers[0x0B] = defaultReader;
        readers[0x0C] = defaultReader;
        readers[0x0D] = defaultReader;
        readers[0x0E] = defaultReader;
        readers[0x0F] = defaultReader;
        readers[0x10] = defaultReader;
        readers[0x11] = defaultReader;
        readers[0x12] = defaultReader;
        readers[0x13] = defaultReader;
        readers[0x14] = defaultReader;
        readers[0x15] = defaultReader;

        readers[0x1F] = defaultReader;

        // These five readers share the one KeyReader created with this dispatcher.
        readers[0x16] = new Type22ValueReader(readContext, decoder, keyReader);
        readers[0x17] = new Type23ValueReader(readContext, decoder, keyReader);
        readers[0x18] = new Type24ValueReader(readContext, decoder, keyReader);
        readers[0x19] = new Type25ValueReader(readContext, decoder, keyReader);
        readers[0x1A] = new Type26ValueReader(readContext, decoder, keyReader);

        readers[0x1B] = defaultReader;
        readers[0x1C] = defaultReader;

        // slot 126 is the fallback for unknown or unregistered type codes
        readers[126] = defaultReader;
    }

    @Override
    public ReadResult readValue(ValueReference reference) throws Exception {
        ValueReader readerToUse;
        if (reference.getTypeCode() >= readers.length) {
            readerToUse = readers[126];
        } else {
            readerToUse = readers[reference.getTypeCode()];
        }

        // Example: code 0x1D has no registered reader, so it is read by the default reader in slot
        // 126.
        if (null == readerToUse) {
            readerToUse = readers[126];
        }

        return readerToUse.readValue(reference);
    }
}
