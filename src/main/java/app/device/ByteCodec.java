package app.device;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with the library's key: the output is the 12-byte nonce followed by the ciphertext and
 * its 16-byte tag, so a changed byte fails to decrypt.
 */
public final class ByteCodec {
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    public static final int NONCE_LENGTH = 12;
    public static final int TAG_BITS = 128;
    public static final byte[] KEY = {
            0x3a, 0x71, (byte) 0x9e, 0x05, 0x5c, (byte) 0xd2, 0x48, 0x1f,
            (byte) 0xb7, 0x60, 0x2d, (byte) 0xe9, 0x14, (byte) 0x83, 0x7a, (byte) 0xc6};

    public static byte[] encrypt(byte[] data) throws Exception {
        byte[] nonce = new byte[NONCE_LENGTH];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = new byte[NONCE_LENGTH + sealed.length];
        System.arraycopy(nonce, 0, out, 0, NONCE_LENGTH);
        System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
        return out;
    }
}
