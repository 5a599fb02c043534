package app.device;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import streams.StreamUtils;

/**
 * The map page's JS bundle: the version shipped in assets (amap/js-version) and the one the last
 * update stored in the cache ("js-version", checked against "js-version-md5"), whose files are kept
 * under "by_" + path.
 */
public final class JsCacheManager {
    public static final String ASSET_VERSION_FILE = "amap/js-version";
    public final Context context;
    public final DiskCache primaryCache;
    // The page's other downloaded data; an update with reason 1 clears it too.
    public final DiskCache secondaryCache;
    public String assetsVersion = "";
    public String cacheVersion = "";
    public JsUpdateTask updateTask;

    public JsCacheManager(Context context) {
        this.context = context;
        this.primaryCache = new DiskCache(new File(context.getCacheDir(), "amap_js"));
        this.secondaryCache = new DiskCache(new File(context.getCacheDir(), "amap_data"));
    }

    private String readString(String key) {
        return new String(ResourceUtil.readBytes(primaryCache, key), StandardCharsets.UTF_8);
    }

    public void loadCacheVersion() {
        String version = readString("js-version");
        cacheVersion = !version.isEmpty() && Md5Util.md5(version).equals(readString("js-version-md5")) ? version : "";
    }

    public void loadAssetVersion() {
        InputStream in = null;
        try {
            in = context.getAssets().open(ASSET_VERSION_FILE);
            assetsVersion = new String(StreamUtils.readAll(in), StandardCharsets.UTF_8).trim();
        } catch (Throwable th) {
            assetsVersion = "";
        } finally {
            StreamUtils.close(in);
        }
    }

    /** A page file from the updated bundle; empty when the cache does not hold it. */
    public byte[] read(String path) {
        return ResourceUtil.readBytes(primaryCache, "by_" + path);
    }
}
