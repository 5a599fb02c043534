package app.device;

/**
 * Where a log writer hands each finished batch.
 */
public interface LogSink {
    void send(byte[] batch);
}
