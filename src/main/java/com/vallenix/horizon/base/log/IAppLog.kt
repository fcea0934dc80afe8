/*
 * Declares a logging contract built on IDPService: five methods take a message with a nullable tag
 * and throwable, clog takes a string map, and uploadAllLog reports Float progress and a Boolean
 * result through callbacks.
 */
package com.vallenix.horizon.base.log

import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IAppLog : IDPService {

    fun d(message: String, tag: String?, throwable: Throwable?)

    fun m(message: String, tag: String?, throwable: Throwable?)

    fun i(message: String, tag: String? = null, throwable: Throwable? = null)

    fun w(message: String, tag: String?, throwable: Throwable?)

    fun e(message: String, tag: String? = null, throwable: Throwable? = null)

    fun clog(map: Map<String, String>)

    fun uploadAllLog(
        onProgress: (Float) -> Unit,
        onComplete: (Boolean) -> Unit,
    )
}
