/*
 * Supplies device identifiers under the DeviceIdSource contract through a shared static instance.
 */
package device.id;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.vallenix.horizon.base.extensions.ServiceExtensionsKt;

public final class DeviceIdProvider implements DeviceIdSource {

    public static final DeviceIdProvider instance = new DeviceIdProvider();

    @Override
    public String getDeviceId() {
        // Starts empty, so a missing telephony service or a null id still yields a nonnull result,
        // as the interface requires.
        String deviceId = "";
        TelephonyManager telephonyManager = (TelephonyManager) ServiceExtensionsKt.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String id = DeviceIdentity.getDeviceId(telephonyManager);
            if (id != null) {
                deviceId = id;
            }
        }
        return deviceId;
    }

    @Override
    public String getAlternateId() {
        // Returned as is, without the empty-string fallback that getDeviceId applies.
        return DeviceIdentity.getAndroidId();
    }

}
