/*
 * Reads device facts for reporting: ABIs, CPU name, model, device type, memory, screen size, OS
 * version and channel. Several results are computed once and kept in private fields of this
 * object, where an empty string or 0 means not computed yet, so a read that fails or yields empty
 * is retried on the next call. The memory, CPU and task-list readers catch any Throwable and
 * return empty or 0 instead of throwing.
 */
package com.vallenix.horizon.base.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager
import com.vallenix.android.aries.dp.base.lib.utils.ChannelUtils
import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import com.vallenix.horizon.base.extensions.getApplication
import java.io.BufferedReader
import java.io.FileReader
import kotlin.math.pow
import kotlin.math.sqrt
import app.log2.AppLog

object DeviceUtils {

    private var cachedAbis = ""
    private var deviceName = ""
    private var cpuName = ""
    private var cachedDeviceType = ""
    private var cachedTotalMemory = 0L
    @JvmField
    var defaultText = ""

    /**
     * Returns empty for null or empty input and the same string when the first character is
     * already uppercase; otherwise only the first character is uppercased, e.g. "samsung" becomes
     * "Samsung".
     */
    fun String?.capitalize(): String {
        if (this == null || isEmpty()) {
            return ""
        }
        if (get(0).isUpperCase()) {
            return this
        }
        return replaceFirstChar { it.uppercaseChar() }
    }

    fun getActivityTasks(): String {
        // Any Throwable raised while reading the task list yields an empty string.
        return try {
            ActivityTasksHelper.taskList.toString()
        } catch (e: Throwable) {
            AppLog.error("DeviceUtils", "getActivityTasks error:$e")
            return ""
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun getAvailableMemory(context: Context): String {
        var memory = ""
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Turns the byte count of available memory into a readable size string; a failure
            // leaves the result empty.
            memory = Formatter.formatFileSize(context, memoryInfo.availMem) ?: ""
        } catch (e: Throwable) {
            AppLog.debug("DeviceUtils", "get available memory failed")
        }
        return memory
    }

    fun getSupportedAbis(): String {
        if (cachedAbis.isEmpty()) {
            // Joins the ABIs with commas, e.g. "arm64-v8a,armeabi-v7a".
            cachedAbis = Build.SUPPORTED_ABIS.joinToString(",")
        }
        return cachedAbis
    }

    @Suppress("TooGenericExceptionCaught")
    fun getCpuName(): String {
        if (cpuName.isEmpty()) {
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(fileReader)
                // Only the first line of /proc/cpuinfo is read, split at the first colon plus
                // whitespace into at most two parts: "Processor : AArch64 Processor rev 4" gives
                // "AArch64 Processor rev 4". A null line or one without that separator throws, is
                // caught, and leaves cpuName empty.
                val text = bufferedReader.readLine()
                val colonLimit = 2
                val regex = """:\s+"""
                cpuName = text!!.split(Regex(regex), colonLimit)[1]
            } catch (e: Throwable) {
                AppLog.debug("DeviceUtils", "get cpu name failed")
            } finally {
                // Each close has its own try, so a failure closing one reader still lets the other
                // be closed.
                try {
                    fileReader?.close()
                } catch (ignore: Throwable) {
                }
                try {
                    bufferedReader?.close()
                } catch (ignore: Throwable) {
                }
            }
        }
        return cpuName
    }

    fun getDeviceType(): String {
        if (cachedDeviceType.isEmpty()) {
            // Emulator is tested before tablet, so an emulated tablet reports "emulator".
            cachedDeviceType = if (isEmulator()) {
                "emulator"
            } else if (ScreenUtils.isTablet()) {
                "pad"
            } else {
                "phone"
            }
        }
        return cachedDeviceType
    }

    fun getDeviceModel(): String {
        if (deviceName.isEmpty()) {
            deviceName = run {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Avoids repeating the maker when the model already starts with it: "Google" and
                // "Google Pixel" give "Google Pixel", while "samsung" and "SM-G991B" give "Samsung
                // SM-G991B".
                if (model.startsWith(manufacturer)) {
                    model.capitalize()
                } else {
                    "${manufacturer.capitalize()} $model"
                }
            }
        }
        return deviceName
    }

    fun getChannel(): String {
        return ChannelUtils.getInstance().getChannel() ?: ""
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getScreenSizeInches(): Double {
        val metrics = DisplayMetrics()
        val windowManager = getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        // Pixels divided by dots per inch gives each side in inches and the diagonal follows by
        // Pythagoras: 1080/400 = 2.7 and 2400/400 = 6.0 give about 6.58. getRealMetrics includes
        // system bar areas, and this value is not cached.
        val xDensity = metrics.widthPixels / metrics.xdpi
        val yDensity = metrics.heightPixels / metrics.ydpi
        return sqrt(xDensity.pow(2) + yDensity.pow(2)).toDouble()
    }

    @Suppress("TooGenericExceptionCaught")
    fun getCurrentTaskInfo(): String {
        return ActivityTasksHelper.topActivityName
    }

    @Suppress("TooGenericExceptionCaught")
    fun getTotalMemory(context: Context): Long {
        // The total is in bytes; a failed read leaves 0, so the next call tries again.
        if (cachedTotalMemory == 0L) {
            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                cachedTotalMemory = memoryInfo.totalMem
            } catch (ignore: Throwable) {
                AppLog.debug("DeviceUtils", "get total memory bytes failed")
            }
        }
        return cachedTotalMemory
    }

    // 根据构建信息中的常见模拟器特征判断
    fun isEmulator(): Boolean {
        return try {
            // Branches are tried in order and the first match returns true; any Exception while
            // reading Build fields yields false. The product check is a substring test, so any
            // product name containing "sdk" counts.
            when {
                Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> true
                Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") -> true
                Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") -> true
                Build.MODEL.contains("google_sdk") -> true
                Build.MODEL.contains("Emulator") -> true
                Build.MODEL.contains("Android SDK built for x86") -> true
                Build.MANUFACTURER.contains("Genymotion") -> true
                Build.PRODUCT.contains("sdk_google")
                        || Build.PRODUCT.contains("google_sdk")
                        || Build.PRODUCT.contains("sdk")
                        || Build.PRODUCT.contains("sdk_x86")
                        || Build.PRODUCT.contains("vbox86p")
                        || Build.PRODUCT.contains("emulator")
                        || Build.PRODUCT.contains("simulator") -> true
                else -> false
            }
        } catch (e: Exception) {
            false
        }
    }
}
