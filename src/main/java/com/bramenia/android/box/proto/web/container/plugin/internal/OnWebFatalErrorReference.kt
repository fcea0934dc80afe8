/*
 * Lets WebLifecyclePlugin.onWebFatalError be handed around as a function value of arity 2, bound
 * to a single plugin; invoke sends the WebFatalError and optional callback straight to it.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebFatalError
 */
internal class OnWebFatalErrorReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebFatalError, BaseWebPlugin.WebCallback?, Unit> {

    /**
     * Kotlin's FunctionReference uses owner, name and signature, together with the bound receiver,
     * for equality and reflection, so these three members must stay in step with the target
     * method.
     */
    override val name: String get() = "onWebFatalError"

    override fun getSignature(): String = "onWebFatalError(Lcom/bramenia/android/tutor/box/proto/definition/WebFatalError;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebFatalError, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebFatalError(p1, p2)
    }

    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
