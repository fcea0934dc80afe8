/*
 * register stores a callback under its transaction, and getCallback removes it as it returns it,
 * so each callback is handed out at most once. A null or unknown transaction gives null.
 */
package app.wechat

import sharecallback.ShareCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The callbacks of shares sent to WeChat, kept by the request's transaction until WeChat answers it.
 */
object ShareCallbackRegistry {
    private val callbacks = ConcurrentHashMap<String, ShareCallback>()

    fun register(transaction: String, callback: ShareCallback) {
        callbacks[transaction] = callback
    }

    /** The callback of [transaction], handed out once: WeChat answers a transaction once. */
    fun getCallback(transaction: String?): ShareCallback? = transaction?.let { callbacks.remove(it) }
}
