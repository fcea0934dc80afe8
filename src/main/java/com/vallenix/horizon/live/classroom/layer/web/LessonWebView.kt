/*
 * A transparent lesson WebView that sends every touch through a TouchInterceptor so chosen
 * rectangles pass input through. It forwards page-load events to an optional loadListener and logs
 * how long each load took. Pause, resume and destroy follow the lifecycle owner found when the
 * view is attached. Messages from the page reach either lessonWebBridgeActionCallback or a
 * per-class handler map that registerBridge fills and triggerBridge dispatches. Anything that
 * arrives before its callback or handler is set is dropped.
 */
package com.vallenix.horizon.live.classroom.layer.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.vallenix.horizon.base.extensions.getAppLog
import com.vallenix.horizon.base.utils.CookieUtils
import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.vallenix.horizon.base.webapp.HorizonWebView
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5SendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.LessonWebBridgeActionCallback
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveBridgeMessageBean
import com.vallenix.horizon.live.classroom.layer.cocos_web.DesignRect
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import app.log2.AppLog
import app.touch.TouchInterceptor
import kotlin.reflect.KClass

class LessonWebView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : HorizonWebView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LessonWebView"
    }

    /**
     * Fixed to true; the setter ignores its argument, so callers cannot turn H5 fullscreen back
     * on.
     */
    override var disableH5Fullscreen: Boolean
        get() = true
        set(_) {}

    /**
     * The initial value skips the setter, so layerHelper gets the tag only on later assignments;
     * every log line in this class is prefixed with it.
     */
    var logTag: String = ""
        set(value) {
            field = value
            layerHelper.setTag(value)
        }

    /*布局触摸穿透*/
    private val layerHelper: TouchInterceptor = TouchInterceptor(this)

    /*WebView 事件监听*/
    var loadListener: WebAppLoadListener? = null

    /*js bridge 注册*/
    private val bridgeMap = mutableMapOf<KClass<*>, (HorizonJsBridgeBean) -> Unit>()

    /*lesson js bridge callback, for receive message / send message*/
    var lessonWebBridgeActionCallback: LessonWebBridgeActionCallback? = null

    /**
     * Reads lessonWebBridgeActionCallback when called, so a callback set later still takes effect;
     * while it is null, messages are discarded.
     */
    val sendBridgeMessage: (H5SendMessage) -> Unit = {
        lessonWebBridgeActionCallback?.onSendMessage(it)
    }

    val receiveBridgeMessage: (ReceiveBridgeMessageBean) -> Unit = {
        lessonWebBridgeActionCallback?.onReceiveMessage(it)
    }

    /**
     * Inside this object, the no-argument onPause(), onResume() and destroy() calls resolve to the
     * WebView's own methods, not the observer's.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            AppLog.info(TAG, "$logTag: onPause")
            onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            AppLog.info(TAG, "$logTag: onResume")
            onResume()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            AppLog.info(TAG, "$logTag: destroy")
            destroy()
        }
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setBackgroundResource(android.R.color.transparent)
        // Cookies are synced during construction, before any URL can be loaded.
        CookieUtils.syncCookies()

        setWebAppLoadListener(object : WebAppLoadListener {

            // Set by onLoadStart and subtracted in onLoadFinish; for example, a start at 1000 ms
            // and a finish at 1350 ms logs 350.
            private var startTime: Long = 0

            override fun onLoadSuccess() {
                AppLog.info(TAG, "$logTag: onLoadSuccess")
                loadListener?.onLoadSuccess()
            }

            override fun onLoadStart() {
                AppLog.info(TAG, "$logTag: onLoadStart")
                startTime = System.currentTimeMillis()
                loadListener?.onLoadStart()
            }

            override fun onLoadFinish() {
                val loadDuration = System.currentTimeMillis() - startTime
                AppLog.info(TAG, "$logTag: onLoadFinish: $loadDuration")
                loadListener?.onLoadFinish()
            }

            override fun onLoadFail(errorCode: Int) {
                AppLog.error(TAG, "$logTag: onLoadFail, errorCode: $errorCode")
                loadListener?.onLoadFail(errorCode)
            }
        })
    }

    /**
     * Every event goes to layerHelper, and its result is returned as the dispatch result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return layerHelper.dispatchTouch(ev)
    }

    fun dispatchTouchEventDirect(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view-tree lifecycle owner nothing is observed; if the owner is already
        // resumed, adding the observer replays onResume at once.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach stops pause, resume and destroy from being driven while
        // the view is off-window.
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    fun enableFileAccess() {
        val set = this@LessonWebView.settings
        /*文件访问*/
        set.allowFileAccess = true
        /*跨域访问*/
        set.allowFileAccessFromFileURLs = true
        set.allowUniversalAccessFromFileURLs = true
    }

    fun loadUrlWithLog(url: String) {
        AppLog.info(TAG, "$logTag: loadUrl=$url")
        loadUrl(url)
    }

    /*开启透传区域*/
    fun updateLayerRects(designRect: DesignRect?, fullRect: FullRect2?) {
        layerHelper.setPassThroughLayer(designRect, fullRect)
    }

    /*清空透传区域*/
    fun clearLayerRects(designRect: DesignRect, fullRect: FullRect2) {
        layerHelper.setTouchableLayer(designRect, fullRect)
    }

    /*设置布局透传区域可见性*/
    fun setDrawPassThroughRect(isDraw: Boolean) {
        layerHelper.setShowDebug(isDraw)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layerHelper.drawDebugRects(canvas)
    }

    /*注册 js bridge 处理*/
    fun <T : HorizonJsBridgeBean> registerBridge(clazz: KClass<T>, onAction: (T) -> Unit) {
        // Holds one handler per exact class, and registering the same class again replaces the
        // earlier handler.
        bridgeMap[clazz] = {
            onAction.invoke(it as T)
        }
    }

    /*触发 bridge action 回调*/
    fun triggerBridge(data: HorizonJsBridgeBean) {
        // Lookup uses the runtime class, so a subclass of a registered type finds no handler and
        // the bean is ignored without logging.
        bridgeMap[data::class]?.let {
            getAppLog().i("LessonWebView->${data::class}.triggerBridge:${data}")
            it.invoke(data)
        }
    }
}
