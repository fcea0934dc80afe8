/*
 * Fills bridgeMap with two handlers keyed by bean class, one for H5SendMessage and one for
 * ReceiveBridgeMessageBean. Each handler casts the incoming bean to its key type and forwards it
 * to the matching callback on the current LessonWebView.
 */
package app.jsbridge

import app.webconsole.JsBridgeHandler
import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5SendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveBridgeMessageBean
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView
import webapp.WebApp

/**
 * 注册桥接处理器
 */
fun registerBridgeHandlers(
    webApp: WebApp,
    bridgeMap: MutableMap<Class<*>, JsBridgeHandler>
) {
    // 注册H5到Native的消息处理器
    bridgeMap[H5SendMessage::class.java] = object : JsBridgeHandler {
        // The cast relies on the dispatcher choosing the handler by the bean's own class. A bean
        // of any other type would throw ClassCastException.
        override fun handleJsBridge(bean: HorizonJsBridgeBean) =
            handleSendMessage(bean as H5SendMessage)

        private fun handleSendMessage(bean: H5SendMessage) {
            // The web view is read on every message, not when the handler is registered. If it is
            // not a LessonWebView, or its callback is null, the message is dropped silently.
            when (val webView = webApp.webView) {
                is LessonWebView -> {
                    webView.sendBridgeMessage?.invoke(bean)
                }

                else -> {}
            }
        }
    }

    bridgeMap[ReceiveBridgeMessageBean::class.java] = object : JsBridgeHandler {
        override fun handleJsBridge(bean: HorizonJsBridgeBean) =
            handleReceiveMessage(bean as ReceiveBridgeMessageBean)

        private fun handleReceiveMessage(bean: ReceiveBridgeMessageBean) {
            when (val webView = webApp.webView) {
                is LessonWebView -> {
                    webView.receiveBridgeMessage?.invoke(bean)
                }

                else -> {}
            }
        }
    }
}
