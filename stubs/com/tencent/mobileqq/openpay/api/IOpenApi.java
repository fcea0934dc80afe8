/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay), which is not served here. The API
 * handle that checks for mobile QQ and hands a payment to it. Only the members the app calls.
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String apiName);

    boolean execApi(BaseApi api);
}
