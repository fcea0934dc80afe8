package com.bramenia.android.common.webview.base;

import androidx.annotation.NonNull;

public interface JsBridgeHandler {

    /**
     * bridgeBean is annotated NonNull, so implementations need not check it.
     */
    void handle(@NonNull JsBridgeBean bridgeBean);
}
