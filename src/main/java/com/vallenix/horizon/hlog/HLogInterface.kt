/*
 * Logging contract: five severity methods taking a message, optional tag and throwable, plus a log
 * upload reporting progress and completion.
 */
package com.vallenix.horizon.hlog

import androidx.annotation.Keep

@Keep
interface HLogInterface {
    /**
     * Only info declares null defaults for tag and throwable; the other levels need both passed.
     */
    fun info(message: String, tag: String? = null, throwable: Throwable? = null)
    fun error(message: String, tag: String?, throwable: Throwable?)
    fun warning(message: String, tag: String?, throwable: Throwable?)
    fun debug(message: String, tag: String?, throwable: Throwable?)
    fun minor(message: String, tag: String?, throwable: Throwable?)
    fun uploadAllLog(onProgress: (Float) -> Unit, onComplete: (Boolean) -> Unit)
}
