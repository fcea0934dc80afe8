/*
 * createBridge defaults to returning getBridge(), so implementers need only one of them.
 */
package webapi;

import webview.ActivityResultBridge;

/**
 * A bridge whose page-facing object is getBridge().
 */
public interface WebBridge extends ActivityResultBridge {

    Object getBridge();

    @Override
    default Object createBridge() {
        return getBridge();
    }
}
