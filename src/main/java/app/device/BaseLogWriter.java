package app.device;

/**
 * Collects log entries into a batch; finish returns the batch and starts a new one.
 */
public abstract class BaseLogWriter {
    public final LogSink sink;
    public byte[] result;

    public BaseLogWriter(LogSink sink) {
        this.sink = sink;
    }

    public abstract void write(byte[] data);

    public abstract byte[] finish(byte[] data);

    // Ends the current batch and hands it to the sink.
    public final void flush() {
        sink.send(finish(result));
    }
}
