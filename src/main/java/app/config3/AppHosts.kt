/*
 * Lists the production and test hosts and derives hosts and URLs from them by fixed array index,
 * so reordering either array changes what the getters return. Only getXystHost reads the
 * environment flag; the other environment-dependent getters compare its result with testHosts[0]
 * to detect test mode.
 */
package app.config3

import com.vallenix.horizon.base.extensions.appInfoService

object AppHosts {
    @JvmField
    val prodHosts = arrayOf(
        "app.tutor-com.example",
        "api.tutor-com.example",
        "planet.tutor-com.example",
        "planet.content-cdn.example",
        "solar.content-cdn.example",
        "gallery.content-cdn.example",
        "kel.search-com.example"
    )
    @JvmField
    val testHosts = arrayOf(
        "app.tutor-biz.example",
        "api.tutor-biz.example",
        "testplanet.tutor-biz.example",
        "testgallery.tutor-biz.example",
        "kel.search-biz.example"
    )

    fun getXystHost(): String {
        return if (appInfoService.isTestEnvironment) testHosts[0] else prodHosts[0]
    }

    fun getApeApiHost(): String {
        return if (testHosts[0] == getXystHost()) testHosts[1] else prodHosts[1]
    }

    /**
     * Ignores the environment and always uses prodHosts[4] over http; UserAgent.isGalleryUrl
     * matches URLs by this prefix.
     */
    fun getSolarUrl(): String {
        return "http://" + prodHosts[4]
    }

    fun getGalleryHost(): String {
        return if (testHosts[0] == getXystHost()) testHosts[3] else prodHosts[5]
    }

    fun buildImageUrl(imageId: String): String {
        return "http://" + getGalleryHost() + "/" + "android" + "/" + "ape" + "/" + "images" + "/" + imageId
    }

    /**
     * Unlike buildImageUrl, this uses https and ends with a slash, and its production host is not
     * taken from prodHosts.
     */
    fun getImageBaseUrl(): String {
        return if (testHosts[0] == getXystHost())
            "https://" + testHosts[3] + "/" + "android" + "/" + "ape" + "/" + "images" + "/"
        else
            "https://" + "gallery.tutor-com.example" + "/" + "android" + "/" + "ape" + "/" + "images" + "/"
    }

    fun getXystBaseUrl(): String {
        return "https://${getXystHost()}"
    }
}
