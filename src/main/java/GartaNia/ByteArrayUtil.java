/*
 * Copies len bytes starting at off into a new array of exactly that length.
 */
package GartaNia;

import java.util.Arrays;

final class ByteArrayUtil {
    static byte[] copyRange(byte[] arr, int off, int len) {
        return Arrays.copyOfRange(arr, off, off + len);
    }
}
