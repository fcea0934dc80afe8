/*
 * Loads the "octopus" native library once and, on request, installs a native signal handler that
 * is given the crash file's absolute path. If loading failed, installation is skipped silently.
 */
package com.cytavel.octopus.android.ndk.internal

import android.annotation.SuppressLint
import java.io.File

@SuppressLint("unused")
object InProcJni {

    private var loaded: Boolean

    init {
        var success: Boolean
        // Catching Throwable means a missing or incompatible library only leaves loaded false
        // instead of failing object initialization.
        try {
            System.loadLibrary("octopus")
            success = true
        } catch (e: Throwable) {
            success = false
        }
        loaded = success
    }

    fun installNativeCrashHandler(nativeCrashFile: File) {
        if (loaded) {
            nativeInstallSignalHandler(nativeCrashFile.absolutePath)
        }
    }

    private external fun nativeInstallSignalHandler(path: String)
}
