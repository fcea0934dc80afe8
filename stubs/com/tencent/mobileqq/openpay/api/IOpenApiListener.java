/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay), which is not served here. The
 * listener that receives a payment's response. Only the members the app calls.
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
