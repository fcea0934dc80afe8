/*
 * Turns WebLifecyclePlugin.onWebLoadFailed into a Function2 value tied to one plugin instance;
 * invoke passes the WebLoadFailed message and the possibly null callback through without checking
 * or changing them.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebLoadFailed
 */
internal class OnWebLoadFailedReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebLoadFailed, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onWebLoadFailed"

    /**
     * Parameter order in this descriptor, WebLoadFailed then WebCallback, matches the order in
     * which invoke forwards p1 and p2.
     */
    override fun getSignature(): String = "onWebLoadFailed(Lcom/bramenia/android/tutor/box/proto/definition/WebLoadFailed;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebLoadFailed, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebLoadFailed(p1, p2)
    }

    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
