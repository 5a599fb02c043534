/*
 * Handles a finished script download. It reads the entries of the downloaded archive into a map of
 * names to bytes, writes those entries and the download's version into the JsCacheManager's disk
 * cache, and then reports success or failure to the wrapped callback. The mode given at
 * construction decides which caches are cleared before saving. Any problem while unpacking
 * discards the whole map, so the caches are either cleared and rewritten with the full entry set
 * or not touched at all.
 */
package app.device;

import com.amap.api.maps.AMapCallback;

import streams.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class JsUpdateCallback implements AMapCallback {
    /**
     * 0 clears the primary cache before saving, 1 clears both primary and secondary, and any other
     * value clears nothing.
     */
    public final int mode;
    public final JsCacheManager manager;
    public final AMapCallback callback;

    public JsUpdateCallback(JsCacheManager manager, int reason, AMapCallback callback) {
        this.manager = manager;
        this.mode = reason;
        this.callback = callback;
    }

    @Override
    public void onCallback(Object result) {
        // The cast expects a JsDownloader.DownloadResult. A null result or a null payload skips
        // straight to reporting failure.
        JsDownloader.DownloadResult download = (JsDownloader.DownloadResult) result;
        if (SdkConfig.DEBUG) {
            LogUtil.info("JAVA-JS数据下载完成");
        }
        boolean isSuccess = false;
        if (download != null && download.data != null) {
            if (SdkConfig.DEBUG) {
                DebugLog.log("start unzip new js file ");
            }
            byte[] rawData = download.data;
            HashMap<String, byte[]> dataMap = new HashMap<>();
            if (rawData != null && rawData.length != 0) {
                InflaterInputStream inputStream = null;
                try {
                    if (rawData.length == 0) {
                        inputStream = null;
                    } else {
                        ByteArrayInputStream bytesStream = new ByteArrayInputStream(rawData);
                        // The first two bytes are compared with 8075. A match opens a gzip stream;
                        // anything else is read as zip. A one-byte payload throws here, is caught
                        // below, and discards the map.
                        boolean isGzip = (rawData[1] & 255 | rawData[0] << 8) == 8075;
                        if (isGzip) {
                            inputStream = new GZIPInputStream(bytesStream);
                        } else {
                            inputStream = new ZipInputStream(bytesStream);
                        }
                    }
                    if (inputStream instanceof ZipInputStream) {
                        ZipInputStream zipInputStream = (ZipInputStream) inputStream;
                        while (true) {
                            ZipEntry zipEntry = zipInputStream.getNextEntry();
                            if (zipEntry == null) {
                                break;
                            }
                            if (!zipEntry.isDirectory()) {
                                try {
                                    String entryName = zipEntry.getName();
                                    // The name check runs before the entry's bytes are read, so
                                    // the first bad name, such as "a/../b.js", stops reading the
                                    // archive.
                                    if (entryName.contains("..") || entryName.contains("\\") || entryName.contains("%")) {
                                        // a suspicious entry name discards the whole archive
                                        dataMap = null;
                                        break;
                                    }
                                    // Reads from the zip stream positioned at this entry. A later
                                    // entry with the same name replaces the earlier one in the
                                    // map.
                                    byte[] entryData = StreamUtils.readAll(zipInputStream);
                                    if (entryData != null) {
                                        dataMap.put(entryName, entryData);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // an unreadable entry discards the whole archive
                                    dataMap = null;
                                    break;
                                }
                            }
                            // closeEntry skips any unread bytes of the entry, so getNextEntry
                            // starts at the following entry.
                            zipInputStream.closeEntry();
                        }
                    }
                } catch (Throwable t) {
                    // a truncated or corrupt archive is not saved in part
                    dataMap = null;
                } finally {
                    StreamUtils.close(inputStream);
                }
            }

            // Saving needs a non-empty map and a primary cache. An empty archive therefore clears
            // nothing and reports failure.
            if (dataMap != null && dataMap.size() != 0 && manager.primaryCache != null) {
                DiskCache cache = manager.primaryCache;
                // clear local cache
                if (mode == 0) {
                    if (cache != null) {
                        cache.clear();
                    }
                } else if (mode == 1) {
                    if (cache != null) {
                        cache.clear();
                    }
                    DiskCache secondaryCache = manager.secondaryCache;
                    if (secondaryCache != null) {
                        secondaryCache.clear();
                    }
                }
                if (SdkConfig.DEBUG) {
                    DebugLog.log("clear cache finish!! reason " + mode);
                }

                // save
                for (String name : dataMap.keySet()) {
                    byte[] data = dataMap.get(name);
                    if (data != null) {
                        // Entries are stored with a leading slash and a by_ prefix, so entry
                        // "main.js" is saved under "by_/main.js".
                        if (!name.startsWith("/")) {
                            name = "/" + name;
                        }
                        if (SdkConfig.DEBUG) {
                            DebugLog.log("save new js file " + name + " len " + data.length);
                        }
                        cache.put("by_" + name, data);
                    }
                }

                // save js-version
                String jsVersion = download.version;
                if (jsVersion != null) {
                    String verMd5 = Md5Util.md5(jsVersion);
                    cache.putString("js-version", jsVersion);
                    cache.putString("js-version-md5", verMd5);
                    if (SdkConfig.DEBUG) {
                        DebugLog.log("save new js version " + jsVersion + " verMd5 " + verMd5);
                    }
                }

                if (SdkConfig.DEBUG) {
                    LogUtil.info("JAVA-JS数据解压更新完成");
                }

                isSuccess = true;
            } else if (SdkConfig.DEBUG) {
                DebugLog.log("js file is null, when udpate js file!!");
            }
        }
        // Reached on every path that returns normally, so the callback gets one result per
        // download.
        notifyResult(isSuccess);
    }

    /**
     * The flag is boxed as a Boolean for the callback. With no callback, the result is dropped.
     */
    public void notifyResult(boolean success) {
        if (callback != null) {
            callback.onCallback(success);
        }
    }
}
