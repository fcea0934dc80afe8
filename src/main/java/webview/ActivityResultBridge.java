/*
 * Each bridge is exposed under getName, receives activity results with an untyped data value, and
 * is told onDestroy.
 */
package webview;

import h5.WebAppApi;

/**
 * A WebAppApi that the page reaches as window[name]: createBridge() gives the object holding its
 * @JavascriptInterface methods.
 */
public interface ActivityResultBridge extends WebAppApi {

    String getName();

    Object createBridge();

    @Override
    void onActivityResult(int requestCode, int resultCode, Object data);

    void onDestroy();
}
