/*
 * Exercises codec pieces end to end: deflate chunks, packed decimals and their cutting, the value
 * dispatcher per type code, a block cipher round trip and a group type description, each from
 * inline input.
 */
package GartaNia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class CodecTest {
    // MySQL's packing of 1234567890.1234 as DECIMAL(14,4), behind precision and scale
    private static final byte[] DECIMAL = {14, 4, (byte) 0x81, 0x0D, (byte) 0xFB, 0x38, (byte) 0xD2, 0x04, (byte) 0xD2};

    @Test
    void deflateChunksInflateInOrder() {
        byte[] first = "first chunk, first chunk".getBytes();
        byte[] second = "second chunk".getBytes();
        DeflateCodec compressor = new DeflateCodec();
        byte[] packedFirst = compressor.compress(first);
        byte[] packedSecond = compressor.compress(second);
        DeflateCodec inflater = new DeflateCodec();
        // A fresh codec inflates the chunks in their compression order, so any state kept between
        // chunks must line up on both sides.
        assertArrayEquals(first, inflater.decompressRange(packedFirst, 0, packedFirst.length));
        assertArrayEquals(second, inflater.decompressRange(packedSecond, 0, packedSecond.length));
    }

    private static DecimalValue read(byte[] packed, int size) throws Exception {
        DecimalValue value = new DecimalValue(8);
        DecimalBinaryCodec.readBinaryDecimal(new BinaryReader(packed, 0, packed.length), size, value);
        return value;
    }

    /**
     * Joins the code that writeDecimal returns and the written text with a space, so one assertion
     * checks both.
     */
    private static String write(byte[] packed, int precision, int scale) throws Exception {
        StringBuilder text = new StringBuilder();
        return DecimalBinaryCodec.writeDecimal(read(packed, 9), text, 100, precision, scale) + " " + text;
    }

    @Test
    void packedDecimalsDecodeAndCut() throws Exception {
        assertEquals("0 1234567890.1234", write(DECIMAL, 0, 0));
        assertEquals("0 -1234567890.1234", write(new byte[]{14, 4, 0x7E, (byte) 0xF2, 0x04, (byte) 0xC7, 0x2D, (byte) 0xFB, 0x2D}, 0, 0));
        // Eight bytes are one short of the nine-byte encoding, so decoding must fail.
        assertThrows(Exception.class, () -> read(DECIMAL, 8));
        // Precision 12 with scale 2 drops the last two fraction digits and returns 1.
        assertEquals("1 1234567890.12", write(DECIMAL, 12, 2));
        // Precision 6 with scale 4 keeps four fraction digits and only two integer digits,
        // returning 2.
        assertEquals("2 90.1234", write(DECIMAL, 6, 4));
    }

    @Test
    void dispatcherReadsEachKind() throws Exception {
        // Laid out as a 2-byte integer at 0, an 8-byte double at 2, text at 10, a keyed entry at
        // 12, one raw byte at 15 and the packed decimal at 16.
        byte[] buffer = {(byte) 0xFF, (byte) 0xFE, 0x3F, (byte) 0xF8, 0, 0, 0, 0, 0, 0, 'h', 'i', 1, 'k', 'v', 7,
                14, 4, (byte) 0x81, 0x0D, (byte) 0xFB, 0x38, (byte) 0xD2, 0x04, (byte) 0xD2};
        ValueReaderDispatcher dispatcher = new ValueReaderDispatcher(
                new ReadContext(new BinaryReader(buffer, 0, buffer.length)), new ValueDecoder());
        assertEquals(-2L, dispatcher.readValue(new ValueReference(0x01, 0, 2)).getValue());
        assertEquals(1.5, dispatcher.readValue(new ValueReference(0x02, 2, 8)).getValue());
        assertEquals("hi", dispatcher.readValue(new ValueReference(0x03, 10, 2)).getValue());
        assertEquals(new BigDecimal("1234567890.1234"), dispatcher.readValue(new ValueReference(0x04, 16, 9)).getValue());
        // Code 0x18 reads a key and then text from the same three bytes, giving key k and value v.
        ReadResult keyed = dispatcher.readValue(new ValueReference(0x18, 12, 3));
        assertEquals("k=v", keyed.getKey() + "=" + keyed.getValue());
        // Codes 0x1D and 200 are both expected to come back as raw bytes.
        assertArrayEquals(new byte[]{7}, (byte[]) dispatcher.readValue(new ValueReference(0x1D, 15, 1)).getValue());
        assertArrayEquals(new byte[]{7}, (byte[]) dispatcher.readValue(new ValueReference(200, 15, 1)).getValue());
    }

    @Test
    void blockCipherRoundTrips() throws Exception {
        BlockCipherParameters cipher = new BlockCipherParameters();
        cipher.initEncryptionKey();
        cipher.initDecryptionKey();
        byte[] plain = "twenty bytes of text".getBytes();
        // Twenty bytes of plaintext encrypt to 24 bytes, so the decryptor is given the whole
        // padded output.
        byte[] encrypted = cipher.createEncryptor(cipher.getKey(), cipher.getIv()).transformFinalBlock(plain, 0, 20);
        assertArrayEquals(plain, cipher.createDecryptor(cipher.getKey(), cipher.getIv()).transformFinalBlock(encrypted, 0, 24));
        // A 10-byte key is 80 bits, outside the cipher's legal sizes, so applyKey must throw.
        assertThrows(CryptoException.class, () -> cipher.applyKey(new byte[10]));
    }

    @Test
    void groupTypeDescribesItsOwner() {
        GroupTypeDescriptor descriptor = new GroupTypeDescriptor(new TypeElement("owner"));
        assertEquals("FG 4 owner", descriptor.getTypeName() + " " + descriptor.getLength() + " " + descriptor.getDescription());
    }
}
