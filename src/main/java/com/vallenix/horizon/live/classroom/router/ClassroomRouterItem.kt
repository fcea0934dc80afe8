/*
 * Handles "/classroom" router URIs by passing the uri through a chain of steps: an optional
 * entry-config fetch, device checks, a microphone permission request, an optional camera
 * permission request, and finally the launch of either a pre-class activity or
 * DemoClassroomActivity. Each step starts the next one only from its own success path or callback,
 * so the order of calls is fixed. The uri may be rewritten along the way: withThreePanel adds the
 * config flag, and the pre-class marker is stripped at launch. UserInfoStore, PermissionRetryStore
 * and DeviceStatus are global state read at several points, so their values at call time decide
 * which branch is taken.
 */
package com.vallenix.horizon.live.classroom.router

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.extensions.removeQueryParameter
import com.vallenix.horizon.base.ui.CommonLoadingDialogFragment
import com.vallenix.horizon.base.utils.DeviceStatus
import com.vallenix.horizon.base.utils.PermissionCallback
import com.vallenix.horizon.base.utils.PermissionRequester
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import com.vallenix.horizon.live.classroom.diagnostic.ClassroomDiagnosticReporter
import com.vallenix.horizon.live.classroom.dialog.DeviceCheckDialog
import eventlog.Logger2
import inject.ClassroomRepositoryHolder
import com.vallenix.horizon.R.string as LiveStringRes
import logutils.LogUtils
import permissionflow.PermissionFlow
import permissionretry.PermissionRetryStore
import routercontext.ActivityRouterContext
import routercontext.RouterContext
import routeritem.RouterItem
import serviceregistry.ServiceRegistry
import app.toast.ToastHelper
import tracking.EventTracker
import userinfostore.UserInfoStore
import kotlinx.coroutines.launch

/**
 * The repository holder is the only injected dependency, and it is used only for the entry-config
 * fetch. Everything else is reached through singletons.
 */
