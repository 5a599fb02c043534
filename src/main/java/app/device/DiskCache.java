package app.device;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import streams.StreamUtils;

/** A small file-backed cache: one file per key (named by the key's MD5) in its directory. */
public final class DiskCache {
    public final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    private File file(String key) {
        return new File(directory, Md5Util.md5(key));
    }

    /** The entry's streams, or null when the key is not cached. */
    public synchronized Snapshot get(String key) throws IOException {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        return new Snapshot(new InputStream[]{new FileInputStream(file)});
    }

    /** Written to a temporary file first, so a failed write leaves the old entry; failures are logged. */
    public synchronized void put(String key, byte[] data) {
        File target = file(key);
        File temp = new File(directory, target.getName() + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            out.write(data);
            out.close();
            out = null;
            if (!temp.renameTo(target)) {
                throw new IOException("cannot store " + key);
            }
        } catch (IOException e) {
            StreamUtils.close(out);
            temp.delete();
            LogUtil.error(e);
        }
    }

    public void putString(String key, String value) {
        put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static final class Snapshot implements Closeable {
        public final InputStream[] inputStreams;

        public Snapshot(InputStream[] inputStreams) {
            this.inputStreams = inputStreams;
        }

        @Override
        public void close() {
            for (InputStream in : inputStreams) {
                StreamUtils.close(in);
            }
        }
    }
}
