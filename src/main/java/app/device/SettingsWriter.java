/*
 * Sets one key in a properties file by reading the whole file, changing the key and writing the
 * file back. The class lock stops two writes in this process from dropping each other's keys.
 */
package app.device;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Keeps values in the app's own settings file (a properties file in its files directory).
 */
public final class SettingsWriter {
    public static final String FILE_NAME = "settings.properties";

    public static synchronized void write(Context context, String key, String value) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        Properties settings = new Properties();
        try {
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    settings.load(in);
                }
            }
            settings.setProperty(key, value);
            try (FileOutputStream out = new FileOutputStream(file)) {
                settings.store(out, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
