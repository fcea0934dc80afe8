/*
 * Its signature matches a Flow.catch action. A network exception handler is built on each call,
 * and its callback sends the error details back to action.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import com.vallenix.android.aries.dp.common.service.net.FailedReason
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// Hands a caught flow error to the network service's exception handler.
class SmartLessonCommonCatch(
    private val isAllowToast: Boolean,
    private val action: (FlowCollector<Any?>, Throwable, FailedReason) -> Unit
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Runs once per caught error, in the coroutine collecting the flow.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ) {
        // The callback ignores its context argument and passes on the handler's throwable and
        // reason with this collector; handleException receives the caller's top-level
        // coroutineContext, not that lambda parameter.
        DPServiceProvider.getInstance<IDPNetService>()
            .getNetworkExceptionHandler(isAllowToast) { coroutineContext, throwable, failedReason ->
                this@SmartLessonCommonCatch.action.invoke(collector, throwable, failedReason)
            }
            .handleException(coroutineContext, cause)
    }
}
