package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Device facts for the registration payload, read from Android's APIs, /proc and /sys. */
public final class DeviceProbe {

    /** The processor's name from /proc/cpuinfo and the number of cores, "name|cores". */
    public static String readCpuInfo() {
        String name = "";
        for (String line : readLines("/proc/cpuinfo")) {
            String key = line.split(":")[0].trim();
            if (line.contains(":") && (key.equals("Hardware") || key.equals("model name") || key.equals("Processor"))) {
                name = line.substring(line.indexOf(':') + 1).trim();
                break;
            }
        }
        return name + "|" + Runtime.getRuntime().availableProcessors();
    }

    public static String readDeviceName() {
        return Build.MANUFACTURER + "|" + Build.DEVICE;
    }

    /** The kernel's version line from /proc/version. */
    public static String readOsInfo() {
        StringBuilder text = new StringBuilder();
        for (String line : readLines("/proc/version")) {
            text.append(line);
        }
        return text.toString().trim();
    }

    /** Names of the network interfaces that are up, comma separated. */
    public static String readNetworkInfo() {
        StringBuilder names = new StringBuilder();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp()) {
                    names.append(names.length() == 0 ? "" : ",").append(nif.getName());
                }
            }
        } catch (Exception e) {
            ErrorLog.write("DeviceProbe", "readNetworkInfo", e);
        }
        return names.toString();
    }

    /** Total and free bytes of the data partition, "total|free". */
    public static String readStorageInfo() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes() + "|" + stat.getAvailableBytes();
    }

    /** Battery level in percent from /sys/class/power_supply; "" when the device does not show it. */
    public static String readBatteryInfo() {
        List<String> lines = readLines("/sys/class/power_supply/battery/capacity");
        return lines.isEmpty() ? "" : lines.get(0).trim();
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_probe", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getHostname() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5Padding under the first 16 bytes of SHA-256(key); the output is the random
     * 16-byte IV followed by the ciphertext. Null when encryption fails.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            byte[] aesKey = new byte[16];
            System.arraycopy(MessageDigest.getInstance("SHA-256").digest(key), 0, aesKey, 0, 16);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (Exception e) {
            ErrorLog.write("DeviceProbe", "encrypt", e);
            return null;
        }
    }

    public static List<String> readLines(String path) {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (Exception e) {
            // Not readable on this device: no lines.
        }
        return lines;
    }
}
