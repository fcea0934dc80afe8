/*
 * Interface a web view host implements to load URLs and post tasks.
 */
package com.bramenia.android.common.webview.base;

import androidx.annotation.NonNull;

public interface WebViewDelegate {

    void loadUrl(@NonNull String url);

    boolean post(Runnable runnable);
}
