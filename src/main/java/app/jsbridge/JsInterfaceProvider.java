/*
 * Lets a bridge supply its JavaScript object; createBridge defaults to returning that object.
 */
package app.jsbridge;

import webview.ActivityResultBridge;

/**
 * A bridge whose page-facing object is getJsInterface().
 */
public interface JsInterfaceProvider extends ActivityResultBridge {

    Object getJsInterface();

    @Override
    default Object createBridge() {
        return getJsInterface();
    }
}
