/*
 * Forwards error reports to a static ErrorReporter that may be left unset; when it is null,
 * logError does nothing.
 */
package app.device;

public class ExceptionLogger {
    public static ErrorReporter errorLogger = null;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled = true;

    /**
     * Always passes level 1 together with the tag, message and throwable.
     */
    public static void logError(String tag, String msg, Throwable th) {
        ErrorReporter reporter = errorLogger;
        if (reporter != null) {
            reporter.report(1, tag, msg, th);
        }
    }
}
