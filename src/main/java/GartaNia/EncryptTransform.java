/*
 * Wraps a JCE Cipher for Blowfish in CBC mode with PKCS5 padding. The cipher is initialized in the
 * constructor, for encryption here or for whatever operation a subclass passes to the protected
 * constructor. transformFinalBlock runs doFinal on a byte range, which also returns the cipher to
 * its initialized state for the next call. Security exceptions from setup or transform come out as
 * CryptoException.
 */
package GartaNia;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish encryption. Mode 1 (CBC) with padding 1 (PKCS#5) is the only supported pair.
 */
class EncryptTransform implements CryptoTransform {
    private final Cipher cipher;

    EncryptTransform(byte[] key, byte[] iv, int mode, int padding, int feedbackSize) throws CryptoException {
        this(Cipher.ENCRYPT_MODE, key, iv, mode, padding);
    }

    protected EncryptTransform(int operation, byte[] key, byte[] iv, int mode, int padding) throws CryptoException {
        // Any other pair fails before a Cipher is created; for example, mode 2 gives "Unsupported
        // mode 2 or padding 1."
        if (mode != 1 || padding != 1) {
            throw new CryptoException(Messages.format("Unsupported mode {0} or padding {1}.", new Object[]{mode, padding}));
        }
        try {
            cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
            // The IV must match Blowfish's 8-byte block, or init throws and the error surfaces as
            // CryptoException.
            cipher.init(operation, new SecretKeySpec(key, "Blowfish"), new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
    }

    @Override
    public byte[] transformFinalBlock(byte[] input, int offset, int count) throws CryptoException {
        try {
            return cipher.doFinal(input, offset, count);
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
    }
}
