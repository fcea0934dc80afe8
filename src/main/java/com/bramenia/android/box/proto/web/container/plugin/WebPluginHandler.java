/*
 * Contract for handlers that name the proto data classes they accept, then receive matching data
 * together with an event name.
 */
package com.bramenia.android.box.proto.web.container.plugin;

import com.bramenia.android.box.proto.base.IProtoData;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface WebPluginHandler {
    @NotNull
    Set<Class<? extends IProtoData>> getSupportedTypes();

    void handle(@NotNull IProtoData data, @NotNull String event);

    interface Listener {}
}
