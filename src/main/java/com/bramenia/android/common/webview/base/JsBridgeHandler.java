package com.bramenia.android.common.webview.base;

import androidx.annotation.Nullable;

public interface JsBridgeHandler {

    /**
     * bridgeBean is null when the page's arguments did not parse into the bean.
     */
    void handle(@Nullable JsBridgeBean bridgeBean);
}
