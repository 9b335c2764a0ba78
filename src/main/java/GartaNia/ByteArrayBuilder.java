/*
 * A ByteArrayOutputStream with an append that writes a byte range into its growing buffer.
 */
package GartaNia;

import java.io.ByteArrayOutputStream;

class ByteArrayBuilder extends ByteArrayOutputStream {
    void append(byte[] data, int off, int len) {
        write(data, off, len);
    }
}
