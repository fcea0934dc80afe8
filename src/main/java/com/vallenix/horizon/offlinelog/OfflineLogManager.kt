/*
 * Checks with the server whether logs should be uploaded and, if so, uploads all app logs. init
 * subscribes once to a login flow; each emission that is not a first login runs one check right
 * away and restarts a five-minute polling loop. All work runs on one IO scope whose SupervisorJob
 * keeps one failed child from cancelling the others.
 */
package com.vallenix.horizon.offlinelog

import com.vallenix.horizon.base.extensions.getAppLog
import com.vallenix.horizon.base.extensions.getUserInfoService
import cocos.CocosResourceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

object OfflineLogManager {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    private var initialized = false
    private var pollingJob: Job? = null

    fun init() {
        // Later calls do nothing, so the flow is collected only once.
        if (initialized) return
        initialized = true
        scope.launch {
            CocosResourceManager.firstLoginFlow.collect { isFirstLogin ->
                if (isFirstLogin) {
                    return@collect
                }
                checkAndUpload()
                startPolling()
            }
        }
    }

    private fun startPolling() {
        // Cancelling the previous loop keeps at most one polling job alive when the flow emits
        // again.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            while (true) {
                // 5 * 60 * 1000 = 300000 ms, so checks repeat every five minutes after the
                // immediate one.
                delay(5 * 60 * 1000L)
                checkAndUpload()
            }
        }
    }

    fun checkAndUpload() {
        // Checked before launching; a logged-out user skips this round, but the polling loop keeps
        // running.
        if (!getUserInfoService().isUserLogin()) return
        scope.launch {
            try {
                val needUpload = OfflineLogApiService.create().check()
                Logger.info("OfflineLogManager", "check: needUpload=$needUpload")
                if (needUpload) {
                    getAppLog().uploadAllLog({}) { success ->
                        Logger.info("OfflineLogManager", "upload completed, success=$success")
                    }
                }
            } catch (e: Exception) {
                // Failures from create, check or starting the upload are logged here rather than
                // left to cancel the coroutine.
                Logger.error("OfflineLogManager", "check failed", e)
            }
        }
    }
}
