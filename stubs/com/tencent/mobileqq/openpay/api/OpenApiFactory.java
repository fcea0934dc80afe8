/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay), which is not served here. QQ wallet
 * is a billing service and is not rebuilt: the handle looks for mobile QQ through the package
 * manager, as the SDK does, and hands no payment on, so nothing is ever paid. Only the members the
 * app calls.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public final class OpenApiFactory {

    private static final String MOBILE_QQ = "com.tencent.mobileqq";

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(final Context context, final String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(MOBILE_QQ, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return isMobileQQInstalled();
            }

            @Override
            public boolean execApi(BaseApi api) {
                return false;
            }
        };
    }
}
