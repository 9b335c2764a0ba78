/*
 * Fixes a symmetric algorithm to one legal key size of 128 bits and one block size of 64 bits. It
 * passes key, IV, mode, padding and feedback size to the encrypt and decrypt transforms, and fills
 * keys or IVs with random bytes.
 */
package GartaNia;

public class BlockCipherParameters extends SymmetricAlgorithm {
    public BlockCipherParameters() {
        legalKeySizes = new KeySizes[1];
        legalKeySizes[0] = new KeySizes(128, 128, 0);
        legalBlockSizes = new KeySizes[1];
        legalBlockSizes[0] = new KeySizes(64, 64, 0);
        blockSize = 64;
        feedbackSize = 64;
        keySize = 128;
        mode = 1;
        padding = 1;
    }

    @Override
    public CryptoTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException {
        return new EncryptTransform(key, iv, mode, padding, feedbackSize);
    }

    @Override
    public CryptoTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException {
        return new DecryptTransform(key, iv, mode, padding, feedbackSize);
    }

    /**
     * keySize / 8 gives 16 random bytes for the 128-bit key.
     */
    @Override
    public void initEncryptionKey() throws CryptoException {
        applyKey(RandomBytes.generate(keySize / 8));
    }

    /**
     * Despite its name, this sets a random IV of blockSize / 8 = 8 bytes, not a key.
     */
    @Override
    public void initDecryptionKey() throws CryptoException {
        applyIv(RandomBytes.generate(blockSize / 8));
    }

    @Override
    public void applyKey(byte[] key) throws CryptoException {
        super.applyKey(key);
    }
}
