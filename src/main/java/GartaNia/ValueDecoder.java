package GartaNia;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

class ValueDecoder {
    /**
     * A signed big-endian integer of length bytes, at most 8.
     */
    Object readInteger(BinaryReader input, int length) throws Exception {
        long value = input.readByte();
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (input.readByte() & 0xFF);
        }
        return value;
    }

    Object readDouble(BinaryReader input) throws Exception {
        return Double.longBitsToDouble((Long) readInteger(input, 8));
    }

    Object readText(BinaryReader input, int length) throws Exception {
        return new String(input.readBytes(length), StandardCharsets.UTF_8);
    }

    /**
     * A precision byte, a scale byte and the packed digits, length bytes in all.
     */
    Object readDecimal(BinaryReader input, int length) throws Exception {
        // Every word takes at least one byte, so length words are always enough.
        DecimalValue decimal = new DecimalValue(length);
        DecimalBinaryCodec.readBinaryDecimal(input, length, decimal);
        StringBuilder text = new StringBuilder();
        DecimalBinaryCodec.writeDecimal(decimal, text, Integer.MAX_VALUE, 0, 0);
        return new BigDecimal(text.toString());
    }

    Object readBytes(BinaryReader input, int length) throws Exception {
        return input.readBytes(length);
    }
}
