/*
 * Answers from the platform's active network only. No context or no connectivity service counts as
 * available, while no active network, or one that is not connected, counts as unavailable.
 */
package fb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

/**
 * Whether the device has a connected network, read from the application context.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    /**
     * Without a context the network is taken as available, so a request is still tried.
     */
    public static boolean isAvailable() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
