/*
 * Helpers that read the first stream of a DiskCache entry as bytes and that create and fill
 * ResourceRecord objects.
 */
package app.device;

import android.content.Context;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class ResourceUtil {

    /**
     * Returns an empty array when the key is missing, its first stream is null or reading fails.
     * Errors go to ErrorReporter, and the stream and the snapshot are each closed either way.
     */
    public static byte[] readBytes(DiskCache cache, String key) {
        byte[] bytes = new byte[0];
        InputStream inputStream = null;
        DiskCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(key);
            if (snapshot != null) {
                inputStream = snapshot.inputStreams[0];
                if (inputStream != null) {
                    // The buffer is sized from available() and filled by a single read call.
                    bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                }
            }
        } catch (Throwable th) {
            ErrorReporter.report("sui", "rdS", th);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return bytes;
    }

    public static ResourceRecord createHolder() {
        // The new record is returned through a WeakReference's get.
        return new WeakReference<>(new ResourceRecord()).get();
    }

    /**
     * Overwrites all four fields of record, with value taken from ResourceLookup for key; record
     * must not be null.
     */
    public static void fillHolder(Context context, ResourceRecord record, String key, int type, int code, String label) {
        record.value = ResourceLookup.lookup(context, key);
        record.type = type;
        record.code = code;
        record.label = label;
    }

}
