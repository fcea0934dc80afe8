/*
 * Holds one postProto request: the raw proto string, the callback function name and the owning
 * WebPluginSupport. Running it parses the string against the supported proto types using the
 * owner's parser config.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.web.container.plugin.internal.SupportedTypeCodeDecoder
import app.proto.parse.ProtoDataParser

internal class PostProtoTask(
    val owner: WebPluginSupport,
    private val protoDataStr: String?,
    val callbackFn: String?
) {

    fun run() {
        val data = protoDataStr
        // A null string skips parsing entirely.
        if (data != null
            && ProtoDataParser.parse(data, SupportedTypeCodeDecoder.protoTypes, WebPluginSupport.parserConfig(owner)) != null
        ) {
            throw NullPointerException()
        }
    }
}
