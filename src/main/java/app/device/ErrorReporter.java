package app.device;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Error sink. The static form is what SDK code calls on a caught exception; an instance installed as
 * ExceptionLogger.errorLogger receives the forwarded errors and keeps them.
 */
public class ErrorReporter {
    public final List<String> records = new ArrayList<String>();

    public static void report(String tag, String method, Throwable th) {
        Log.e(tag, method, th);
        ExceptionLogger.logError(tag, method, th);
    }

    public synchronized void report(int type, String tag, String msg, Throwable th) {
        records.add(type + "|" + tag + "|" + msg + "|" + (th == null ? "" : Log.getStackTraceString(th)));
    }
}
