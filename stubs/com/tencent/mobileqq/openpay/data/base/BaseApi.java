/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay), which is not served here. The base
 * of a request handed to mobile QQ. Only the members the app calls.
 */
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;

    /** True when every field the request needs is set. */
    public boolean checkParams() {
        return notEmpty(appId) && notEmpty(serialNumber) && notEmpty(callbackScheme);
    }

    protected static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
