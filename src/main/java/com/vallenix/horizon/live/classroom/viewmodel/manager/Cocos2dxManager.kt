/*
 * Launches a Cocos game for the classroom's current node into a given FrameLayout, and tracks
 * whether that game is ready through EventBus events. registerLifecycle must be called first: it
 * registers this manager with EventBus on create and unregisters it on destroy, and the @Subscribe
 * handlers only fire while it is registered. show takes the node from classroomService.uiState and
 * passes it to showCocos. showCocos builds a JSON envelope from the loader's path JSON plus device
 * and debug fields, the node's config.json and its search path, then hands that envelope to
 * resourceManager.launchCocos. A load-end event marks the bridge ready, and a dismiss event marks
 * it not ready and hides the view.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import org.greenrobot.eventbus.EventBus as AppEventBus
import app.service.DPServiceProvider
import app.log2.AppLog
import display.ImageSizeLimits

import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.service.cocos.CocosDismissV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosLoadGameV2Event
import com.vallenix.android.aries.dp.service.cocos.CocosV2Controller
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getAppLog
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxBridge
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxLifecycleEventManager
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxViewModel
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import selrilin.CocosPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.io.File

internal class Cocos2dxManager(
    private val viewModel: Cocos2dxViewModel,
    private val classroomService: ClassroomRoomCallbacks,
    private val cocos2dxDownloadManager: CocosPresenter,
    private val cocos2DxBridge: Cocos2dxBridge
) {

    companion object

    /**
     * The presenter's cocosLoader resolves the search path, the config path and the path JSON, and
     * also performs the launch.
     */
    private val resourceManager = cocos2dxDownloadManager.cocosLoader
    /**
     * Gets the same lifecycle as the EventBus observer when registerLifecycle is called.
     */
    private val lifecycleEventManager = Cocos2dxLifecycleEventManager(classroomService)

    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycleEventManager.observeLifecycle(lifecycle)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Adding an observer to a lifecycle that is already past CREATED still replays
                // onCreate, so a late call still registers this manager.
                AppEventBus.getDefault().register(this@Cocos2dxManager)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Unregistering here stops EventBus from holding this manager, and from calling
                // it, after the owner is destroyed.
                AppEventBus.getDefault().unregister(this@Cocos2dxManager)
            }
        })
    }

    fun show(activity: FragmentActivity, container: FrameLayout) {
        // If either the cocos data or its node is null, this returns quietly and logs nothing.
        val data = classroomService.uiState.cocos2dxData ?: return
        val node = data.cocosNode ?: return
        getAppLog().i("SmartLessonCocosView->show,cocosId:${node.cocosId}")
        showCocos(node, activity, container)
    }

    private fun showCocos(node: CocosNode, activity: FragmentActivity, layout: FrameLayout) {
        val searchPath = resourceManager.getSearchPath(node.cocosId)
        // An empty result means nothing can be launched; the else branch then only logs the node's
        // cocosId.
        val pathJson =  resourceManager.buildPathJson(
            node.cocosId,
            DPServiceProvider.getInstance<IAppInfoService>().appVersion,
            "Aries",
            layout,
            0
        )
        // The outer envelope receives exactly three keys: nativeData, config and searchPath.
        val jo = JSONObject()
        if (pathJson.isNotEmpty()) {
            // The path JSON is parsed, and extra launch fields are added to that same object;
            // cocosid is nested under log_params.
            val nativeSourcePathJson = JSONObject(pathJson).apply {
                val logParm = JSONObject()
                logParm.put("cocosid", node.cocosId)
                put("isDebug", getAppInfoService().isNotProduction)
                put("log_params", logParm)
                put("media_audio_v2", true)
                put("nickName", "horizon nickName")
                put("isPadDevice", ScreenUtils.isTablet())
                put("deviceWidth", ImageSizeLimits.getScreenWidth())
                put("deviceHeight", ImageSizeLimits.getScreenHeight())
                put("backButtonMode", 2)
                put("isCocosSnapshot", false)
            }
                // The config file is read synchronously on the calling thread. A missing file
                // throws an I/O exception, and invalid JSON throws JSONException; either one
                // propagates out of show.
                File(resourceManager.getConfigPath(node.cocosId), "config.json")
                    .readText().let {
                        val config = JSONObject(it)
                        jo.put("nativeData", nativeSourcePathJson)
                        jo.put("config", config)
                        jo.put("searchPath", searchPath)
                        // Resets the controller's static playing flag just before each launch.
                        CocosV2Controller.isPlaying = false
                        resourceManager.launchCocos(jo.toString(), activity, layout)
                    }
        } else {
            AppLog.info("SmartLessonCocosView", "showCocos->pathJson is empty:${node.cocosId}")
            return
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the main thread, whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cocosLoadEnd(event: CocosLoadGameV2Event) {
        AppLog.info("cocos2dx", "cocosLoadEnd")
        cocos2DxBridge.setReady(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CocosDismissV2Event) {
        AppLog.info("cocos2dx", "cocosDismiss")
        // Readiness is cleared before the view is hidden.
        cocos2DxBridge.setReady(false)
        viewModel.setShow(false)
    }
}
