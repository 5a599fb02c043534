package app.device;

/**
 * Options a transform is built with; the decrypting transform reads none of them.
 */
public class TransformConfig {
}
