/*
 * Each launch or new intent is handed to a newly created WeChat API, which calls back onReq or
 * onResp on this activity. Requests are ignored. onResp forwards the response to whatever handler
 * PaymentHelper holds, drops it when none is set, and then finishes.
 */
package com.vallenix.horizon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vallenix.payment.PaymentHelper;

import app.wechat.WeChatApiFactory;

/**
 * WeChat answers a payment here (the app's package + ".wxapi.WXPayEntryActivity", where WeChat looks
 * for it); the answer goes on to the payment's handler in PaymentHelper, and this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatApiFactory.Companion.createWeChatApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest answer, not the one that started
        // the activity.
        setIntent(intent);
        WeChatApiFactory.Companion.createWeChatApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        IWXAPIEventHandler handler = PaymentHelper.getWxHandler();
        if (handler != null) {
            handler.onResp(baseResp);
        }
        // Finishes whether or not a handler took the response, so this screen doesn't stay up
        // after the answer.
        finish();
    }
}
