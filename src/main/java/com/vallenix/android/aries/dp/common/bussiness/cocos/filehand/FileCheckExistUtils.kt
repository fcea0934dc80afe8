/*
 * Queues lists of candidate paths under a file name and checks on a background coroutine whether
 * any of them exists on disk, logging one result per name. addPaths stores or replaces the list
 * for a name and starts a check job when none is active. The job holds the mutex and loops until
 * the shared map is empty, so names added while it runs are picked up by the same pass.
 * cancelCheck stops the current job; entries still queued stay in the map until the next addPaths
 * starts a new job.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.filehand

import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * 单文件裁决
 */
internal object FileCheckExistUtils {
    private var checkJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val pendingPaths = ConcurrentHashMap<String, List<String>>()
    private val mutex = Mutex()

    fun addPaths(fileName: String, paths: List<String>) {
        pendingPaths[fileName] = paths
        startCheck()
    }

    fun cancelCheck() {
        checkJob?.cancel()
    }

    private fun startCheck() {
        // A new job is launched only when there is none or the last one finished or was cancelled.
        if (checkJob?.isActive != true) {
            checkJob = scope.launch {
                checkPaths()
            }
        }
    }

    private suspend fun checkPaths() {
        mutex.withLock {
            while (pendingPaths.isNotEmpty()) {
                // Works on a snapshot of the entries, so the map can change while this pass runs.
                pendingPaths.entries.toList().forEach { (fileName, ps) ->
                    var exists = false
                    for (path in ps) {
                        // Backslashes become forward slashes before trimming, so a\b turns into
                        // a/b.
                        val p = path.replace("\\", "/")
                        // Drop the first and last character of the path
                        val realPath = p.substring(1, p.length - 1)
                        if (FileUtils.exists(realPath)) {
                            exists = true
                            break
                        }
                    }
                    // Logs once per name; an empty list is reported as exist = false.
                    log2("fileName: $fileName, exist = $exists")
                    pendingPaths.remove(fileName)
                }
            }
        }
    }
    private fun log2(msg:String){
        DPServiceProvider.getInstance<CLogger>().log(
            mapOf(
                "class_name" to "FileCheckExistUtils",
                "msg" to msg
            )
        )
    }
}
