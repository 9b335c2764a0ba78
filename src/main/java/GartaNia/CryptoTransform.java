package GartaNia;

public interface CryptoTransform {
    /**
     * Transforms count bytes of input from offset, padding included, and returns the result.
     */
    byte[] transformFinalBlock(byte[] input, int offset, int count) throws CryptoException;
}
