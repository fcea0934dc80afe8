/*
 * Wraps InternalWebPlugin.onRequestSupportedTypeCodes as a bound Function2 taking a
 * WebSupportedTypecodes message and an optional WebCallback, forwarding both to the plugin
 * supplied at construction.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to InternalWebPlugin.onRequestSupportedTypeCodes
 */
internal class RequestSupportedTypeCodesReference(plugin: InternalWebPlugin) : FunctionReference(2, plugin), Function2<WebSupportedTypecodes, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onRequestSupportedTypeCodes"

    /**
     * Besides owner and name, this descriptor identifies the method by its exact parameter types,
     * so it must change whenever the message or callback type of onRequestSupportedTypeCodes
     * changes.
     */
    override fun getSignature(): String = "onRequestSupportedTypeCodes(Lcom/bramenia/android/tutor/box/proto/definition/WebSupportedTypecodes;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    override fun invoke(p1: WebSupportedTypecodes, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as InternalWebPlugin).onRequestSupportedTypeCodes(p1, p2)
    }

    override fun getOwner(): KClass<InternalWebPlugin> = InternalWebPlugin::class
}
