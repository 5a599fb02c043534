package app.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    /** Hidden strings stay as they are written: no decoder here. */
    public static String decodeString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toText(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Gzip-compresses the payload before it is encrypted. */
    public static byte[] encodeBytes(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        return out.toByteArray();
    }

    /** Inverse of ByteCodec.encrypt: nonce, then AES-GCM ciphertext and tag; a bad input throws. */
    public static byte[] decrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(ByteCodec.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ByteCodec.KEY, "AES"),
                new GCMParameterSpec(ByteCodec.TAG_BITS, data, 0, ByteCodec.NONCE_LENGTH));
        return cipher.doFinal(Arrays.copyOfRange(data, ByteCodec.NONCE_LENGTH, data.length));
    }
}
