/*
 * Fetches a bundle archive with one GET and wraps the bytes with the version the caller named, so
 * the update callback learns which version the download was for. A failure comes back as a result
 * with null data, not as an exception.
 */
package app.device;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import streams.StreamUtils;

/** Downloads a JS bundle archive over HTTP. */
public final class JsDownloader {
    /** The archive's bytes (null when the download failed) and the version it carries. */
    public static final class DownloadResult {
        public final byte[] data;
        public final String version;

        public DownloadResult(byte[] data, String version) {
            this.data = data;
            this.version = version;
        }
    }

    public static DownloadResult download(String url, String version) {
        HttpURLConnection connection = null;
        InputStream in = null;
        byte[] data = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds to connect and 30 seconds between reads; a stall past either
            // throws, is logged, and leaves data null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 also leaves data null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                data = StreamUtils.readAll(in);
            }
        } catch (Throwable th) {
            LogUtil.error(th);
        } finally {
            StreamUtils.close(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new DownloadResult(data, version);
    }
}
