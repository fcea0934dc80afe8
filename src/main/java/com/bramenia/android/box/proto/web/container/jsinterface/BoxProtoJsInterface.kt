/*
 * Exposes postProto to page JavaScript through a JavascriptInterface-annotated override of
 * IBoxProtoJsInterface, built from a BoxProtoDelegate.
 */
package com.bramenia.android.box.proto.web.container.jsinterface

import android.webkit.JavascriptInterface
import delegate.BoxProtoDelegate

/**
 * 实现 postProto 函数的空壳
 */
class BoxProtoJsInterface(delegate: BoxProtoDelegate) : IBoxProtoJsInterface {

    @JavascriptInterface
    override fun postProto(protoDataStr: String?, callbackFn: String?): Unit = throw NullPointerException()
}
