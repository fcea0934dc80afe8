/*
 * Sends classroom diagnostic reports, built either from a ClassroomErrorCode or from a free
 * error-type string with an optional action. Both public methods go through report. It reads the
 * room id on the calling thread, posts the request in an IO coroutine on GlobalScope, and records
 * a tracking event straight away. The live info service is resolved lazily, the first time a
 * report is made.
 */
package com.vallenix.horizon.live.classroom.diagnostic

import android.content.Context
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.base.service.ILiveInfo
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import tracking.EventTracker

/**
 * 教室诊断上报工具类
 * 统一封装上报逻辑，支持两种使用方式：
 * 1. 传入 ClassroomErrorCode
 * 2. 直接传入 errorType 字符串进行扩展
 */
object ClassroomDiagnosticReporter {
    /**
     * This uses the same first-use creation as ClassroomDiagnosticApi. With Lazy's default
     * synchronisation, the block completes at most once. If it throws, the value stays
     * uninitialised and the next report tries again.
     */
    private val liveInfoLazy: Lazy<ILiveInfo> = lazy {
        // Look up the live info service, creating and initialising its implementation on first use
        val context = DPServiceProvider.getContext()
        val serviceName = ILiveInfo::class.java.canonicalName!!.toString()
        if (DPServiceProvider.getServiceMap()[serviceName] as IDPService? == null) {
            synchronized(DPServiceProvider.getServiceMap()) {
                if (DPServiceProvider.getServiceMap()[serviceName] == null) {
                    val implClassName = DPServiceProvider.getImplClassMap()[serviceName]
                        ?: throw DPServiceException("not found ${ILiveInfo::class.java} impl class is null")
                    val implClass = Class.forName(implClassName) as Class<ILiveInfo>
                    DPServiceProvider.getServiceMap()[serviceName] = implClass.newInstance().also {
                        implClass.getMethod("init", Context::class.java)
                            .invoke(it as IDPService, context.applicationContext)
                    }
                }
            }
        }
        DPServiceProvider.getServiceMap()[serviceName] as ILiveInfo
    }

    private val liveInfo: ILiveInfo
        get() = liveInfoLazy.value

    /**
     * Reports made from an error code always send a null action.
     */
    fun reportError(
        errorCode: ClassroomErrorCode,
        extra: Map<String, Any>? = null
    ) {
        report(
            errorType = errorCode.errorType,
            action = null,
            extra = extra
        )
    }

    fun reportByType(
        errorType: String,
        action: String? = null,
        extra: Map<String, Any>? = null
    ) {
        report(
            errorType = errorType,
            action = action,
            extra = extra
        )
    }

    private fun report(errorType: String, action: String?, extra: Map<String, Any>?) {
        // The room id is read before launch, so it is the room current at the call. A failure here
        // throws to the caller instead of being logged.
        val roomId = liveInfo.roomId
        // GlobalScope ties the request to no lifecycle, so it is not cancelled when the caller
        // goes away.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val api = ClassroomDiagnosticApi.createApi()
                // Each report gets a fresh random UUID as its requestId.
                val request = DiagnosticReportRequest(
                    roomId = roomId,
                    requestId = UUID.randomUUID().toString(),
                    errorType = errorType,
                    action = action,
                    extra = extra
                )
                api.reportDiagnostic(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.e(
                    "ClassroomDiagnosticReporter",
                    "reportDiagnostic failed: errorType=$errorType, error=${e.message}",
                    e
                )
            }
        }
        // The event is tracked without waiting for the upload, so it is recorded even when the
        // request later fails, and extra is not part of it.
        EventTracker.track(
            "/client-diagnostic/report",
            params = mapOf<String, Any?>(
                "errorType" to errorType,
                "action" to action,
            ),
        )
    }
}
