package app.device;

public final class ErrorLog {

    /** Logs a caught error with the class tag and the method it happened in. */
    public static void write(String tag, String method, Throwable th) {
        ErrorReporter.report(tag, method, th);
    }
}
