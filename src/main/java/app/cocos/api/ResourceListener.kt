/*
 * Receives the url of each resource once it is ready to use.
 */
package app.cocos.api

/**
 * Told when a resource url is downloaded and unzipped.
 */
interface ResourceListener {
    fun onResourceDone(url: String)
}
