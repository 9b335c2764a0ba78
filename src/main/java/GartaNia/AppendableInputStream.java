package GartaNia;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * An input stream over bytes that can be added to at the end. At the end of what it holds, a read
 * returns -1 until more is appended.
 */
class AppendableInputStream extends ByteArrayInputStream {
    AppendableInputStream(byte[] data) {
        super(data);
    }

    /**
     * Keeps the unread bytes and adds the given range after them.
     */
    void append(byte[] bytes, int off, int len) throws IOException {
        ByteArrayBuilder joined = new ByteArrayBuilder();
        joined.append(buf, pos, count - pos);
        joined.append(bytes, off, len);
        buf = joined.toByteArray();
        pos = 0;
        count = buf.length;
    }
}
