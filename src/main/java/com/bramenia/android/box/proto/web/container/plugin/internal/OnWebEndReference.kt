/*
 * Wraps WebLifecyclePlugin.onWebEnd as a bound Function2 over a WebEnd message and a nullable
 * WebCallback; calling invoke runs onWebEnd on the plugin given to the constructor.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to WebLifecyclePlugin.onWebEnd
 */
internal class OnWebEndReference(plugin: WebLifecyclePlugin) : FunctionReference(2, plugin), Function2<WebEnd, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onWebEnd"

    override fun getSignature(): String = "onWebEnd(Lcom/bramenia/android/tutor/box/proto/definition/WebEnd;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    /**
     * The cast cannot fail, since the constructor accepts only a WebLifecyclePlugin as receiver; a
     * null callback is passed on as null.
     */
    override fun invoke(p1: WebEnd, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as WebLifecyclePlugin).onWebEnd(p1, p2)
    }

    override fun getOwner(): KClass<WebLifecyclePlugin> = WebLifecyclePlugin::class
}
