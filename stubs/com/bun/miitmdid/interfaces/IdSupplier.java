/*
 * Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid), which is not served here: what the
 * SDK hands back, whether the device supports OAID, whether the user limits it, and the OAID itself.
 * Only the members the app calls.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
