/*
 * Binds WebLifecyclePlugin.onWebReady to one plugin as a Function2 of a WebReady message and a
 * nullable WebCallback, so the hook can be stored and called like a lambda.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebReady
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebReady
 */
internal class OnWebReadyReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebReady, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onWebReady"

    override fun getSignature(): String = "onWebReady(Lcom/bramenia/android/tutor/box/proto/definition/WebReady;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebReady, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebReady(p1, p2)
    }

    /**
     * Owner is the declaring class rather than the receiver's runtime class; because onWebReady is
     * open, the call in invoke still reaches a subclass override.
     */
    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
