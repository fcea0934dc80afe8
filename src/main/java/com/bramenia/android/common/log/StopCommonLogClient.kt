/*
 * Under the client mutex, clears the started flag, then stops and drops any current dispatcher.
 */
package com.bramenia.android.common.log

import kotlinx.coroutines.sync.withLock

internal suspend fun stopCommonLogClient() {
    CommonLogClient.mutex.withLock {
        CommonLogClient.started.set(false)
        CommonLogClient.dispatcher?.stop()
        CommonLogClient.dispatcher = null
    }
}
