/*
 * Stand-in for the QQ open SDK's Tencent (com.tencent.tauth), which is not served here. Sign-in and
 * sharing through mobile QQ are not rebuilt: a share request is handed to mobile QQ when the package
 * manager finds it, with the request's parameters as extras; without it the listener hears the SDK's
 * "not installed" error. Mobile QQ's answer, which the real SDK reads back in onActivityResultData,
 * is not rebuilt. Only the members the app calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** The SDK's error code for a request that no mobile QQ can take. */
    static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "shareToQQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "shareToQzone", params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "publishToQzone", params, listener);
    }

    private void send(Activity activity, String action, Bundle params, IUiListener listener) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", action));
            return;
        }
        intent.putExtras(params);
        intent.putExtra("appid", appId);
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }
}
