/*
 * Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay), which is not served here. A payment
 * request. Only the members the app calls.
 */
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    @Override
    public boolean checkParams() {
        return super.checkParams() && notEmpty(tokenId) && notEmpty(nonce) && timeStamp > 0
                && notEmpty(bargainorId) && notEmpty(sig) && notEmpty(sigType);
    }
}
