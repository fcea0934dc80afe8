/*
 * Receives each progress update together with the resource url it belongs to.
 */
package app.cocos.api

/**
 * Told the download progress (0 to 1) of a cached resource url.
 */
interface ProgressCallback {
    fun onProgress(url: String, progress: Float)
}