class ClassroomRouterItem(
    private val classroomRepository: ClassroomRepositoryHolder
) : RouterItem("/classroom") {

    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        // This is an unchecked cast, so a RouterContext that is not an ActivityRouterContext
        // throws a ClassCastException instead of returning false.
        val context = routerContext as ActivityRouterContext
        // Returning true here marks the uri as handled even though nothing happens when the
        // activity is not a FragmentActivity.
        val activity = context.activity as? FragmentActivity ?: return true
        if (uri.hasScheduleLesson()) {
            activity.routeWithScheduleLesson(context, uri)
        } else {
            activity.checkDeviceAndRequestPermission(context, uri)
        }
        return true
    }

    private fun FragmentActivity.routeWithScheduleLesson(context: ActivityRouterContext, uri: Uri) {
        // The id must parse to a positive Long. Values such as "0", "-3" or "abc" all become null.
        val scheduleLessonId = uri.getQueryParameter("_scheduleLessonId")?.toLongOrNull()?.takeIf { it > 0L }
        if (scheduleLessonId == null) {
            // Both arguments are null because no request was made, so the log shows
            // "scheduleLessonId=null" with no throwable.
            showEntryConfigError(null, null)
            return
        }
        // The dialog is non-cancelable, so each branch below must dismiss it itself.
        FragmentLauncher.show(this, CommonLoadingDialogFragment::class.java, bundleOf("cancelable" to false))
        lifecycleScope.launch {
            classroomRepository.get().getEntryConfig(scheduleLessonId)
                .onSuccess { config ->
                    FragmentLauncher.dismiss(this@routeWithScheduleLesson, CommonLoadingDialogFragment::class.java)
                    // The threePanelEnable value from the config is carried inside the uri, where
                    // shouldRequestCamera later reads it as a query parameter.
                    val routeUri = uri.withThreePanel(config.threePanelEnable)
                    this@routeWithScheduleLesson.checkDeviceAndRequestPermission(context, routeUri)
                }
                .onFailure {
                    FragmentLauncher.dismiss(this@routeWithScheduleLesson, CommonLoadingDialogFragment::class.java)
                    // On failure the flow stops after the toast, and no device or permission step
                    // runs.
                    showEntryConfigError(scheduleLessonId, it)
                }
        }
    }

    /**
     * 检查设备状态（屏幕分辨率、存储空间），必要时弹出提示对话框。
     * 检查通过后接入权限管线。
     */
    private fun FragmentActivity.checkDeviceAndRequestPermission(context: ActivityRouterContext, uri: Uri) {
        // 1. 屏幕分辨率检测
        if (DeviceStatus.isScreenBlocked(resources)) {
            // When the screen is blocked, the flow ends after the dialog is shown. No callback
            // continues to the permission step.
            EventTracker.track(
                "/show/homepage/screenblockmodalshow",
                mapOf("screen_resolution" to DeviceStatus.screenResolution(resources))
            )
            DeviceCheckDialog.LAUNCHER.show(this)
            return
        }

        // 2. 存储空间警告
        if (DeviceStatus.isStorageWarning()) {
            EventTracker.track(
                "/show/homepage/storagewarn",
                mapOf("storage_remaining_gb" to DeviceStatus.storageRemainingGb())
            )
            // A storage warning does not block entry. The permission pipeline resumes only when
            // the dialog invokes this callback.
            DeviceCheckDialog.LAUNCHER.showWithCallback(this) {
                context.requestRecordPermission(context, uri)
            }
            return
        }

        // 3. 通过检查，进入权限管线
        context.requestRecordPermission(context, uri)
    }

    /**
     * 权限检查管线。
     *
     * 流程：
     * 1. 弹出 RECORD_AUDIO 权限请求
     * 2. 授权后判断是否需要摄像头权限（详见 [shouldRequestCamera]）
     * 3. 需要 → 弹出 CAMERA 权限请求；不需要 / 授权后 → 打开教室页面
     * 4. 拒绝时若能匹配到被禁用的权限则提示并上报，否则直接打开教室页面
     */
    private fun ActivityRouterContext.requestRecordPermission(context: ActivityRouterContext, uri: Uri) {
        // 通过 DP 服务注册表反射创建权限服务实现并初始化
        val appContext = ServiceRegistry.context
        // The canonical name of the interface is the key into serviceImplMap. If no implementation
        // is registered, a DPServiceException is thrown before any permission prompt appears.
        val serviceName = IPermissionService::class.java.canonicalName!!.toString()
        val implClassName = ServiceRegistry.serviceImplMap[serviceName]
            ?: throw DPServiceException("not found ${IPermissionService::class.java} impl class is null")
        @Suppress("UNCHECKED_CAST")
        val implClass = Class.forName(implClassName) as Class<IPermissionService>
        // A new instance is created reflectively on every call. init must run with the application
        // context before requestPermission is used.
        val instance = implClass.newInstance()
        implClass.getMethod("init", Context::class.java).invoke(instance as IDPService, appContext.applicationContext)
        val permissionService = instance as IPermissionService
        permissionService.requestPermission(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            onPermissionGranted = {
                Logger2.logEvent("/router/classroom/check-permission", mapOf("isAllowed" to true), flush = true)
                if (context.shouldRequestCamera(context, uri)) {
                    context.requestCameraPermission(context, uri)
                } else {
                    context.openClassroom(context, uri)
                }
            },
            onPermissionDenied = {
                Logger2.logEvent("/router/classroom/check-permission", mapOf("isAllowed" to false), flush = true)
                ClassroomDiagnosticReporter.report("permissionNotGrant")
                val deniedPermission =
                    permissionService.findMatchPermissionReturnString(arrayOf(Manifest.permission.RECORD_AUDIO))
                if (deniedPermission.isNotEmpty()) {
                    ToastUtils.show("${deniedPermission}权限被禁用啦，请到设置中允许使用${deniedPermission}")
                    // Here the classroom is not opened. Only the toast and the permission-state
                    // report happen.
                    context.activity.reportPermissionCheck()
                } else {
                    context.openClassroom(context, uri)
                }
            }
        )
    }

    /**
     * 请求摄像头权限。
     * 授予：直接打开教室页面。
     * 拒绝：回退到无摄像头打开（非阻断）。
     */
    private fun ActivityRouterContext.requestCameraPermission(context: ActivityRouterContext, uri: Uri) {
        // Denial can arrive both through the callback's onPermissionDenied and through
        // onAllDenied. Both routes lead to the same fallback, which opens the classroom without
        // the camera.
        PermissionRequester.requestWithRationale(activity, arrayOf(Manifest.permission.CAMERA),
            rationale = activity.getString(LiveStringRes.horizon_live_student_video_collect_camera_permission_rationale),
            callback = object : PermissionCallback(activity) {
                override fun onPermissionDenied(permissionRequest: PermissionFlow.PermissionRequest) {
                    // 拒绝回退：无摄像头也能进入教室 — 非阻断
                    context.onCameraPermissionDenied(context, uri)
                }
            }
        ).onResult(
            onAllGranted = { context.onCameraPermissionGranted(context, uri) },
            onAllDenied = { results -> context.onCameraPermissionDenied(context, uri) }
        )
    }

    /**
     * 判断是否需要在录音权限授予后继续请求摄像头权限。
     *
     * 条件：
     * 1. userInfo.voiceCollectEnabled == true OR threePanelEnable == "true"
     * 2. 摄像头权限尚未授予
     * 3. PermissionRetryStore 计数 < 2
     */
    private fun ActivityRouterContext.shouldRequestCamera(context: ActivityRouterContext, uri: Uri): Boolean {
        val userInfo = UserInfoStore.userInfo
        val shouldCollect = userInfo?.voiceCollectEnabled == true
            || uri.getQueryParameter("threePanelEnable") == "true"
        // For example, with voiceCollectEnabled false, threePanelEnable=true in the uri, the
        // camera not yet granted and a count of 1, the result is true. With a count of 2 it
        // becomes false, and the classroom opens without asking.
        return shouldCollect && !context.activity.hasCameraPermission() && PermissionRetryStore.count() < 2
    }

    /**
     * 摄像头权限授予后回调。打开教室页面。
     */
    private fun ActivityRouterContext.onCameraPermissionGranted(context: ActivityRouterContext, uri: Uri) {
        LogUtils.info("ClassroomRouterItem", "onCameraPermissionGranted")
        context.openClassroom(context, uri)
    }

    /**
     * 摄像头权限拒绝时的回退处理，打开教室页面。
     */
    private fun ActivityRouterContext.onCameraPermissionDenied(context: ActivityRouterContext, uri: Uri) {
        LogUtils.info("ClassroomRouterItem", "onCameraPermissionDenied")
        // The retry counter is reset on denial before the classroom opens, so the next
        // shouldRequestCamera check sees a cleared count.
        PermissionRetryStore.clear()
        context.openClassroom(context, uri)
    }

    private fun Context.hasRecordAudioPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    private fun Context.hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Permission states are sent as the strings "true" or "false", read at the moment of the call.
     */
    private fun Context.reportPermissionCheck() {
        EventTracker.track(
            "/event/homepage/permissionCheckResult", mapOf(
                "mic_permission" to hasRecordAudioPermission().toString(),
                "camera_permission" to hasCameraPermission().toString()
            )
        )
    }

    private fun ActivityRouterContext.openClassroom(context: ActivityRouterContext, uri: Uri) {
        // This reports the current permission state on every launch, including launches after a
        // denial.
        context.activity.reportPermissionCheck()
        val preserveUri =
            uri.removeQueryParameter("_jumpPreClassPage")
        // The flag is read from the original uri because preserveUri has already been passed
        // through removeQueryParameter.
        val jumpPreClassPage = uri.getQueryParameter("_jumpPreClassPage") == "true"
        val intent: Intent
        // The pre-class branch starts an activity by class name with a plain startActivity. The
        // other branch uses context.startForResult.
        if (jumpPreClassPage) {
            intent = Intent().apply {
                setClassName(
                    activity,
                    context.activity.resources.getPreClassActivityName(),
                )
                data = preserveUri
            }
            context.activity.startActivity(intent)
        } else {
            intent = Intent(
                context.activity, DemoClassroomActivity::class.java
            ).apply {
                // Both targets receive preserveUri, so parameters such as _scheduleLessonId still
                // reach the launched screen.
                data = preserveUri
            }
            context.startForResult(intent, Activity.RESULT_OK)
        }
        val userInfo = UserInfoStore.userInfo
        // is_first simply mirrors jumpPreClassPage. voice_collected is false when there is no user
        // info.
        EventTracker.track(
            "/expose/homepage/prepEnter", mapOf(
                "is_first" to jumpPreClassPage.toString(),
                "voice_collected" to (userInfo?.voiceCollected == true).toString(),
            )
        )
    }

    /**
     * When there is no user info, this falls back to the prepare screen. The voice-collect screen
     * is chosen only when all three conditions hold: a small screen, collection enabled, and no
     * voice collected yet. For example, a small screen with voiceCollectEnabled=true and
     * voiceCollected=false gives PreClassVoiceCollectActivity.
     */
    private fun Resources.getPreClassActivityName(): String {
        val userInfo = UserInfoStore.userInfo
        if (userInfo == null) return "com.vallenix.horizon.pre_class.PreClassPrepareActivity"
        if (DeviceStatus.isSmallScreen(this) && userInfo.voiceCollectEnabled && !userInfo.voiceCollected) {
            return "com.vallenix.horizon.pre_class.PreClassVoiceCollectActivity"
        }
        return "com.vallenix.horizon.pre_class.PreClassPrepareActivity"
    }

    /**
     * Errors are logged with the id and the throwable, then shown to the user as a toast from a
     * string resource.
     */
    private fun Activity.showEntryConfigError(
        scheduleLessonId: Long?,
        throwable: Throwable?
    ) {
        Logger2.error(
            "ClassroomRouterItem",
            "getEntryConfig failed, scheduleLessonId=$scheduleLessonId",
            throwable
        )
        ToastHelper.show(this, getString(LiveStringRes.horizon_live_entry_config_failure))
    }

    companion object {
        /**
         * Only _scheduleLessonId is listed. getPreservedQueryKeys exposes the same set to callers.
         */
        private val preservedQueryKeys = setOf("_scheduleLessonId")

        fun getPreservedQueryKeys() = preservedQueryKeys

        /**
         * 构建进入教室的跳转链接。
         */
        fun buildClassroomUrl(
            jumpUrl: String,
            jumpPreClassPage: Boolean,
            scheduleLessonId: Long
        ): String {
            val parsedUri = Uri.parse(jumpUrl)
            return parsedUri.buildUpon()
                .appendQueryParameter("_jumpPreClassPage", jumpPreClassPage.toString())
                .appendQueryParameter("_scheduleLessonId", scheduleLessonId.toString())
                .appendQueryParameter("_requestEntryConfig", "")
                .build()
                .toString()
        }
    }
}
