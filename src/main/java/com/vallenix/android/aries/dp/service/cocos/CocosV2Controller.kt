/*
 * Hosts a Cocos2d-x Lua game inside a caller's FrameLayout as a process-wide singleton. loadGame
 * records the activity and container, then builds a translucent GL surface view whose renderer is
 * rooted at the resource path. When the native engine reports init, startPlay calls the Lua
 * functions reload and then load with paramStr, posting EventBus events around them. exitGame
 * posts an exit event and, 200 ms later, endJob tears down the views and posts a dismiss event.
 * isPlaying blocks overlapping loads, and hasEndJob lets endJob run once per game.
 */
package com.vallenix.android.aries.dp.service.cocos

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.android.aries.dp.service.cocos.service.CocosCommonService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import java.lang.ref.WeakReference
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge
import org.cocos2dx.lib.Cocos2dxRenderer
import org.greenrobot.eventbus.EventBus

/**
 * The singleton holds strong references to views (container, glSurfaceView) until clearData runs.
 */
@SuppressLint("StaticFieldLeak")
object CocosV2Controller : LifecycleObserver {

    val axmolVersion: String
        get() = "1.0.0"

    private val tag = "NativeRewardController"
    private val defaultPath = "/sdcard/aries-cocosv2"

    /**
     * Weak, so the singleton does not keep the activity alive; the container stays strongly held
     * until clearData.
     */
    private var activity: WeakReference<Activity>? = null

    private var container: FrameLayout? = null
    private var glSurfaceView: Cocos2dxGLSurfaceView? = null
    private var renderer: Cocos2dxRenderer? = null
    private val timeOutHandler = Handler(Looper.getMainLooper())
    /**
     * True from loadGame until endJob; a loadGame call made while it is true returns without doing
     * anything.
     */
    var isPlaying = false
    /**
     * Reset to false at the end of loadGame, so a scheduled or repeated endJob call runs only
     * once.
     */
    private var hasEndJob = false
    private val timeOutRunnable = Runnable {
        endJob("")
    }

    var paramStr = ""
    /**
     * Only the first native init goes through the container's thread before reaching the GL
     * thread; later inits call startPlay on the thread that delivered the callback.
     */
    var isFirstPlay = true
    /**
     * Set by setLifecycle and not cleared by clearData, so endJob can still put it in the dismiss
     * event.
     */
    var resumeActivityName = ""

    /**
     * Routes Cocos2dxHelper's GL-thread requests through runOnGL; dialog requests are ignored.
     */
    private val cocos2dxHelperListener = object : Cocos2dxHelper.Cocos2dxHelperListener {
        override fun runOnGLThread(runnable: Runnable) {
            runOnGL(runnable)
        }

        override fun showDialog(title: String?, content: String?) {}
    }

    private val luaEngineInitListener = Cocos2dxRenderer.NativeInitListener {
        nativeInitCompleted()
    }

    /**
     * Runs when the object is first accessed, so both native libraries load before any Cocos class
     * is used here; openal loads before cocos2dlua.
     */
    init {
        System.loadLibrary("openal")
        System.loadLibrary("cocos2dlua")
    }

    private fun nativeInitCompleted() {
        if (isFirstPlay) {
            // 首次播放时先回到主线程，再切到GL线程开始播放
            container?.post {
                runOnGL {
                    startPlay()
                }
            }

            // Cleared at once, before the posted play has run.
            isFirstPlay = false
        } else {
            startPlay()
        }
    }

    private fun startPlay() {
        // The order matters: reload, then the pre-start event, then load with paramStr, then the
        // load-end event.
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("reload", "")
        EventBus.getDefault().post(CocosPreStartV2Event())

        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("load", paramStr)
        EventBus.getDefault().post(CocosLoadEndV2Event())
    }

