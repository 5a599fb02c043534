/*
 * Wraps Crypto.decrypt as the BaseTransform processing step; any failure prints the stack trace
 * and returns an empty array.
 */
package app.device;

/**
 * 解密转换处理器
 */
public final class DecryptingTransform extends BaseTransform {

    public DecryptingTransform() {
        super();
    }

    public DecryptingTransform(TransformConfig config) {
        super(config);
    }

    @Override
    public final byte[] process(byte[] input) {
        byte[] result = new byte[]{};
        try {
            result = Crypto.decrypt(input);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return result;
    }
}
