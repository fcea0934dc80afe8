package com.vallenix.horizon.offlinelog

import com.vallenix.horizon.base.extensions.logUploader
import com.vallenix.horizon.base.extensions.userManager
import cocos.CocosResourceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.o2_2
import kotlinx.coroutines.v1_2
import kotlinx.coroutines.z0_2
import logging.Logger

object OfflineLogManager {

    private val scope: n0_2 = o0_2.a(z0_2.b().plus(o2_2.b()))
    private var initialized = false
    private var pollingJob: v1_2? = null

    fun init() {
        // Later calls return here, so only one collector of firstLoginFlow is ever started.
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
        // Each non-first-login emission restarts the timer, so only one polling loop runs at a
        // time.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            while (true) {
                // 5 * 60 * 1000 = 300000 ms, five minutes between checks.
                delay(5 * 60 * 1000L)
                checkAndUpload()
            }
        }
    }

    fun checkAndUpload() {
        // When logged out, the polling loop keeps running and checks again on the next tick.
        if (!userManager().isUserLogin) return
        scope.launch {
            try {
                val needUpload = OfflineLogApiService.create().check()
                Logger.info("OfflineLogManager", "check: needUpload=$needUpload")
                if (needUpload) {
                    logUploader().uploadAllLog({}) { success ->
                        Logger.info("OfflineLogManager", "upload completed, success=$success")
                    }
                }
            } catch (e: Exception) {
                Logger.error("OfflineLogManager", "check failed", e)
            }
        }
    }
}
