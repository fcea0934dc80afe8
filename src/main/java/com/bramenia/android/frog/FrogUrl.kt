/*
 * Builds the stat upload URL. A non-blank custom host wins; an empty or whitespace host falls back
 * to the online or staging domain chosen by isOnline. The stat sub-path is then appended.
 */
package com.bramenia.android.frog

internal class FrogUrl(private val customHost: String) {

    fun getStatUrl(isOnline: Boolean): String {
        val domain = customHost.takeIf { it.isNotBlank() } ?: if (isOnline) {
            ONLINE_DOMAIN
        } else {
            BIZ_DOMAIN
        }
        return domain + STAT_SUB_URL
    }

    companion object {
        const val ONLINE_DOMAIN = "https://frog.online.example"
        const val BIZ_DOMAIN = "http://frog.staging.example"
        fun getTestUrl() = "https://stats.test.example/frog-test-server$STAT_SUB_URL"
        private const val STAT_SUB_URL = "/statV4"
    }
}
