/*
 * Sends analytics through the Frog library. initDataLog initialises Frog from FrogConfig and the
 * app and user services, and records the first open date. sendEvent turns a slash-separated path
 * into a FrogData event. onLoginSuccess and onAppStart build such events and update the shared
 * userId and appStarted state that later events report.
 */
package app.datalog

import android.app.Application
import android.text.TextUtils
import app.frog.FrogConfig
import app.dp.store.StoreServiceHolder
import app.service.DPServiceProvider
import time.Clock
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.model.DeviceInfo
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.utils.FrogDebugLogger

object DataLogger {

    /**
     * The userIdProvider lambda reads this field on each call, so onLoginSuccess changes the
     * reported id without re-initialising Frog. A null id is reported as 0.
     */
    private var userId: Int? = null
    /**
     * This is sent as resume_from_background, so the first onAppStart reports "false" and later
     * calls report "true".
     */
    private var appStarted = false

    fun initDataLog(dataLogConfig: FrogConfig) {
        val appInfoService = DPServiceProvider.getInstance<IAppInfoService>()
        val userInfoService = DPServiceProvider.getInstance<IUserInfoService>()
        userId = userInfoService.getYtkUserId()
        val frogConfig: FrogConfig = dataLogConfig

        val context: Application = DPServiceProvider.application
        val appId: String = frogConfig.frogAppId
        val token: String = frogConfig.frogToken
        val userIdProvider: (() -> Long)? =
            { (userId ?: 0).toLong() }
        val isOnline: Boolean = !appInfoService.isTestEnvironment
        val enable: Boolean = frogConfig.isEnabled
        val appTypeId: Int = appInfoService.productId
        val source: String = appInfoService.vendor
        Frog.init(
            DPServiceProvider.application, SystemClock2(), appId, token, isOnline, enable,
            userIdProvider, appTypeId, null,
            source, DeviceInfo(context, deviceId = appInfoService.deviceId),
            com.bramenia.android.frog.FrogConfig(frogHost = frogConfig.frogHost)
        )
        // Verbose Frog logging is switched on only for non-production builds.
        if (appInfoService.isNotProduction) {
            //打印日志
            Frog.isDebugMode = true
            FrogDebugLogger.configure(true, true)
        }
        // A stored 0 means no date has been recorded, so the date is written once.
        if (StoreServiceHolder.getFirstOpenDate() == 0L) {
            StoreServiceHolder.markFirstOpenDate()
        }

    }


    fun sendEvent(extra: Map<String, Any?>, pathObj: Any?) {
        // A null or empty path drops the event silently.
        if (pathObj == null || TextUtils.isEmpty(pathObj.toString())) return
        val paths: MutableList<String> = ArrayList()
        // Empty segments are skipped, so "/event/aries/loginSuccess" yields event, aries and
        // loginSuccess as action, page and name.
        for (s in pathObj.toString().split('/')) {
            if (s.isNotEmpty()) {
                paths += s
            }
        }
        // A path with fewer than three segments sends nothing.
        if (paths.size < 3) return
        DPServiceProvider.getInstance<IAppInfoService>().let { appService ->
            FrogData(appService.productId, appService.appVersion, pathObj.toString(), 0, extra.mapValues { it.value.toString() }).let {
                it.eventAction = paths.getOrNull(0) // 操作
                it.currentPage = paths.getOrNull(1) // 页面名
                it.eventName = paths.getOrNull(2)
                Frog.log(it)
            }
        }
    }

    fun onLoginSuccess(userId: Int?) {
        this.userId = userId
        sendEvent(
            mapOf(
                "is_first_time" to StoreServiceHolder.isFirstOpen().toString(),
            ), "/event/aries/loginSuccess"
        )
    }

    fun onAppStart() {
        //打开APP上报
        val map = mapOf<String, Any>(
            "is_first_time" to StoreServiceHolder.isFirstOpen().toString(), "resume_from_background"
            to appStarted.toString()
        )
        sendEvent(map, "/start/aries/AppStart")
        // The flag is cleared after the start event is sent, so only the first start reports
        // is_first_time true.
        StoreServiceHolder.setFirstOpen(false)
        appStarted = true
    }


    private class SystemClock2 : Clock {
        override fun now(): Long {
            return System.currentTimeMillis()
        }
    }


}
