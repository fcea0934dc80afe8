/*
 * A FrameLayout that hosts a wrapped WebView and decides whether touches reach it. Its
 * collaborators are the WebView, the JS interface, the lifecycle delegate, the layout listener and
 * the hittable-areas plugin. Each is injected as a Lazy through a public lateinit property and
 * read through a private getter, so it is built on first use. Every such property, and the
 * coroutine scope, must be assigned before its getter runs. When interception is on, a touch-down
 * reaches the WebView only if the plugin covers its point.
 */
package com.bramenia.android.box.proto.web.container

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bramenia.android.box.proto.web.container.jsinterface.IBoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.plugin.WebPluginSupport
import com.bramenia.android.box.proto.web.container.plugin.internal.WebHittableAreasPlugin
import com.bramenia.android.box.proto.web.container.plugin.internal.WebLifecyclePlugin
import com.bramenia.android.box.proto.web.container.webview.WebViewWrapper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebContainer protected constructor() : FrameLayout(null), LifecycleObserver, CoroutineScope {

    // region Interface
    /**
     * 对容器生命周期的监听器
     */
    interface LifecycleListener {
    }

    // endregion

    // region Delegate & DI
    lateinit var webViewDelegate: Lazy<WebViewWrapper>
    /**
     * Each getter reads its Lazy on every access, and the Lazy builds the value only once. Reading
     * before the lateinit delegate is assigned throws UninitializedPropertyAccessException.
     */
    private val webView: WebViewWrapper get() = webViewDelegate.value

    lateinit var jsInterfaceDelegate: Lazy<IBoxProtoJsInterface>
    private val jsInterface: IBoxProtoJsInterface get() = jsInterfaceDelegate.value

    lateinit var lifecycleDelegateLazy: Lazy<WebLifecyclePlugin.WebLifecycleDelegate>
    private val lifecycleDelegate: WebLifecyclePlugin.WebLifecycleDelegate get() = lifecycleDelegateLazy.value

    // endregion

    // region Field

    /**
     * 生命周期监听器
     */
    var lifecycleListener: LifecycleListener? = null

    lateinit var onLayoutChangeListenerLazy: Lazy<View.OnLayoutChangeListener>
    private val onLayoutChangeListener: View.OnLayoutChangeListener get() = onLayoutChangeListenerLazy.value

    // endregion

    // region Plugin:Internal

    lateinit var hittableAreasPluginLazy: Lazy<WebHittableAreasPlugin>

    private val hittableAreasPlugin: WebHittableAreasPlugin get() = hittableAreasPluginLazy.value

    // endregion

    private var interceptEnabled = false

    private lateinit var coroutineScope: CoroutineScope

    /**
     * Delegates to the injected scope, so starting coroutines on this container before
     * coroutineScope is set throws.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    // region Container

    fun setProtoDataWhiteList(whiteList: Set<Int>?) {
    }

    fun setProtoDataWhiteListEnable(enabled: Boolean) {
    }

    // region Lifecycle


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
    }

    // endregion


    // region Plugin

    companion object {

        fun getContainerPlugin(container: WebContainer): WebPluginSupport? {
            return null
        }

        fun getLifecyclePlugin(container: WebContainer): WebLifecyclePlugin? {
            return null
        }
    }

    // endregion

    // 拦截触点事件
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // With interceptEnabled false, every event goes straight to the children. Otherwise only
        // the down event is decided here, because the choice made on down fixes who receives the
        // rest of the gesture.
        return if (!interceptEnabled) {
            // 普通模式，不拦截
            false
        } else {
            // 自定义拦截
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // 起始事件
                var eventIntercepted: Boolean
                // The point is normalised to fractions of the WebView size: a touch at x 270 on a
                // 1080-wide view checks 0.25. This is float division, so a zero width gives
                // Infinity or NaN instead of throwing.
                if (hittableAreasPlugin.containsPoint(
                        x = ev.x / webView.width,
                        y = ev.y / webView.height
                    )
                ) {
                    // 存在可以接收事件的区域
                    // WebView 内部处理事件
                    eventIntercepted = false
                } else {
                    // 没有可以接收事件的区域
                    // WebContainer 内部拦截事件
                    eventIntercepted = true
                }
                // True keeps the down from the WebView and routes the gesture to this container.
                // False lets the WebView handle areas the plugin marks hittable.
                eventIntercepted
            } else {
                // 非起始事件
                // 正常协议处理
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    // endregion
}
