/*
 * Stand-in for the MSA OAID SDK's result listener (com.bun.miitmdid), which is not served here.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
