/*
 * Obtains the device OAID through the mdid SDK and publishes it both as a plain getter value and
 * as LiveData. retrieveOaid moves to an IO coroutine, initializes the SDK once and registers a
 * listener. The listener checks support and the user limit, then saves the id to private
 * preferences and assigns the property, whose setter posts it to observers. The last saved id
 * seeds the property at startup, and status records whether the latest attempt succeeded or
 * failed.
 */
package com.bramenia.android.common.util

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bramenia.android.uni.logger.InfraCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logtag.LogTags

/**
 * 获取Android系统设备 OAID 的工具类
 *
 *  attention：
 *  ```java
 *      OaidHelper.oaidLiveData maybe not valuable when (OaidHelper.status = "NOT_SUPPORT" or "UNKNOWN"),
 *  ```
 */
object OaidHelper {

    private const val CACHE_KEY = "oaid"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("oaid_cache", Context.MODE_PRIVATE)

    /**
     * The initializer writes the backing field directly, so the setter's postValue does not run
     * before oaidLiveData exists; this line must stay above oaidLiveData, which copies the cached
     * value.
     */
    private var oaid: String = loadCachedOaid()
        private set(value) {
            field = value
            // postValue is used because the SDK listener may deliver from a background thread.
            oaidLiveData.postValue(value)
        }

    private var status: MdidSdkStatus = MdidSdkStatus.UNKNOWN

    fun getOaid(): String = oaid
    val oaidLiveData: MutableLiveData<String> = MutableLiveData(oaid)

    private var startTime = 0L

    private fun loadCachedOaid(): String = AppGlobals.application?.let { prefs(it).getString(CACHE_KEY, "") ?: "" } ?: ""

    private fun saveOaid(value: String) {
        AppGlobals.application?.let { prefs(it).edit().putString(CACHE_KEY, value).apply() }
    }

    fun retrieveOaid(context: Context, cert: String) {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { initMdidSdk(context, cert) }.onFailure {
                onInitFail(-4, it)
            }
        }
    }

    private fun initMdidSdk(context: Context, cert: String) {
        // A non-zero startTime means an attempt already began, so every later call returns at
        // once, even after a failed attempt.
        if (startTime != 0L) return
        startTime = SystemClock.elapsedRealtime()
        System.loadLibrary("msaoaidsec")

        // require turns a rejected certificate into an exception, which retrieveOaid reports as
        // code -4.
        require(MdidSdkHelper.InitCert(context, cert))
        val errorCode = MdidSdkHelper.InitSdk(context, false, true, false, false, IIdentifierListener { oaidStorage ->
            handleSupplier(oaidStorage)
        })
        // Only these two return codes are accepted here; the id itself arrives later through the
        // listener.
        if (!(errorCode in listOf(1008610, 1008614))) {
            onInitFail(errorCode)
        }
    }

    private fun handleSupplier(idSupplier: IdSupplier?) {
        if (idSupplier == null) {
            onInitFail(-4, IllegalStateException("idSupplier is null"))
            return
        }
        // 判断手机厂商是否支持此SDK
        if (!idSupplier.isSupported) {
            onInitFail(-3)
            return
        }
        // 判断用户是否开启OAID限制获取功能
        if (idSupplier.isLimited) {
            onInitFail(-1)
            return
        }
        onInitSuccess()
        val oaid = idSupplier.oaid.orEmpty()
        saveOaid(oaid)
        OaidHelper.oaid = oaid
    }

    private fun onInitSuccess() {
        status = MdidSdkStatus.SUPPORTED
        InfraCategory.INSTANCE.logInfo(LogTags.build("oaidHelper", "initSdkSuccess")) {
            putLong("duration", SystemClock.elapsedRealtime() - startTime)
        }
    }

    private fun onInitFail(errorCode: Int, throwable: Throwable? = null) {
        status = MdidSdkStatus.NOT_SUPPORT
        InfraCategory.INSTANCE.logError(LogTags.build("oaidHelper", "initMdidSdkFailed")) {
            throwable?.let { setThrowable(it) }
            putInt("resultCode", errorCode)
        }
    }
}
