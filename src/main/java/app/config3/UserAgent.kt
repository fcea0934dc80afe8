/*
 * Produces a User-Agent value that passes header validation, falling back to the fixed
 * client-android value when the built string is invalid or any step throws.
 */
package app.config3

import android.os.Build
import com.vallenix.horizon.base.extensions.application
import com.vallenix.horizon.base.extensions.appInfoService

/**
 * Builds and caches the User-Agent header value.
 */
object UserAgent {
    @JvmField
    var userAgent: String? = null

    /**
     * Accepts only character codes 32 to 126, so null fails, as does any control or non-ASCII
     * character such as 'é' (233); an empty string passes.
     */
    fun isValidHeaderValue(headerValue: String?): Boolean {
        if (headerValue == null) return false
        val limit = headerValue.length
        var index = 0
        while (index < limit) {
            val codePoint = headerValue[index]
            if (codePoint.code <= 31 || codePoint.code >= 127) {
                return false
            }
            index += 1
        }
        return true
    }

    fun buildUserAgent(): String {
        try {
            // Builds only while the cached value is null or invalid; a density of 2.75 is
            // formatted as "Scale/2.75", and 3.0 as "Scale/3.00".
            if (!isValidHeaderValue(userAgent)) {
                val density: Float = application.getResources().displayMetrics.density
                val buildModel = Build.BRAND + Build.MODEL
                userAgent = String.format("%s/%s (%s; Android %s; Scale/%.2f)",
                    appInfoService.appSimpleName,
                    appInfoService.appVersion,
                    if (isValidHeaderValue(buildModel)) buildModel else "",
                    Build.VERSION.RELEASE,
                    density
                )
            }
            if (isValidHeaderValue(userAgent)) {
                return userAgent!!
            }
            // A built string that still fails validation, for example one with a non-ASCII app
            // name, is replaced and cached, so later calls return client-android at once.
            userAgent = "client-android"
        } catch (e: Throwable) {
            return "client-android"
        }
        return "client-android"
    }

    /** Return true if the URL points to a resource on the content CDN.  */
    fun isGalleryUrl(url: String): Boolean {
        return url.contains("content-cdn.example") || url.startsWith(AppHosts.getSolarUrl())
    }
}
