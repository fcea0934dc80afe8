/*
 * Resumes the held continuation when run, but only if it is still active. A posted run may arrive
 * after cancellation.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeRunnable(
        private val cont: CancellableContinuation<Unit>
) : Runnable {
    override fun run() {
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }
}
