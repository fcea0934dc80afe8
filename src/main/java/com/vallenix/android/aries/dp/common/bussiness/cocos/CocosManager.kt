/*
 * Coordinates loading and launching of Cocos game packages and reports load metrics. initialize
 * stores the resource map and launch parameters, subscribes to EventBus, listens to application
 * activity callbacks and hands the data to CocosResourceManager. launchCocos starts a game on the
 * given activity. The pre-start event then arms a load timer that pauses when that activity stops
 * and resumes when it starts; on expiry it reports a failure, while the load-game event stops it
 * and reports the duration. release undoes the registrations and cancels pending work.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.cocos.api.CocosEventParamsBuilder
import app.cocos.api.PageEventListener
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Placement
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Purpose
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.android.aries.dp.common.bussiness.cocos.filehand.FileCheckExistUtils
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.service.cocos.CocosDismissV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosLoadEndV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosLoadGameV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosPreStartV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosV2Controller
import com.vallenix.android.aries.dp.service.cocos.CocosV2MsgHandle
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import countdown.CountdownHelper
import app.media.MediaAudioManager
import app.cocos.monitor.CocosDownloadMonitor
import app.cocos.monitor.CocosEventReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.service.DPServiceProvider
import java.io.File

class CocosManager(
    private val hostConfig: PageEventListener,
    private val hostCallbacks: CocosEventParamsBuilder,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set to null by release so that a late timeout skips onClose; loader keeps the reference it
     * was constructed with.
     */
    private var loaderHelper: CocosEventReporter? = CocosEventReporter(hostConfig, hostCallbacks)
    private val loader = CocosResourceManager(loaderHelper, CocosDownloadMonitor(hostCallbacks))
    private var activity: FragmentActivity? = null
    /**
     * Expiry calls onLoadTimeout; this one instance is reused for every launch.
     */
    private val timerUtil = CountdownHelper(finishCallBack = ::onLoadTimeout)
    /**
     * Set when the launched activity stops and cleared only by launchCocos, so it tells whether
     * the app was backgrounded during that load.
     */
    private var appInBackground = false
    /**
     * JSON text stored by initialize; logEvent does nothing while it is null.
     */
    private var cocosParam: String? = null
    // 数据状态
    var cocosDataMap: Map<String, List<ResourceData>>? = null
        private set

    private var container: FrameLayout? = null
    private var startTime: Long = System.currentTimeMillis()

    /**
     * Undoes what initialize registered and stops the timer and loader work, leaving the manager
     * with no activity.
     */
    fun release() {
        timerUtil.stopTimer()
        loaderHelper = null
        activity = null
        FileCheckExistUtils.cancelCheck()
        CocosV2NativeInterface.application.unregisterActivityLifecycleCallbacks(this)
        MediaAudioManager.getInstance().release()
        EventBus.getDefault().unregister(this)
        loader.cancel()
    }

    fun logEvent(event: String, extra: Map<String, String>? = null) {
        val cocosParam = this.cocosParam ?: return

        val application = CocosV2NativeInterface.application
        // 按接口名查找实现类，反射创建并初始化
        val implName = DPServiceProvider.interfaceToImplMap[DLogger::class.java.canonicalName!!]
            ?: throw DPServiceException("not found ${DLogger::class.java} impl class is null")
        // Builds a fresh DLogger from the interface-to-implementation map on every call, and
        // throws DPServiceException if none is registered.
        val implClass = Class.forName(implName)
        val instance = implClass.newInstance()
        implClass.getMethod("init", Context::class.java).invoke(instance as IDPService, application.applicationContext)
        val logger = instance as DLogger
        logger.extra("event_name", event)
        // cocosParam must parse as JSON; each of its keys is copied as a string extra, and then
        // the caller's map is added.
        val paramJson = JSONObject(cocosParam)
        // JSONObject.get throws JSONException when log_type is absent, so the stored param must
        // carry that key.
        val logType = paramJson.get("log_type")?.toString()
        for (key in paramJson.keys()) {
            logger.extra(key, paramJson.optString(key))
        }
        if (extra != null) {
            logger.extras(extra)
        }
        if (logType != null) {
            logger.log(logType)
        }
    }


    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cocosDismissStart(event: CocosDismissV2Event) {
        logEvent("monitor_cocos_exit_v2")
        logDebug("monitor_cocos_exit_v2: timerUtil = ${timerUtil.hashCode()}")
        // Exiting the game cancels any pending load timeout.
        timerUtil.stopTimer()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cocosLoadEnd(event: CocosLoadEndV2Event) {
        logDebug("monitor_cocos_enter_end_v2: timerUtil = ${timerUtil.hashCode()}")
        logEvent("monitor_cocos_enter_end_v2")
    }

    /**
     * Uses the same reflective lookup as logEvent but with CLogger, and needs no prior initialize;
     * the message is prefixed with TAG.
     */
    fun logDebug(msg: String) {
        val application = CocosV2NativeInterface.application
        // 按接口名查找实现类，反射创建并初始化
        val implName = DPServiceProvider.interfaceToImplMap[CLogger::class.java.canonicalName!!]
            ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
        val implClass = Class.forName(implName)
        val instance = implClass.newInstance()
        implClass.getMethod("init", Context::class.java).invoke(instance as IDPService, application.applicationContext)
        val logger = instance as CLogger
        logger.extra("log.message", "$TAG: $msg")
        logger.log()
    }

    // 根据业务自己定义的id获取
    fun getSearchPath(cocosId: String): String {
        // Returns an empty string if no data was initialized, the id is unknown or no SEARCH_PATH
        // entry exists; for example, unZipPath /a with resFileName g gives "/a/g/".
        val dataMap = cocosDataMap ?: return ""
        val searchPath = dataMap[cocosId]?.find { it.purpose == Purpose.SEARCH_PATH }
        return searchPath?.let {
            "${it.unZipPath}/${it.resFileName}/"
        } ?: ""
    }

    fun getConfigPath(cocosId: String): String {
        val dataMap = cocosDataMap ?: return ""
        // Same lookup for the CONFIG entry but without the trailing slash, so /a and g give
        // "/a/g".
        val configDir = dataMap[cocosId]?.find { it.purpose == Purpose.CONFIG }
        return configDir?.let {
            "${it.unZipPath}/${it.resFileName}"
        } ?: ""
    }

    fun getProgress(cocosId: String): Float = loader.getManagerProgress(cocosId)

    // 构造获取path 参数
    fun buildPathJson(
        cocosId: String,
        appVersion: String,
        appTarget: String,
        view: View,
        pixes: Int,
    ): String {
        val pathJson = JSONObject()
        // Returns an empty string when the id has no resources.
        val paths = cocosDataMap?.get(cocosId) ?: return ""

        for (path in paths) {
            // Entries whose unzipped directory is missing are skipped. NORMAL placement points
            // into the resFileName subfolder, while other placements point at the directory
            // itself. Entries that share a type overwrite earlier ones.
            if (!File(path.unZipPath).exists()) continue
            if (path.placement == Placement.NORMAL) {
                pathJson.put(path.type, "${path.unZipPath}/${path.resFileName}/")
            } else {
                pathJson.put(path.type, path.unZipPath)
            }
        }
        // The size keys are written after the resource keys, so they win on a name clash; measured
        // sizes are 0 before the view has been measured.
        pathJson.put("height", view.measuredHeight)
        pathJson.put("width", view.measuredWidth)
        pathJson.put("pixes", pixes)
        pathJson.put("app_target", appTarget)
        pathJson.put("app_version", appVersion)

        logDebug("getPathJson jsonObject = ${pathJson.toString()}")
        return pathJson.toString()
    }

    fun initialize(
        cocosData: Map<String, List<ResourceData>>,
        cocosMsgHandle: CocosV2MsgHandle,
        container: FrameLayout? = null,
        param: String,
    ) {
        this.cocosDataMap = cocosData
        this.container = container
        this.cocosParam = param
        // 寄存业务的回调
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        CocosV2NativeInterface.application.registerActivityLifecycleCallbacks(this)
        // Assigned on CocosV2NativeInterface rather than on this instance, so a later initialize
        // replaces it.
        CocosV2NativeInterface.cocosV2MsgHandle = cocosMsgHandle
        // 初始化loader
        loader.initPackages(cocosData)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadPreStart(event: CocosPreStartV2Event) {
        logEvent("monitor_cocos_enter_v2")
        logDebug("monitor_cocos_enter_v2: timerUtil = ${timerUtil.hashCode()}")
        // Arms the load timeout; 10 * 1000 is the same total that loadSuccess subtracts from.
        timerUtil.startTimer(10 * 1000, 100)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadSuccess(event: CocosLoadGameV2Event) {
        timerUtil.stopTimer()
        logDebug("monitor_cocosLoad_success_v2: timerUtil = ${timerUtil.hashCode()}")
        // Duration is 10 * 1000 minus remainingMillis, so 6500 left gives "3500";
        // has_app_background reports whether the activity stopped during the load.
        val extra = mapOf(
            "has_app_background" to appInBackground.toString(),
            "duration" to (10 * 1000 - timerUtil.remainingMillis).toString()
        )
        logEvent("monitor_cocosLoad_success_v2", extra)
    }

    fun isLoaded(cocosId: String = ""): Boolean = loader.isDownloaded(cocosId)

    fun launchCocos(
        param: String,
        activity: FragmentActivity,
        container: FrameLayout,
    ) {
        logDebug("launchCocos ${param}")
        this.activity = activity
        this.container = container
        this.appInBackground = false
        this.startTime = System.currentTimeMillis()
        // A game that is already playing is not reloaded, although the fields above are still
        // replaced. searchPath must be present in param, or JSONObject.get throws.
        if (!CocosV2Controller.isPlaying) {
            CocosV2Controller.loadGame(
                param,
                JSONObject(param).get("searchPath").toString(),
                activity,
                container
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Fires for any activity in the application, not only the launched one, and stops the timer.
     */
    override fun onActivityDestroyed(activity: Activity) {
        timerUtil.stopTimer()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /*****************************************************************************
     * 加载超时计时器
     *****************************************************************************/

    /**
     * 页面回到前台，恢复计时
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity == this.activity) {
            logDebug("timerUtil.resume(): timerUtil = ${timerUtil.hashCode()}")
            timerUtil.resumeTimer()
        }
    }

    /**
     * 页面进入后台，记录后台状态并暂停计时
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity == this.activity) {
            logDebug("timerUtil.pause(): timerUtil = ${timerUtil.hashCode()}, timeleft = ${timerUtil.remainingMillis}")
            appInBackground = true
            // cancelTimer here pairs with resumeTimer in onActivityStarted, and the flag stays set
            // until the next launchCocos.
            timerUtil.cancelTimer()
        }
    }

    /**
     * 加载超时回调
     */
    private fun onLoadTimeout() {
        loaderHelper?.onClose()
        // Clears isPlaying so a later launchCocos can load a game again, then reports the failure.
        CocosV2Controller.isPlaying = false
        logDebug("monitor_cocosLoad_failure_v2: manager = ${this.hashCode()}")
        logEvent("monitor_cocosLoad_failure_v2")
    }


    companion object {
        /**
         * Prefix for every logDebug message.
         */
        val TAG = CocosManager::class.java.simpleName
    }
}
