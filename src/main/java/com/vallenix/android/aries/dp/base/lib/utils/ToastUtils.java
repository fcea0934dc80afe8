/*
 * Converts between dp and pixels using display metrics from LogEntry, keeps a window's screen on,
 * and shows SuperToast messages. The overloads funnel down. String-resource variants resolve their
 * text through the application. String-only variants add a default 1500 ms duration and go through
 * showToastOnMainThread. Context variants call SuperToast directly. The success and error helpers
 * only add an icon resource.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.vallenix.horizon.R;
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider;
import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast;

public abstract class ToastUtils {
    public static int dpToPx(float dp) {
        // The (int) cast truncates: at density 2.75, 3 dp is 8.25 px and becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, LogEntry.getInstance().getDisplayMetrics());
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, LogEntry.getInstance().getDisplayMetrics());
    }

    public static int dpToPxInt(int dp) {
        // Gives the same truncated result as dpToPx(int).
        return dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, LogEntry.getInstance().getDisplayMetrics());
    }

    public static float dpToPxFloat(int dp) {
        return dpToPxFloat((float) dp);
    }

    public static int pxToDp(int px) {
        float density = LogEntry.getInstance().getDisplayMetrics().density;
        // Also truncates: 100 px at density 3 gives 33.
        return (int) (px / density);
    }

    public static void keepScreenOn(Activity activity) {
        // getWindow is called on the argument, so a null activity throws.
        keepScreenOn(activity.getWindow());
    }

    public static void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showToast(int strId) {
        showToast(strId, 0);
    }

    public static void showToast(int strId, int drawableRes) {
        // The string is resolved from the application object, so no Activity is needed.
        String msg = DPServiceProvider.INSTANCE.getApplication().getString(strId);
        showToast(msg, drawableRes);
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, 1500);
    }

    public static void showToast(Context context, String msg, int duration) {
        showToast(context, msg, 0, duration);
    }

    public static void showToast(Context context, String msg, int drawableRes, int duration) {
        // Shows on the calling thread with no main-thread check, unlike the string-only overloads.
        SuperToast.make(context, msg, drawableRes, duration).show();
    }

    public static void showToast(String msg) {
        showToast(msg, 0);
    }

    public static void showToast(String msg, int drawableRes) {
        showToastOnMainThread(msg, drawableRes, 1500);
    }

    public static void showToastOnMainThread(final String msg, final int drawableRes, final int duration) {
        //调用线程ID==主线程ID，则直接显示Toast
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            SuperToast.make(DPServiceProvider.INSTANCE.getApplication(), msg, drawableRes, duration).show();
        }
    }

    /**
     * 显示带有正确的icon的Toast
     */
    public static void showSuccessToast(String msg) {
        showToast(msg, R.drawable.dp_base_lib_icon_toast_right);
    }

    /**
     * 显示带有错误的icon的Toast
     */
    public static void showErrorToast(int msgRes) {
        String msg = DPServiceProvider.INSTANCE.getApplication().getString(msgRes);
        showErrorToast(msg);
    }

    /**
     * 显示带有错误的icon的Toast
     */
    public static void showErrorToast(String msg) {
        showToast(msg, R.drawable.dp_base_lib_icon_toast_wrong);
    }
}
