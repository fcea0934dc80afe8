/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served here and reads the OAID from
 * the phone maker's system service, a device this host does not have. It accepts a certificate that
 * is not empty and answers every request as a device that does not support OAID: the listener is
 * told so, and InitSdk returns the SDK's "device not supported" code.
 * Only the members the app calls.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {

    /** The SDK's result code for a device maker that has no OAID service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    /**
     * The log flag and the three isGet flags are ignored here, while the SDK uses them for logging
     * and to pick which identifiers to fetch.
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public boolean isLimited() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
