/*
 * Builds, once per instance, the encrypted body of a device "create" request: JSON with package,
 * model and OS details, boot id, probe results, Android id, advertising id and OAID. buildPayload
 * fills the public string fields as it reads each value. It then serializes the JSON as UTF-8,
 * encodes it through Crypto and encrypts it through DeviceProbe. The result is cached in
 * cachedPayload and returned by later calls. Failures are swallowed, which leaves the cache null
 * so the next call builds again.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;

import org.json.JSONObject;

public final class DeviceInfoRequest extends BaseRequest {
    /**
     * Null until a build succeeds; once it is set, buildPayload returns it without reading any
     * device data again.
     */
    public byte[] cachedPayload;

    public String bootId;
    public String cpuInfo;
    public String deviceName;
    public String osInfo;
    public String networkInfo;
    public String storageInfo;
    public String batteryInfo;
    public String advertisingId;
    public String oaid;

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final byte[] buildPayload() {
        byte[] cached = this.cachedPayload;
        if (cached != null) {
            return cached;
        }
        String value;
        // Stays empty if Crypto encoding fails, and in that case the empty array is what gets
        // encrypted.
        byte[] encoded = new byte[0];
        try {
            JSONObject json = new JSONObject();
            json.put("method", "create");
            json.put("package_name", ApiKeys.getPackageName(context));
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("os_type", "Android");
            json.put("sdk_version", "4.3.2");
            value = "";
            // The kernel boot id changes at each reboot. Only its first line is read, and an
            // unreadable file leaves the empty string.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    value = line;
                }
            } catch (Throwable ignored) {
            }
            this.bootId = value;
            json.put("t1", value);
            value = DeviceProbe.readCpuInfo();
            this.cpuInfo = value;
            json.put("t2", value);
            value = DeviceProbe.readDeviceName();
            this.deviceName = value;
            json.put("t3", value);
            value = DeviceProbe.readOsInfo();
            this.osInfo = value;
            json.put("s1", value);
            value = DeviceProbe.readNetworkInfo();
            this.networkInfo = value;
            json.put("s2", value);
            value = DeviceProbe.readStorageInfo();
            this.storageInfo = value;
            json.put("s3", value);
            value = DeviceProbe.readBatteryInfo();
            this.batteryInfo = value;
            json.put("s4", value);
            value = DeviceProbe.getUuid(context);
            json.put("uuid", value);
            value = DeviceIds.getAndroidId(context);
            json.put("android_id", value);
            json.put("hostname", DeviceProbe.getHostname());
            // Resolve the advertising id once and keep it for later requests
            try {
                // The advertising id is kept in the static DeviceIds.gaid, so once set it is
                // shared by every request. If tracking is limited or the read fails it stays null
                // and is tried again on the next build.
                if (TextUtils.isEmpty(DeviceIds.gaid)) {
                    String adId;
                    try {
                        AdIdReader.AdInfo info = AdIdReader.read(context);
                        if (info != null && !info.limitTracking) {
                            adId = info.id;
                        } else {
                            adId = null;
                        }
                    } catch (Throwable th) {
                        adId = null;
                    }
                    DeviceIds.gaid = adId;
                }
            } catch (Throwable ignored) {
            }
            value = DeviceIds.gaid;
            this.advertisingId = value;
            json.put("gaid", value);
            value = DeviceIds.getOaid(context);
            this.oaid = value;
            json.put("oaid", value);
            byte[] bytes = json.toString().getBytes("utf-8");
            try {
                encoded = Crypto.encodeBytes(bytes);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // The encrypted bytes become the cache. If anything above throws first, the field
            // keeps its previous value, which is null because a cached value would have returned
            // earlier.
            this.cachedPayload = DeviceProbe.encrypt(encoded, Crypto.decodeString("YWDR1a2R2WEd0M3RXdHRocg==").getBytes());
        } catch (Throwable ignored) {
        }
        // Null when the build failed before the encryption step.
        return this.cachedPayload;
    }
}
