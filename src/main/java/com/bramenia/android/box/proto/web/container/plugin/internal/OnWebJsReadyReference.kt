/*
 * Bound function reference that delivers a WebJsReady message and an optional WebCallback to
 * onWebJsReady of the WebLifecyclePlugin passed in, exposing that call through the Function2
 * interface.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebJsReady
 */
internal class OnWebJsReadyReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebJsReady, BaseWebPlugin.WebCallback?, Unit> {

    /**
     * Renaming onWebJsReady requires updating this name and the signature below by hand, because
     * neither is derived from the method itself.
     */
    override val name: String get() = "onWebJsReady"

    override fun getSignature(): String = "onWebJsReady(Lcom/bramenia/android/tutor/box/proto/definition/WebJsReady;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebJsReady, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebJsReady(p1, p2)
    }

    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
