// Stand-in for Tencent X5's com.tencent.smtt.sdk.QbSdk (X5 is not served). Pages run in
// android.webkit here, so no X5 core is ever loaded: its version reads 0, as X5 reports when no core
// is installed.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** android.webkit needs no core loading: done at once, with the system core. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    /** No X5 core is loaded, so the system WebView is always the one in use. */
    public static boolean getIsSysWebViewForcedByOuter() {
        return true;
    }
}
