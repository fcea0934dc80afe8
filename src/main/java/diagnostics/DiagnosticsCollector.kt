/*
 * Gathers device, app and user details into a shared map and hands each thread its own copy.
 * collectInfo fills perfInfo under the class lock and then replaces threadLocalInfo, so the next
 * read on any thread copies the fresh values. getCurrentInfo triggers collection only when the
 * calling thread's copy is empty, and nothing is gathered until the privacy agreement is accepted.
 */
package diagnostics

import app.state2.CommonStateHolder
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.appInfoService
import com.vallenix.horizon.base.extensions.application
import com.vallenix.horizon.base.extensions.userInfoService
import com.vallenix.horizon.base.utils.DeviceUtils

object DiagnosticsCollector {

    private val perfInfo = HashMap<String, Any?>()
    private var threadLocalInfo = createThreadLocal()

    /**
     * Example: on a thread whose copy is empty, collectInfo refills perfInfo and swaps the
     * ThreadLocal, so the second get returns a new copy with all keys. Before acceptance perfInfo
     * is never filled, so the result is empty.
     */
    fun getCurrentInfo(): Map<String, Any?> {
        if (threadLocalInfo.get().isEmpty()) {
            collectInfo()
        }
        return threadLocalInfo.get()
    }

    fun collectInfo() {
        if (!HorizonBasePrefStore.isPrivacyAgreementAccepted()) {
            return
        }

        try {
            // Failures while updating the user id are swallowed so they cannot stop the snapshot
            // below.
            CommonStateHolder.updateUserId(userInfoService.getYtkUserId())
        } catch (ignored: Throwable) {
        }

        synchronized(DiagnosticsCollector::class.java) {
            perfInfo.put("perf.cpu", DeviceUtils.getCpuName())
            perfInfo.put("perf.mem", DeviceUtils.getAvailableMemory(application))

            perfInfo.put("host.network", DeviceUtils.getChannel())
            perfInfo.put("host.model", DeviceUtils.getDeviceModel())
            perfInfo.put("host.os_version", "android ${DeviceUtils.getOsVersion()}")
            perfInfo.put("host.app_version", appInfoService.appVersion)
            perfInfo.put("host.cpu", DeviceUtils.getSupportedAbis())

            perfInfo.put("app.phone", userInfoService.getUserPhone())
            perfInfo.put("app.user_id", userInfoService.getUserId())
            perfInfo.put("app.ytk_user_id", userInfoService.getYtkUserId().toString())
            perfInfo.put("app.transaction", DeviceUtils.getCurrentTaskInfo())
            perfInfo.put("app.full_transaction", DeviceUtils.getActivityTasks())
            perfInfo.put("channel", "android")
            perfInfo.put("app.vendor", appInfoService.vendor)
            perfInfo.put("app.horizon_build_id", "local")

            threadLocalInfo = createThreadLocal()
        }
    }

    private fun createThreadLocal(): ThreadLocal<MutableMap<String, Any?>> {
        return object : ThreadLocal<MutableMap<String, Any?>>() {
            /**
             * The copy is taken under the same lock that collectInfo writes with, so a thread
             * never copies a half-filled map.
             */
            override fun initialValue(): MutableMap<String, Any?> {
                synchronized(DiagnosticsCollector::class.java) {
                    return HashMap(perfInfo)
                }
            }
        }
    }
}
