/*
 * Base web plugin that keeps a map from proto type code to handler, and routes each incoming proto
 * to the handler registered for its typeCode.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData

/**
 * 使用内部字典为每种类型的Proto指派处理函数的Web端插件，可以帮助减轻插件端的代码量
 */
abstract class DispatchingWebPlugin : BaseWebPlugin() {

    protected val handlers = linkedMapOf<Int, Function<Unit>>()

    /**
     * Returns the live key view, so types registered later, as in a subclass init block, are
     * reported without recomputing.
     */
    final override fun getSupportedTypes(): Set<Int> = handlers.keys

    final override fun handleProto(webProtoData: IProtoData, callback: WebCallback) {
        @Suppress("UNCHECKED_CAST")
        (handlers[webProtoData.typeCode] as? (IProtoData, WebCallback?) -> Unit)?.invoke(webProtoData, callback)
    }
}
