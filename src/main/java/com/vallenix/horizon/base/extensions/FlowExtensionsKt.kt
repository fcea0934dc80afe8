/*
 * Routes upstream flow exceptions through the network service's exception handler. The handler
 * passes the throwable and its FailedReason to a caller action that runs on the flow's collector,
 * and isAllowToast is forwarded to the handler. catchWithNetworkHandler adapts actions that take
 * the collector as an ordinary parameter.
 */
package com.vallenix.horizon.base.extensions

import com.vallenix.android.aries.dp.common.service.net.FailedReason
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Like catch, this sees only upstream exceptions. The handler receives the collecting coroutine's
 * context.
 */
fun <T> Flow<T>.commonCatch(
    isAllowToast: Boolean = true,
    action: FlowCollector<T>.(Throwable, FailedReason) -> Unit = { _, _ -> {} }
) = this.catch { throwable ->
    dpNetService.getNetworkExceptionHandler(isAllowToast) { _, throwable, failedReason ->
        action(this, throwable, failedReason)
    }.handleException(coroutineContext, throwable)
}

/**
 * commonCatch for callers whose action takes the collector as its first parameter.
 */
fun <T> Flow<T>.catchWithNetworkHandler(
    isAllowToast: Boolean = true,
    action: (FlowCollector<T>, Throwable, FailedReason) -> Unit = { _, _, _ -> }
) = commonCatch(isAllowToast) { throwable, failedReason -> action(this, throwable, failedReason) }
