/*
 * Reads the device's ROM version from a system property. It picks the property key from the
 * lowercased Build.MANUFACTURER and calls the hidden SystemProperties.get(String) through
 * reflection.
 */
package com.bramenia.android.uni.logger

import android.os.Build

/**
 * Reads device ROM/system version via hidden reflection API.
 */
object RomVersion {
    @JvmStatic
    fun getRomVersion(): String? {
        try {
            val manufacturer = Build.MANUFACTURER.lowercase()
            val sysPro = Class.forName("android.os.SystemProperties")
            val getMethod = sysPro.getDeclaredMethod("get", String::class.java)
            // An unmatched manufacturer still gets the reflective call, with an empty key.
            val key = when (manufacturer) {
                "xiaomi" -> "ro.miui.ui.version.name"
                "huawei" -> "ro.build.version.emui"
                "vivo" -> "ro.vivo.os.build.display.id"
                "oppo" -> "ro.build.version.opporom"
                "youxuepai" -> "ro.product.version"
                "nubia" -> "ro.build.nubia.rom.code"
                "lenovo" -> "ro.com.zui.version"
                "oneplus" -> "ro.build.version.ota"
                "realme" -> "ro.build.version.realmeui"
                "samsung" -> "ro.build.version.sem"
                else -> ""
            }
            // as? yields null when the result is not a String.
            return getMethod.invoke(sysPro, key) as? String
        } catch (e: Exception) {
            // Any reflection failure returns an empty string rather than null.
            return ""
        }
    }
}
