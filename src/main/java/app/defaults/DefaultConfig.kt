/*
 * Reads the app's identity and keys from the manifest's application meta-data. The meta-data is
 * looked up again on every call, with nothing cached.
 */
package app.defaults

import android.content.pm.PackageManager
import android.os.Bundle
import app.service.DPServiceProvider

/**
 * The app's key, secret and SDK identity, read from the manifest's <meta-data> (horizon.APP_KEY,
 * horizon.AUTH_SECRET, horizon.SDK_NAME, horizon.SDK_VERSION, horizon.SDK_CODE, horizon.QQ_APP_ID). Whoever builds the
 * app fills them in; unset, they read empty or 0.
 */
object DefaultConfig {

    fun appKey(): String = metaData().getString("horizon.APP_KEY").orEmpty()

    fun authSecret(): String = metaData().getString("horizon.AUTH_SECRET").orEmpty()

    fun sdkName(): String = metaData().getString("horizon.SDK_NAME").orEmpty()

    /**
     * getInt returns the default 0 when the key is missing or holds a value that is not an
     * integer.
     */
    fun sdkVersion(): Int = metaData().getInt("horizon.SDK_VERSION", 0)

    fun sdkCode(): Int = metaData().getInt("horizon.SDK_CODE", 0)

    fun qqAppId(): String = metaData().getString("horizon.QQ_APP_ID").orEmpty()

    /**
     * With GET_META_DATA, getApplicationInfo fills metaData, which is null when the manifest
     * declares none. In that case the empty Bundle is returned, and each getter falls back to
     * empty text or 0.
     */
    private fun metaData(): Bundle {
        val application = DPServiceProvider.application
        return application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData ?: Bundle.EMPTY
    }
}
