/*
 * Rates the current signal on a shared scale where 0 is unknown, 1 high, 2 middle, 3 low and 4
 * none. On Wi-Fi the rating comes from the connection's RSSI. Otherwise it is mapped from a level
 * cached in a static field by the telephony listener that initSignalStrengthListener registers, so
 * mobile readings remain 0 until that listener has fired.
 */
package com.vallenix.engine.common.live.helper;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.vallenix.engine.sdk.impl.EngineManager;

public class SignalStrengthHelper {

    private static final int SIGNAL_UNKNOWN = 0;
    private static final int SIGNAL_HIGH    = 1;
    private static final int SIGNAL_MIDDLE  = 2;
    private static final int SIGNAL_LOW     = 3;
    private static final int SIGNAL_NONE    = 4;

    /**
     * Starts at 0 and is written only by the listener callback, or set to 0 when that callback
     * fails.
     */
    private static int signalStrengthLevel;

    private SignalStrengthHelper() {
        //no instance
    }

    /**
     * Maps the cached level onto the shared scale: 1 becomes 3 (low), 2 stays 2, 3 or 4 become 1
     * (high), and anything else, including the initial 0, becomes 0 (unknown). This scale never
     * yields 4.
     */
    private static int adaptMobileSignalStrengthLevel() {
        switch (signalStrengthLevel) {
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Wi-Fi is checked first, so a device on Wi-Fi is rated by RSSI even if it also has a cellular
     * signal.
     */
    public static int adaptSignalStrengthLevel() {
        if (NetworkHelper.isConnectWifi(EngineManager.getInstance().getAppContext())) {
            return adaptWifiSignalStrengthLevel();
        }
        return adaptMobileSignalStrengthLevel();
    }

    private static int adaptWifiSignalStrengthLevel() {
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) EngineManager.getInstance().getAppContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }

        // Without a WifiManager or connection info, the result is unknown rather than none.
        if (null == wifiInfo) {
            return SignalStrengthHelper.SIGNAL_UNKNOWN;
        }
        // calculateSignalLevel with 4 levels returns 0 to 3, strongest highest, and this switch
        // inverts it; for example, level 3 gives SIGNAL_HIGH (1) and level 0 gives SIGNAL_NONE
        // (4).
        switch (WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4)) {
            case 0:
                return SIGNAL_NONE;
            case 1:
                return SIGNAL_LOW;
            case 2:
                return SIGNAL_MIDDLE;
            case 3:
                return SIGNAL_HIGH;
            default:
                return SIGNAL_UNKNOWN;
        }
    }

    /**
     * Returns the raw cached level, not the adapted scale used by adaptSignalStrengthLevel.
     */
    public static int getSignalStrengthLevel() {
        return signalStrengthLevel;
    }

    public static void initSignalStrengthListener() {
        TelephonyManager telephonyManager =
                (TelephonyManager) EngineManager.getInstance().getAppContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Any exception while reading the strength resets the level to 0, which the mobile
                // mapping reports as unknown.
                try {
                    signalStrengthLevel = new SignalStrengthCompat(signalStrength).getSignalLevel();
                } catch (Exception e) {
                    signalStrengthLevel = 0;
                }
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}
