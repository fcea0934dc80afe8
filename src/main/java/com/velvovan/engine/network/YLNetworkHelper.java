/*
 * Tracks the device's current network type and reports it as a label ("wifi", "2G" to "5G",
 * "offline", "unknow") or as a numeric status. The label and the last NetworkInfo are cached in
 * static fields, filled lazily on first query and refreshed by updateNetworkInfo.
 * initNetworkReceiver registers a connectivity broadcast receiver that refreshes the cache on each
 * change and passes the new label to a callback. isConnectWifi and isNetworkAvailable query the
 * system directly and leave the cache unchanged.
 */
package com.velvovan.engine.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vallenix.engine.common.Logger;

public class YLNetworkHelper {

    public static final String NET_DESC_WIFI = "wifi";
    public static final String NET_DESC_2G   = "2G";
    public static final String NET_DESC_3G   = "3G";
    public static final String NET_DESC_4G   = "4G";
    public static final String NET_DESC_5G   = "5G";
    public static final String NET_DESC_OFFLINE = "offline";
    public static final String NET_DESC_UNKNOW = "unknow";

    private static final String TAG = "YLNetworkHelper";
    /**
     * Only one receiver is kept; registering again replaces it.
     */
    private static BroadcastReceiver networkReceiver;
    /**
     * Null until the first refresh; the getters use null as the signal to query the system.
     */
    private static String networkDesc;
    private static NetworkInfo networkInfo;

    /**
     * 网络状态监听回调
     */
    public interface YLNetworkChangeCallback {
        void onNetworkChange(String newNetwork);
    }

    public static void initNetworkReceiver(Context context ,YLNetworkChangeCallback callback){

        final Context appContext = context.getApplicationContext();
        // 先移除前一个通知
        if (networkReceiver != null) {
            // Unregisters the earlier receiver so repeated init calls do not stack up receivers
            // and callbacks.
            appContext.unregisterReceiver(networkReceiver);
        }

        // 处理网络状态切换
        // Refreshes use the application context, so the receiver never holds on to the context
        // passed in.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.i(TAG,  intent.getAction());
                // Registering delivers the current sticky state at once; skipping it means the
                // callback fires only on real changes, and the cache is not refreshed by that
                // first delivery.
                if (!networkReceiver.isInitialStickyBroadcast()) {
                    // The application context is used so the receiver does not keep the caller's
                    // context alive.
                    updateNetworkInfo(appContext);
                    if (callback != null) {
                        callback.onNetworkChange(networkDesc);
                    }
                }
            }
        };
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(networkReceiver, filter);
    }

    /**
     * 根据移动网络子类型(TelephonyManager 的 network type 值)返回网络代际
     *
     * @param networkType
     * @return
     */
    public static String getNetworkClass(int networkType) {
        // Maps a mobile subtype number to a generation label, for example 13 gives "4G" and 20
        // gives "5G"; any value not listed, including 0, gives "unknow".
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return NET_DESC_2G;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return NET_DESC_3G;
            case 13:
            case 19:
                return NET_DESC_4G;
            case 20:
                return NET_DESC_5G;
            default:
                return NET_DESC_UNKNOW;
        }
    }

    /**
     * 获取当前网络状态
     *
     * @param context
     * @return
     */
    public static String getNetworkDesc(Context context) {
        // Lazily fills the cache once; later calls return the cached label until the receiver or
        // an explicit update refreshes it.
        if (null == networkDesc) {
            updateNetworkInfo(context);
        }

        return networkDesc;
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        // Refreshes if either cached value is missing, since an offline state leaves networkInfo
        // null while networkDesc is set.
        if (null == networkInfo || null == networkDesc) {
            updateNetworkInfo(context);
        }
        return networkInfo;
    }


    /**
     * 获取当前网络的状态
     * <p>
     *
     * @param context
     * @return
     *      offline = 0;
     *      wifi = 1;
     *      2G = 2;
     *      3G = 3;
     *      4G = 4;
     *      5G = 6;
     *      unknow = 0 ; 默认offine
     */
    public static int getNetworkStatus(Context context) {
        if (null == networkDesc) {
            updateNetworkInfo(context);
        }

        // Status codes: wifi 1, 2G 2, 3G 3, 4G 4, 5G 6; offline, unknown and any other label all
        // give 0.
        switch (networkDesc) {
            case NET_DESC_WIFI:
                return 1;
            case NET_DESC_2G:
                return 2;
            case NET_DESC_3G:
                return 3;
            case NET_DESC_4G:
                return 4;
            case NET_DESC_5G:
                return 6;
            case NET_DESC_OFFLINE:
            case NET_DESC_UNKNOW:
                return  0;
            default:
                return 0;
        }

    }

    /**
     * 更新当前网络状态
     * @param context
     */
    public static void updateNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result may be null when there is no active network, which is handled below.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkDesc = NET_DESC_WIFI;
            } else {
                // Any connected non-wifi network is classified by its subtype, so a connection
                // with an unlisted subtype is reported as "unknow" rather than "offline".
                networkDesc = getNetworkClass(networkInfo.getSubtype());
            }
        } else {
            // Covers both no active network and an active but not yet connected one.
            networkDesc = NET_DESC_OFFLINE;
        }
    }

    public static boolean isConnectWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Checks only the active network's type, not whether it is connected.
        if ((netInfo != null) && (netInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reads the live state each time, independent of the cached label.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if ((netInfo != null) && (netInfo.isConnected() == true)) {
            return true;
        } else {
            return false;
        }
    }
}
