package app.device;

/**
 * One step that turns input bytes into output bytes.
 */
public abstract class BaseTransform {
    public final TransformConfig config;

    public BaseTransform() {
        this(null);
    }

    public BaseTransform(TransformConfig config) {
        this.config = config;
    }

    public abstract byte[] process(byte[] input);
}
