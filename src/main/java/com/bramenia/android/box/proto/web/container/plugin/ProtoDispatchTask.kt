/*
 * Delivers one parsed proto to each plugin in the owner's headers map, then to each in its params
 * map, wherever that plugin supports the proto's typeCode. The callback function name from the
 * originating PostProtoTask is passed along.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData

internal class ProtoDispatchTask(
    private val owner: PostProtoTask,
    private val webProtoData: IProtoData
) {

    fun run() {
        // with returns the filtered list, so forEach visits only matching plugins, and headers
        // always run before params.
        with(WebPluginSupport.headers(owner.owner)) {
            values
                .filter { it.getSupportedTypes().contains(webProtoData.typeCode) }
        }.forEach { it.handle(webProtoData, owner.callbackFn) }

        with(WebPluginSupport.params(owner.owner)) {
            values
                .filter { it.getSupportedTypes().contains(webProtoData.typeCode) }
        }.forEach { it.handle(webProtoData, owner.callbackFn) }
    }
}
