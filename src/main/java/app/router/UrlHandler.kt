/*
 * Contract for a router entry; handleUrl's Boolean reports whether the URL was handled.
 */
package app.router

import android.net.Uri

/**
 * One entry of [UrlRouter]: says whether it takes a URL and, when asked, handles it.
 */
interface UrlHandler {
    fun canHandleUrl(uri: Uri): Boolean

    fun handleUrl(starter: ActivityStarter, uri: Uri): Boolean
}
