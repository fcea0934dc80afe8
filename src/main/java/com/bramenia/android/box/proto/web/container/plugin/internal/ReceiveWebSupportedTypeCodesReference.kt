/*
 * Exposes InternalWebPlugin.onReceiveWebSupportedTypeCodes as a two-argument function bound to one
 * InternalWebPlugin instance. Its first argument is a WebWebSupportedTypecodes message, a
 * different type from the WebSupportedTypecodes taken by RequestSupportedTypeCodesReference, so
 * the two references are not interchangeable.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reference to InternalWebPlugin.onReceiveWebSupportedTypeCodes
 */
internal class ReceiveWebSupportedTypeCodesReference(plugin: InternalWebPlugin) : FunctionReference(2, plugin), Function2<WebWebSupportedTypecodes, BaseWebPlugin.WebCallback?, Unit> {

    override val name: String get() = "onReceiveWebSupportedTypeCodes"

    override fun getSignature(): String = "onReceiveWebSupportedTypeCodes(Lcom/bramenia/android/tutor/box/proto/definition/WebWebSupportedTypecodes;Lcom/bramenia/android/box/proto/web/container/plugin/BaseWebPlugin\$WebCallback;)V"

    /**
     * Any callback, including null, goes to the plugin unchanged; the method's result is discarded
     * as Unit.
     */
    override fun invoke(p1: WebWebSupportedTypecodes, p2: BaseWebPlugin.WebCallback?) {
        (this.receiver as InternalWebPlugin).onReceiveWebSupportedTypeCodes(p1, p2)
    }

    override fun getOwner(): KClass<InternalWebPlugin> = InternalWebPlugin::class
}
