/*
 * Puts three JsBridgeHandler instances into a caller-supplied map keyed by bean Java class,
 * replacing any entries already there for those classes. Each handler casts the bean to its own
 * type and forwards it to triggerBridge on the WebApp's view. When that view is not a
 * LessonWebView, the bean is dropped.
 */
package com.vallenix.horizon.live.classroom.layer.web

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorSendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveCreatorMessageJsBean
import webapp.WebApp
import app.webconsole.JsBridgeHandler

object WebBridgeRegistry {

    fun registerBridges(
        webApp: WebApp,
        bridgeMap: MutableMap<Class<*>, JsBridgeHandler>,
    ) {
        // Keys are Java Class objects, so lookup must use the bean's exact class.
        bridgeMap[Web2NativeData::class.java] = Web2NativeDataBridgeHandler(webApp)

        bridgeMap[CreatorSendMessage::class.java] = CreatorSendMessageBridgeHandler(webApp)

        bridgeMap[ReceiveCreatorMessageJsBean::class.java] = ReceiveCreatorMessageBridgeHandler(webApp)
    }

    class Web2NativeDataBridgeHandler(private val webApp: WebApp) : JsBridgeHandler {
        override fun handleJsBridge(bean: HorizonJsBridgeBean) {
            // Relies on being looked up by the bean's class; a bean of any other type fails this
            // cast with ClassCastException.
            handle(bean as Web2NativeData)
        }

        fun handle(bean: Web2NativeData) {
            (webApp.webView as? LessonWebView)?.triggerBridge(bean)
        }
    }

    class CreatorSendMessageBridgeHandler(private val webApp: WebApp) : JsBridgeHandler {
        override fun handleJsBridge(bean: HorizonJsBridgeBean) {
            handle(bean as CreatorSendMessage)
        }

        fun handle(bean: CreatorSendMessage) {
            (webApp.webView as? LessonWebView)?.triggerBridge(bean)
        }
    }

    class ReceiveCreatorMessageBridgeHandler(private val webApp: WebApp) : JsBridgeHandler {
        override fun handleJsBridge(bean: HorizonJsBridgeBean) {
            handle(bean as ReceiveCreatorMessageJsBean)
        }

        fun handle(bean: ReceiveCreatorMessageJsBean) {
            (webApp.webView as? LessonWebView)?.triggerBridge(bean)
        }
    }
}
