/*
 * Builds a display name for the device from Build fields and reads a telephony device id behind a
 * permission check. getDeviceModel caches its result in the static deviceModel, so the Build
 * lookup runs once per process unless the field is cleared. getDeviceId gets the Application from
 * AppGlobals and returns an empty string instead of null whenever the id cannot be obtained.
 */
package com.bramenia.android.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import device.id.DeviceIdentity;

public abstract class DeviceUtils {
    public static String deviceModel;

    /**
     * Uppercases only the first character: "pixel" gives "Pixel", "Pixel" comes back unchanged,
     * and null or empty gives "".
     */
    public static String capitalize(String str) {
        if (str != null && str.length() != 0) {
            char first = str.charAt(0);
            return Character.isUpperCase(first)
                    ? str
                    : Character.toUpperCase(first) + str.substring(1);
        } else {
            return "";
        }
    }

    public static String getDeviceModel() {
        // An empty cached value counts as unset and triggers a rebuild.
        if (!TextUtils.isEmpty(deviceModel)) return deviceModel;
        String manufacturer = Build.MANUFACTURER; // 厂商
        String model = Build.MODEL; // 型号
        // Avoids repeating the maker when the model already begins with it: maker "abc" with model
        // "abc X1" gives "Abc X1", and with model "X1" also gives "Abc X1". The check is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            deviceModel = capitalize(model);
        } else {
            deviceModel = capitalize(manufacturer) + " " + model;
        }
        return deviceModel;
    }

    public static String getDeviceId() {
        TelephonyManager tm =
                (TelephonyManager) AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (tm != null) {
            try {
                // The id is only queried when READ_PHONE_STATE is granted; any exception from the
                // lookup leaves it null.
                if (hasPermissions(AppGlobals.getApplication(), new String[] {Manifest.permission.READ_PHONE_STATE})) {
                    deviceId = DeviceIdentity.getDeviceId(tm);
                }
            } catch (Exception e) {
                deviceId = null;
            }
        }
        // Every failure path (no service, no permission, exception, null id) ends here as "".
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }

    /**
     * True only for a non-null context, a non-empty array and every permission granted; the first
     * denied one ends the loop.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null || CollectionUtils.isEmpty(permissions)) {
            return false;
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
