/*
 * Hands out two shared executors: main, which queues tasks onto the Android main thread, and
 * single, a background executor from ThreadPools for serial work. All of them are created once,
 * when the object is first used.
 */
package com.vallenix.horizon.base.utils

import android.os.Handler
import android.os.Looper
import threading.ThreadPools
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {

    private val singleExecutor: Executor =
        ThreadPools.singleThreadExecutor(Executors.defaultThreadFactory(), "\u200bcom.vallenix.horizon.base.utils.AppExecutors")
    // 线程池任务
    private val poolExecutor: Executor =
        Executors.newFixedThreadPool(3, ThreadPools.namedFactory(Executors.defaultThreadFactory(), "\u200bcom.vallenix.horizon.base.utils.AppExecutors"))
    private val mainExecutor = MainThreadExecutor()

    // 主线程调度
    val main: Executor
        get() = mainExecutor

    // 串行队列任务
    val single: Executor
        get() = singleExecutor

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        /**
         * post always queues the command, so it runs on a later turn of the main loop, even when
         * execute is called from the main thread.
         */
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
