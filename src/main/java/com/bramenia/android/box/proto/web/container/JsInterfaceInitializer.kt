/*
 * Produces the JS interface for a WebContainer. It returns the supplied factory's result when a
 * factory is given, otherwise a default BoxProtoJsInterface; either one receives the plugin that
 * WebContainer looks up for the container.
 */
package com.bramenia.android.box.proto.web.container

import com.bramenia.android.box.proto.web.container.jsinterface.BoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.jsinterface.IBoxProtoJsInterface

class JsInterfaceInitializer(
    private val container: WebContainer,
    private val jsInterfaceFactory: ((Any?) -> IBoxProtoJsInterface)?
) : () -> IBoxProtoJsInterface {

    override fun invoke(): IBoxProtoJsInterface {
        return jsInterfaceFactory
            ?.invoke(WebContainer.getContainerPlugin(container))
            ?: BoxProtoJsInterface(WebContainer.getContainerPlugin(container))
    }

}
