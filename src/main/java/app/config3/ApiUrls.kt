/*
 * Builds the app's service URLs from fixed hosts, choosing a test or production domain from
 * appInfoService.isTestEnvironment whenever a getter runs, so a switched environment shows up on
 * the next read. The three agreement pages are all formed by buildWebUrl on top of horizonBaseUrl
 * and differ only in their type query value.
 */
package app.config3

import com.vallenix.horizon.base.extensions.appInfoService

object ApiUrls {
    private const val ANDROID = "android"

    /**
     * Each getter re-reads isTestEnvironment on every access rather than caching a URL.
     */
    val apeApiBaseUrl: String
        get() {
            val domain = if (appInfoService.isTestEnvironment) "biz" else "com"
            return "https://api.tutor-$domain.example"
        }

    val xystUrl: String
        get() = "https://app.tutor-com.example"

    val galleryHost: String
        get() = if (appInfoService.isTestEnvironment) "testgallery.tutor-biz.example" else "gallery.content-cdn.example"

    /**
     * In test this reuses galleryHost, but in production it points at a different host than the
     * one galleryHost returns.
     */
    val galleryBaseUrl: String
        get() = if (appInfoService.isTestEnvironment) {
            "https://$galleryHost"
        } else {
            "https://gallery.tutor-com.example"
        }

    fun getImageUrl(imageId: String): String {
        return "http://$galleryHost/$ANDROID/ape/images/$imageId"
    }

    val keUrl: String
        get() = if (appInfoService.isTestEnvironment) {
            "https://ke.tutor-biz.example"
        } else {
            "https://www.tutor-com.example"
        }

    val horizonBaseUrl: String
        get() = "https://" + (if (appInfoService.isTestEnvironment) "horizon.tutor-biz.example" else "horizon.tutor-com.example")

    fun buildWebUrl(path: String) = "$horizonBaseUrl/web/aitutor/$path"

    val privacyProtectionUrl: String
        get() {
            val path = "setting.html#/service-agreement?type=privacyProtection&closeType=close"
            return buildWebUrl(path)
        }

    val privacyPolicyUrl: String
        get() {
            val path = "setting.html#/service-agreement?type=privacyPolicy&closeType=close"
            return buildWebUrl(path)

        }

    val userRegisterUrl: String
        get() {
            val path = "setting.html#/service-agreement?type=userRegister&closeType=close"
            return buildWebUrl(path)
        }

}
