package network

import com.vallenix.android.aries.dp.common.service.net.FailedReason
import kotlin.coroutines.CoroutineContext

/**
 * Told of a failed request: where it ran, what was thrown and why it failed.
 */
typealias NetworkExceptionCallback = (context: CoroutineContext, e: Throwable, reason: FailedReason) -> Unit
