/*
 * Adapts WebLifecyclePlugin.onWebClose into a two-argument Kotlin function bound to one plugin
 * instance, so it can be passed wherever a (WebClose, WebCallback?) -> Unit handler is expected.
 * invoke forwards both arguments unchanged to that plugin.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebClose
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebClose
 */
internal class OnWebCloseReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebClose, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onWebClose"

    /**
     * JVM descriptor of the target method: the \$ escape keeps the nested WebCallback binary name
     * intact, and the trailing V marks the Unit return.
     */
    override fun getSignature(): String = "onWebClose(Lcom/bramenia/android/tutor/box/proto/definition/WebClose;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebClose, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebClose(p1, p2)
    }

    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
