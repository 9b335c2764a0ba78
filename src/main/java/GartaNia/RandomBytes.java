/*
 * Returns fresh byte arrays of the requested length, filled from one shared SecureRandom.
 */
package GartaNia;

import java.security.SecureRandom;

final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static byte[] generate(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
