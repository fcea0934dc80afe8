/*
 * Abstract DispatchingWebPlugin subclass with two static entry points, one for
 * WebWebSupportedTypecodes and one for WebSupportedTypecodes. Each takes the plugin as an explicit
 * first argument, the proto message of its type, and a BaseWebPlugin.WebCallback. Callers must
 * therefore pass the instance themselves rather than call the methods on it, and must pick the
 * method that matches the proto type they hold.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal;

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin;
import com.bramenia.android.box.proto.web.container.plugin.DispatchingWebPlugin;
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes;
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes;

public abstract class InternalWebPlugin extends DispatchingWebPlugin {
    /*************************************************************************************
     * 处理 WebWebSupportedTypecodes
     *************************************************************************************/
    public static final void handleWebTypecodes(InternalWebPlugin plugin, WebWebSupportedTypecodes proto, BaseWebPlugin.WebCallback callback) {
        throw null;
    }

    /*************************************************************************************
     * 处理 WebSupportedTypecodes
     *************************************************************************************/
    public static final void handleSupportedTypecodes(InternalWebPlugin plugin, WebSupportedTypecodes proto, BaseWebPlugin.WebCallback callback) {
        throw null;
    }
}
