/*
 * Builds a stable device identifier from build properties and two configured ids, through one
 * lazily created shared instance. Four groups of values are logged, joined with pipes and hashed
 * into a name-based UUID, so identical inputs give the same id.
 */
package app.bootstrap;

import android.os.Build;

import app.AppContext;
import app.log2.AppLog;

import java.util.UUID;

public class DeviceIdProvider {

    public static DeviceIdProvider instance;

    /**
     * The outer check skips the lock once an instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    public String computeDeviceId() {
        String stringBuilder = Build.CPU_ABI +
                "_" +
                Build.CPU_ABI2;
        String hardware = Build.HARDWARE +
                "_" +
                Build.BOARD +
                "_" +
                Build.DEVICE +
                "_" +
                Build.PRODUCT;
        String model = Build.BRAND +
                "_" +
                Build.MODEL +
                "_" +
                Build.MANUFACTURER;
        // A null config value is joined as the text "null" rather than failing.
        String serial = AppContext.INSTANCE.getDefaultConfig().getDeviceId() + "_" + Build.SERIAL + "_" + AppContext.INSTANCE.getDefaultConfig().getAlternateId();
        AppLog.debug(this, "cpu: " + stringBuilder);
        AppLog.debug(this, "hardware: " + hardware);
        AppLog.debug(this, "model: " + model);
        AppLog.debug(this, "serial: " + serial);
        // getBytes uses the platform default charset, and nameUUIDFromBytes gives an MD5-based
        // version 3 UUID.
        return UUID.nameUUIDFromBytes((stringBuilder + "|" + hardware + "|" + model + "|" + serial).getBytes()).toString();
    }

}
