package GartaNia;

/**
 * A symmetric cipher's sizes and settings, with the key and IV it holds. Sizes are in bits.
 */
public abstract class SymmetricAlgorithm {
    protected KeySizes[] legalKeySizes;
    protected KeySizes[] legalBlockSizes;
    protected int blockSize;
    protected int feedbackSize;
    protected int keySize;
    protected int mode;
    protected int padding;
    private byte[] key;
    private byte[] iv;

    public abstract CryptoTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException;

    public abstract CryptoTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException;

    public abstract void initEncryptionKey() throws CryptoException;

    public abstract void initDecryptionKey() throws CryptoException;

    /**
     * Throws CryptoException unless the key's bit length is one of legalKeySizes.
     */
    public void applyKey(byte[] key) throws CryptoException {
        int bits = key.length * 8;
        for (KeySizes sizes : legalKeySizes) {
            if (bits >= sizes.min && bits <= sizes.max && (sizes.skip == 0 || (bits - sizes.min) % sizes.skip == 0)) {
                this.key = key;
                keySize = bits;
                return;
            }
        }
        throw new CryptoException(Messages.format("Key size {0} bits is not legal.", new Object[]{bits}));
    }

    /**
     * Throws CryptoException unless the IV is one block long.
     */
    public void applyIv(byte[] iv) throws CryptoException {
        if (iv.length != blockSize / 8) {
            throw new CryptoException(Messages.format("IV must be {0} bytes.", new Object[]{blockSize / 8}));
        }
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }
}
