/*
 * Ranks the device Low, Medium or High from total RAM and SDK level, keeping the first result for
 * the rest of the process.
 */
package com.vallenix.horizon.base.utils

import android.content.Context
import android.os.Build

object PerformanceLevelUtils {

    // 性能分级结果，且会单例缓存(内存不变)
    private var cachedLevel: PerformanceLevel? = null

    fun getPerformanceLevel(context: Context): PerformanceLevel {
        cachedLevel?.let {
            return it
        }

        // Bytes to GiB; a failed memory read gives 0.0, which ranks Low and is then cached.
        val totalMemory = DeviceUtils.getTotalMemory(context).toDouble().div(1024 * 1024 * 1024)
        val level = resolveLevel(
            totalMemory = totalMemory,
            primarySdk = Build.VERSION.SDK_INT
        )
        cachedLevel = level
        return level
    }

    fun resolveLevel(
        totalMemory: Double,
        primarySdk: Int,
        secondarySdk: Int = 0
    ): PerformanceLevel {
        if (primarySdk > 31 && secondarySdk >= 31) {
            return PerformanceLevel.High
        }

        return when {
            // Exactly 6 GiB is Low; 8 GiB on SDK 29 or above is Medium.
            totalMemory <= 6.0 || primarySdk < 29 -> PerformanceLevel.Low
            totalMemory < 10 -> PerformanceLevel.Medium
            else -> PerformanceLevel.High
        }
    }
}
