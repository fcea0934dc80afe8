/*
 * Loads the native crash-reporting library and starts it with the paths it needs to find the app's
 * code and native libraries. initCrashPad gathers the base APK, the installed split APKs, splits
 * placed under splitcompat's verified-splits folder, and shared library files as the class path.
 * It then builds a library search path from the ABI directory, an arm fallback, each APK's
 * internal lib folder, java.library.path and the native library dir. Both lists are joined with
 * the path separator and handed to native code together with the database path.
 */
package com.cytavel.octopus.android.ndk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.FilenameFilter
import java.util.Locale

@SuppressLint("unused")
internal object CrashPadJni {
    private fun getVersionCodeAsString(pi: PackageInfo): String {
        return pi.longVersionCode.toString()
    }

    private fun getPackageInfoFlags(): Int {
        // Requesting shared library files is what fills in sharedLibraryFiles, which is read in
        // makePackagePaths.
        return PackageManager.GET_SHARED_LIBRARY_FILES or PackageManager.MATCH_UNINSTALLED_PACKAGES
    }

    private fun addSplitSourceDirs(zipPaths: MutableList<String>, packageInfo: PackageInfo) {
        packageInfo.applicationInfo.splitSourceDirs?.let {
            zipPaths.addAll(it)
        }
        // For example, version code 42 gives files/splitcompat/42/verified-splits under the app's
        // data dir.
        val splitsPath = String.format(
            "files/splitcompat/%s/verified-splits",
            getVersionCodeAsString(packageInfo)
        )
        val splitsDir = File(packageInfo.applicationInfo.dataDir, splitsPath)
        if (splitsDir.exists()) {
            splitsDir.listFiles(APK_FILTER)?.forEach { apk ->
                zipPaths.add(apk.absolutePath)
            }
        }
    }

    private fun makePackagePaths(context: Context, arch: String): Pair<String, String> {
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val appInfo = packageManager.getPackageInfo(packageName, getPackageInfoFlags())
            val zipPaths = ArrayList<String>()
            zipPaths.add(appInfo.applicationInfo.sourceDir)
            addSplitSourceDirs(zipPaths, appInfo)
            appInfo.applicationInfo.sharedLibraryFiles?.let {
                zipPaths.addAll(it)
            }
            val libPaths = ArrayList<String>()
            val nativeLibDir = File(appInfo.applicationInfo.nativeLibraryDir)
            // ABI folders are siblings of nativeLibraryDir. For example, arch arm64-v8a adds
            // .../lib/arm64-v8a and then .../lib/arm64. arm64 is tested before arm because "arm64"
            // also starts with "arm".
            nativeLibDir.parentFile?.let { appNativeLibDir ->
                libPaths.add(File(appNativeLibDir, arch).path)
                if (arch.startsWith("arm64")) {
                    libPaths.add(File(appNativeLibDir, "arm64").path)
                } else if (arch.startsWith("arm")) {
                    libPaths.add(File(appNativeLibDir, "arm").path)
                }
            }
            for (zipPath in zipPaths) {
                if (zipPath.endsWith(".apk")) {
                    // The "!/" form addresses a folder inside the APK zip, for example
                    // base.apk!/lib/arm64-v8a.
                    libPaths.add("$zipPath!/lib/$arch")
                }
            }
            System.getProperty("java.library.path")?.let {
                libPaths.add(it)
            }
            libPaths.add(appInfo.applicationInfo.nativeLibraryDir)
            Pair(zipPaths.joinToString(separator = File.pathSeparator),
                libPaths.joinToString(separator = File.pathSeparator))
        } catch (e: Exception) {
            // Any failure while gathering yields two empty strings, and the native init is still
            // called with them.
            Pair("", "")
        }
    }

    /**
     * Matches the .apk suffix regardless of case.
     */
    private val APK_FILTER = FilenameFilter { _, name ->
        name.lowercase(Locale.getDefault()).endsWith(".apk")
    }

    init {
        // Runs the first time the object is touched, and a missing library makes that first access
        // throw.
        System.loadLibrary("octopus-crashpad")
    }

    fun initCrashPad(context: Context, databasePath: String) {
        @Suppress("DEPRECATION")
        val packagePaths = makePackagePaths(context, Build.CPU_ABI)
        nativeInitCrashPad(packagePaths.first, packagePaths.second, databasePath)
    }

    private external fun nativeInitCrashPad(classPath: String, libPath: String, databasePath: String): Boolean
}
