/*
 * Adapts NetworkCoroutineExceptionHandler to the IDPNetService contract. Coroutine exceptions
 * enter through handleException and go on to that shared handler. Its verdicts come back through
 * reportFailure, which swaps this package's FailedReason for the library's before calling
 * onFailure. An instance registers under CoroutineExceptionHandler.Key, so adding it to a
 * coroutine context makes it receive that context's uncaught exceptions.
 */
package com.vallenix.horizon.service_impl.network

import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import com.vallenix.android.aries.dp.net.lib.exception.HttpStatusException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class NetworkExceptionHandler(
    isLogin: Boolean,
    onFailure: (context: CoroutineContext, e: Throwable, reason: com.vallenix.android.aries.dp.common.service.net.FailedReason) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    /**
     * null and isLogin go straight to the shared handler; onFailure is reached only through
     * reportFailure, never directly.
     */
    val handler = NetworkCoroutineExceptionHandler(null, isLogin) { context, e, reason ->
        reportFailure(onFailure, context, e, reason)
    }


    // Known network exceptions are rebuilt before being passed to the shared handler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            handler.handleException(context, exception)
        } else if (exception is HttpStatusException) {
            // Only statusCode is carried into the new exception; other details of the original are
            // not passed on.
            handler.handleException(context, HttpStatusException(exception.statusCode))
        } else if (exception is DataIllegalException) {
            // The message and cause are copied over, but the new instance gets its own stack
            // trace.
            handler.handleException(context, DataIllegalException(exception.message, exception.cause))
        } else if (exception is AriesApiException) {
            handler.handleException(context, AriesApiException(exception.statusCode, exception.msg, exception.data))
        } else {
            handler.handleException(context, exception)
        }
    }

    companion object {
        private fun reportFailure(
            onFailure: (context: CoroutineContext, e: Throwable, reason: com.vallenix.android.aries.dp.common.service.net.FailedReason) -> Unit,
            context: CoroutineContext,
            e: Throwable,
            failReason: FailedReason
        ) {
            // With only two values, every non-SERVER_ERROR reason is NET_ERROR, so each local
            // value maps to its namesake.
            if (failReason == FailedReason.SERVER_ERROR) {
                onFailure(context, e, com.vallenix.android.aries.dp.common.service.net.FailedReason.SERVER_ERROR)
            } else {
                onFailure(context, e, com.vallenix.android.aries.dp.common.service.net.FailedReason.NET_ERROR)
            }
        }
    }
}
