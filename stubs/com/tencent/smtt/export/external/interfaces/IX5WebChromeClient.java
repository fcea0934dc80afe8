// Stand-in for Tencent X5's IX5WebChromeClient (X5 is not served): only its CustomViewCallback,
// which mirrors android.webkit.WebChromeClient.CustomViewCallback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
