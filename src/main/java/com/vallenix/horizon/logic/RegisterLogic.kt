/*
 * Keeps a concurrent queue of RegisterCallback objects and drains it with one polling coroutine.
 * Adding a callback starts the job when none is active. Every second, the job reports success to
 * all queued callbacks and removes each one. When the queue is empty, the job cancels itself and
 * clears job. On success, the default callback runs AriesRuntime.onLaunch on the single executor
 * and AriesRuntime.onResume on the main executor.
 */
package com.vallenix.horizon.logic

import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.base.utils.AppExecutors
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RegisterLogic {
    private val callbacks: Queue<RegisterCallback> = ConcurrentLinkedQueue()
    private var job: Job? = null
    private fun refreshRuntime() {
        AppExecutors.single.execute { startRuntime() }
        AppExecutors.main.execute { stopRuntime() }
    }

    private fun startRuntime() {
        AriesRuntime.onLaunch()
    }

    private fun stopRuntime() {
        AriesRuntime.onResume()
    }

    fun addCallback(callback: RegisterCallback) {
        callbacks.add(callback)
        startRegisterJob()
    }

    fun enqueueDefaultCallback() {
        addCallback(DefaultRegisterCallback())
    }

    /**
     * Each callback gets onSuccess or onFailure, then onFinish. A throw from any of them is
     * swallowed, so the callback is still removed and the later ones still run.
     */
    private fun notifyCallbacks(isSuccess: Boolean) {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next()
            try {
                if (isSuccess) {
                    callback.onSuccess(null)
                } else {
                    callback.onFailure()
                }
                callback.onFinish()
            } catch (_: Throwable) {
            }
            iterator.remove()
        }
    }

    private fun startRegisterJob() {
        // Prevents a second polling loop while one is running.
        if (job != null && job?.isActive == true) {
            return
        }
        job = MainScope().launch(
            Dispatchers.Default + getDPNetService().getNetworkExceptionHandler(
                enableExceptionToast = false
            ) { _, _, _ ->
            }
        ) {
            while (true) {
                if (callbacks.isNotEmpty()) {
                    notifyCallbacks(true)
                } else {
                    // After cancel, the following delay throws cancellation and ends the loop. A
                    // later addCallback then launches a fresh job.
                    job?.cancel()
                    job = null
                }
                delay(1000)
            }
        }
    }

    interface RegisterCallback {
        fun onSuccess(result: Any?)

        fun onFailure() {
            //空实现
        }

        fun onFinish() {
            //空实现
        }
    }

    class DefaultRegisterCallback : RegisterCallback {
        override fun onSuccess(result: Any?) {
            refreshRuntime()
        }

    }
}
