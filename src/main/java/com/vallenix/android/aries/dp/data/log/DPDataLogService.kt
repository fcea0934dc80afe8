/*
 * Forwards analytics setup, login ids and app-start events to DataLogger, holding back a
 * foreground event that arrives before initConfig. trackAppForeground only raises a pending flag
 * until initConfig marks the service initialized; initConfig then replays that pending onAppStart
 * once.
 */
package com.vallenix.android.aries.dp.data.log

import android.content.Context
import app.datalog.DataLogger
import app.frog.FrogConfig
import com.vallenix.android.aries.dp.common.service.dlog.IDataLogService
import java.util.concurrent.atomic.AtomicBoolean

internal class DPDataLogService : IDataLogService {

    // 是否已进行初始化
    private val isInitialized = AtomicBoolean(false)

    // 是否有待处理的app进入前台事件
    private val hasPendingTrackAppForeground = AtomicBoolean(false)


    override fun init(context: Context) {
    }

    override fun trackAppInstallInfo(info: Map<String, Any?>) {

    }

    override fun initConfig(dataLogConfig: FrogConfig) {
        DataLogger.initDataLog(dataLogConfig)
        isInitialized.set(true)
        // 处理挂起的 app 进入前台事件
        if (hasPendingTrackAppForeground.getAndSet(false)) {
            DataLogger.onAppStart()
        }
    }

    override fun setLoginId(loginId: String) {
        // A login id that does not parse as an Int is sent as null, so "42" gives 42 and "abc"
        // gives null.
        DataLogger.onLoginSuccess(loginId.toIntOrNull())
    }

    /**
     * 追踪应用进入前台事件
     * 如果未初始化，会将事件挂起等待初始化完成
     */
    override fun trackAppForeground() {
        if (isInitialized.get()) {
            DataLogger.onAppStart()
        } else {
            // Repeated calls before initialization still lead to a single replayed onAppStart.
            hasPendingTrackAppForeground.compareAndSet(false, true)
        }
    }
}
