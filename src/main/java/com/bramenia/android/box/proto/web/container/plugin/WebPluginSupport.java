/*
 * Abstract base joining BoxProtoDelegate and n0_2, with three static methods that take a plugin
 * explicitly and are typed to return a ProtoDataFactory and two maps.
 */
package com.bramenia.android.box.proto.web.container.plugin;

import boxproto.BoxProtoDelegate;
import protodata.ProtoDataFactory;

import java.util.Map;

import kotlinx.coroutines.n0_2;

public abstract class WebPluginSupport implements BoxProtoDelegate, n0_2 {
    public static final ProtoDataFactory getSession(WebPluginSupport plugin) {
        throw null;
    }

    public static final Map getHandlers(WebPluginSupport plugin) {
        throw null;
    }

    public static final Map getCallbacks(WebPluginSupport plugin) {
        throw null;
    }
}