    /**
     * Needs setLifecycle to run first, because it reads activity and container.
     */
    private fun initCocosLua(path: String) {
        Cocos2dxHelper.init(activity?.get(), cocos2dxHelperListener)

        glSurfaceView = Cocos2dxGLSurfaceView(container?.context)
        // 8-bit RGBA channels, a 24-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView?.setEGLConfigChooser(8, 8, 8, 8, 24, 8)
        val application =  CocosV2NativeInterface.application

        val service = DPServiceProvider.getInstance<CocosCommonService>(application)
        renderer = Cocos2dxRenderer()
        renderer?.handleSetTTFCharPrecisionEnable(service.isTtfCharPrecisionEnable())

        renderer?.setNativeInitListener(luaEngineInitListener)
        renderer?.setResourcePathRoot(path)

        // A translucent surface kept on top lets the game draw over the activity's own content.
        glSurfaceView?.holder?.setFormat(PixelFormat.TRANSLUCENT)
        glSurfaceView?.setZOrderOnTop(true)
        glSurfaceView?.setCocos2dxRenderer(renderer)
        container?.addView(glSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * An empty or null path falls back to defaultPath. For example, path "" gives defaultPath and
     * path "/x" is used as given.
     */
    fun loadGame(paramStr: String, path: String?, lifecycleOwner: FragmentActivity, layount: FrameLayout) {
        Log.e("cocosV2", "loadGame-----")
        if (lifecycleOwner.isFinishing) {
            return
        }
        // 已经在播放了，拒绝播放
        if (isPlaying) {
            return
        }
        isPlaying = true

        val tmpPath = if (path == null || path == "") {
            defaultPath
        } else {
            path
        }
        CocosV2NativeInterface.loadGameTrace()

        setLifecycle(lifecycleOwner, layount)

        this.paramStr = paramStr
        initCocosLua(tmpPath)

        // Reset last, after the new surface exists, so a later exit can tear it down.
        hasEndJob = false
    }

    /**
     * If the container has already been cleared, the exit event is still posted but endJob is
     * never scheduled.
     */
    fun exitGame(dataStr: String ) {
        EventBus.getDefault().post(CocosExitGameV2Event(dataStr))
        container?.postDelayed({
            endJob(dataStr)
        }, 200)
    }

    private fun endJob(dataStr : String) {
        if (hasEndJob) {
            return
        }
        Log.e("cocosV2", "endJob")
        // clearData runs first, so isPlaying is already false when subscribers receive the dismiss
        // event.
        clearData()
        EventBus.getDefault().post(
            CocosDismissV2Event(
                resumeActivityName,
                CocosV2NativeInterface.nextRouterEvent,
                dataStr
            )
        )
        isPlaying = false
        hasEndJob = true
    }

    /**
     * Acts only when the pause comes from the activity finishing; it then queues
     * CocosV2NativeInterface.exitGame on the GL thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun activityWillFinish() {
        val lifecycleOwner = activity?.get() ?: return
        if (lifecycleOwner.isFinishing) {
            Log.e("cocosV2", "activityWillFinish")
            runOnGL { CocosV2NativeInterface.exitGame() }
        }
    }

    /**
     * The surface view is removed from the container, and the container reference is dropped.
     */
    private fun clearData() {
        // Also resets isPlaying and detaches the init listener from the renderer before dropping
        // it.
        this.isPlaying = false
        container?.removeView(glSurfaceView)
        renderer?.setNativeInitListener(null)
        renderer = null
        glSurfaceView = null
        activity = null
        container = null
    }

    private fun exception(exception: String, msg: String) {
        container?.post {
        }
    }

    private fun log(log: String) {
        container?.post {
        }
    }

    /**
     * Queues the work on the surface view's GL thread; it does nothing when no surface exists.
     */
    fun runOnGL(runnable: Runnable?) {
        glSurfaceView?.queueEvent(runnable)
    }

    fun setLifecycle(lifecycleOwner: FragmentActivity, layount: FrameLayout) {
        activity = WeakReference(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(this)

        container = layount
        // For example, an activity of class MainActivity gives "MainActivity".
        resumeActivityName = activity?.get()?.javaClass?.simpleName ?: ""
    }

    /**
     * Has no effect before loadGame creates the surface or after clearData.
     */
    fun setMultipleTouchEnabled(enabled: Boolean) {
        glSurfaceView?.setMultipleTouchEnabled(enabled)
    }
}
