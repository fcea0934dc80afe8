/*
 * Reads feature switches and tuning numbers from KVConfig, each method passing a fixed key and a
 * default value to singleKV; integer and object reads also pass the target class. The methods hold
 * no state and may be called in any order.
 */
package com.vallenix.horizon.base.utils

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 开关配置类
 */
object SwitchConfig {

    fun isSurfaceContextThreadMonitorEnabled(): Boolean {
        val key = "classroom.surface_context_thread_monitor.enable"
        return KVConfig.singleKV(key, true)
    }

    fun getSurfaceContextThreadMonitorHighRiskThreshold(): Int {
        return KVConfig.singleKV("classroom.surface_context_thread_monitor.high_risk_threshold", 10, Int::class.java)
    }

    fun isCocosengineResizeEnabled(): Boolean {
        val key = "cocosengine.resize.enable"
        return KVConfig.singleKV(key, true)
    }

    fun isDeviceCheckScreenEnabled(): Boolean {
        // The enable key starts with app. while the width key below starts with android., so each
        // must be set under its own prefix.
        val key = "app.device_check_screen.enable"
        return KVConfig.singleKV(key, true)
    }

    fun getDeviceCheckScreenMinWidthDp(): Int {
        val key = "android.device_check_screen.min_width_dp"
        // Passes 1024 dp as the default minimum screen width.
        return KVConfig.singleKV(key, 1024, Int::class.java)
    }

    fun isDeviceCheckStorageEnabled(): Boolean {
        val key = "app.device_check_storage.enable"
        return KVConfig.singleKV(key, true)
    }

    fun getDefaultTeacherTextList2(): List<String> {
        val key = "app.home.default_teacher_text_list"
        // The key holds an object wrapping the list; a null list inside becomes an empty list, so
        // callers never get null.
        return KVConfig.singleKV(key, DefaultTeacherTextList(), DefaultTeacherTextList::class.java).defaultTeacherTextList ?: listOf()
    }

    /**
     * 获取教师 LLM 超时秒数，默认 2 秒
     */
    fun getTeacherLlmTimeoutSeconds(): Int {
        val key = "app.home.teacher_llm_timeout_seconds"
        return KVConfig.singleKV(key, 2, Int::class.java)
    }

    /**
     * 获取教室返回按钮延迟显示秒数，默认 10 秒
     */
    fun getReturnButtonDelaySeconds(): Int {
        val key = "app.room_loading.return_button_delay_seconds"
        // 负数时使用默认值
        val delaySeconds = KVConfig.singleKV(key, 10, Int::class.java)
        // A configured -3 becomes 10, while 0 passes through unchanged, so a zero delay stays
        // allowed.
        return if(delaySeconds < 0) 10 else delaySeconds
    }

    /**
     * 获取学员视频采集是否开启高清，默认开启
     */
    fun isStudentVideoCaptureHdEnabled(): Boolean {
        return KVConfig.singleKV("app.student_video_capture.hd_enable", true)
    }

    /**
     * 获取 WebView Cookie 在同步前是否需要清空，默认关闭
     */
    fun isWebviewCookieClearBeforeSyncEnabled(): Boolean {
        // This is the only switch here whose passed default is false.
        return KVConfig.singleKV("webview.cookie_clear_before_sync.enable", false)
    }

    /**
     * 获取 WebView 遇到 HTTP 错误时是否判定为加载失败，默认开启
     */
    fun isWebviewHttpErrorLoadFailEnabled(): Boolean {
        return KVConfig.singleKV("webview.http_error_load_fail.enable", true)
    }

    /**
     * 默认教师文案列表
     */
    data class DefaultTeacherTextList(
        val defaultTeacherTextList: List<String>? = null
    ): BaseData()
}
