package com.vallenix.horizon.utils

import android.os.Build
import android.os.Process

/**
 * CPU architecture of this process and of the device, for the upgrade package choice
 * (CurrentVersionVO) and the debug screen's app info.
 */
object CpuArchUtils {
    /**
     * True when this process runs 64-bit code, so a 64-bit package can be installed.
     */
    fun is64Bit(): Boolean = Process.is64Bit()

    /**
     * The architecture the VM reports (os.arch), e.g. aarch64 or x86_64.
     */
    fun arch(): String = System.getProperty("os.arch") ?: ""

    /**
     * True when the device's preferred ABI is an ARM one, i.e. ARM code does not run translated.
     */
    fun isRealArmArch(): Boolean = Build.SUPPORTED_ABIS.firstOrNull()?.startsWith("arm") == true

    /**
     * True when the device's preferred ABI is x86 or x86_64.
     */
    fun isRealX86Arch(): Boolean = Build.SUPPORTED_ABIS.firstOrNull()?.startsWith("x86") == true
}
