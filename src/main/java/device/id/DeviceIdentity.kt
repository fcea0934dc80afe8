/*
 * Reads device identifiers from system services on every call without caching them. It covers the
 * telephony device id, the ANDROID_ID setting and the list of running app processes.
 */
package device.id

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.provider.Settings
import android.telephony.TelephonyManager
import app.service.DPServiceProvider

/**
 * The device identifiers the app reads, in one place. Each read goes to the system every time; the
 * device id is empty where the system has none or refuses it.
 */
object DeviceIdentity {

    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(telephonyManager: TelephonyManager): String = try {
        // A null id becomes empty text, and a SecurityException from a missing permission also
        // gives empty text.
        telephonyManager.deviceId.orEmpty()
    } catch (e: SecurityException) {
        ""
    }

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(DPServiceProvider.application.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Nullable, because the system can return null instead of an empty list.
     */
    @JvmStatic
    fun getRunningProcesses(activityManager: ActivityManager): List<ActivityManager.RunningAppProcessInfo>? =
        activityManager.runningAppProcesses
}
