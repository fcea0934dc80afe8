/*
 * Stops collection under the client mutex so the running flag and the dispatcher change together.
 * A null dispatcher is skipped.
 */
package com.bramenia.android.common.log

import kotlinx.coroutines.sync.withLock

/**
 * 停止通用日志收集
 */
private suspend fun commonLogClientStop1() {
    CommonLogClient.getMutex().withLock {
        CommonLogClient.getRunning().set(false)
        CommonLogClient.getDispatcher()?.stop()
        CommonLogClient.setDispatcher(null)
    }
}
