/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not served here: the listener that
 * mobile QQ answers a share or login request through. Only the members the app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
