package GartaNia;

import java.nio.charset.StandardCharsets;

class KeyReader {
    /**
     * One unsigned length byte, then that many bytes of UTF-8.
     */
    String readKey(BinaryReader input) throws Exception {
        int length = input.readByte() & 0xFF;
        return new String(input.readBytes(length), StandardCharsets.UTF_8);
    }
}
