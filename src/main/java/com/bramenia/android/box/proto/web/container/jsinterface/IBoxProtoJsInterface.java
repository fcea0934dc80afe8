/*
 * Declares the one method page JavaScript may call, posting a type and a JSON payload that may
 * each be null.
 */
package com.bramenia.android.box.proto.web.container.jsinterface;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.Nullable;

public interface IBoxProtoJsInterface {
    @JavascriptInterface
    void postProto(@Nullable String type, @Nullable String json);
}
