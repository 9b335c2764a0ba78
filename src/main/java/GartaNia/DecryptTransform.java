package GartaNia;

import javax.crypto.Cipher;

/**
 * Blowfish decryption, with the same modes as EncryptTransform.
 */
class DecryptTransform extends EncryptTransform {
    DecryptTransform(byte[] key, byte[] iv, int mode, int padding, int feedbackSize) throws CryptoException {
        super(Cipher.DECRYPT_MODE, key, iv, mode, padding);
    }
}
