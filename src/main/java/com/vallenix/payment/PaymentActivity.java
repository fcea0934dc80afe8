/*
 * Runs one payment through Alipay (two request styles), WeChat Pay or QQ Wallet and reports the
 * outcome to its caller as an activity result. onCreate reads a channel name and a JSON parameter
 * string from the launching intent and dispatches to one start method. Outcomes are reported
 * through finishWithResult, which uses the PaymentResult code as the activity result code and
 * attaches the object under the "PaymentResult" extra. Alipay calls run on a worker thread and
 * come back through messageHandler. WeChat and QQ results arrive through onResp and
 * onOpenResponse, after this activity has registered itself in PaymentHelper's static slots.
 */
package com.vallenix.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import paykit.AlipayResult;
import com.vallenix.horizon.R;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import threading.NamedThread;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PaymentActivity extends Activity implements IWXAPIEventHandler, IOpenApiListener {

    /**
     * The handler is created while the activity is constructed, so it is bound to the main
     * thread's looper. The Alipay workers post their results here, which moves result handling and
     * finishing back onto the main thread.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Legacy string result: AlipayResult extracts the status, and the raw result
                // string itself becomes the PaymentResult message.
                case 1:
                    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                    String resultStatus = alipayResult.getResultStatus();
                    handleAlipayResult(resultStatus, msg);
                    break;

                case 0:
                    String result = "检查结果为：" + msg.obj;
                    break;

                // payV2 result: the status is read straight from the map's resultStatus key, and
                // the map's toString becomes the message.
                case 2:
                    Map<String, String> resultV2 = (Map<String, String>) msg.obj;
                    handleAlipayResult(resultV2.get("resultStatus"), msg);
                    break;
            }
        }
    };

    public final void logInfo(String msg) {
    }

    /**
     * Turns the JSON object into the order string passed to PayTask.pay. Keys are sorted
     * alphabetically and each is written as key="value", joined by &, with only the sign value
     * URL-encoded. For example, {"b":"2","a":"1","sign":"x y"} becomes a="1"&b="2"&sign="x+y". A
     * JSON parse failure finishes with 400 and the message "alipay".
     */
    public final void startAlipay(String jsonString) {

        try {
            List<String> keys = new ArrayList<>();
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            // Sorting makes the key order independent of the iteration order of JSONObject.keys.
            Collections.sort(keys);
            StringBuilder sb = new StringBuilder();
            for (String k : keys) {
                sb.append(k).append("=\"");
                if (TextUtils.equals(k, "sign")) {
                    sb.append(URLEncoder.encode(json.get(k).toString()));
                } else {
                    sb.append(json.get(k));
                }

                sb.append("\"").append("&");
            }

            // Drops the trailing &. An empty JSON object leaves the builder empty, and the guard
            // then avoids deleting at index -1.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            final String orderParam = sb.toString();

            // pay returns its result directly, so the call waits for the payment to end. Running
            // it on a worker thread keeps the main thread free, and the result is handed back as a
            // what=1 message.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    logInfo("call alipay with : " + orderParam);
                    String result = new PayTask(PaymentActivity.this).pay(orderParam, true);
                    logInfo("result = " + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    messageHandler.sendMessage(msg);
                }
            };

            Thread payThread = NamedThread.rename(
                    new NamedThread(payRunnable, "\u200bcom.vallenix.payment.PaymentActivity"),
                    "\u200bcom.vallenix.payment.PaymentActivity");
            payThread.start();
        } catch (Exception e) {
            finishWithResult(new PaymentResult(400, "alipay"));
        }
    }

    /**
     * Passes the JSON string unchanged as payV2's order info. Nothing is parsed here, so the catch
     * only covers failures in creating or starting the worker, which are reported as 400
     * "alipayV2".
     */
    public final void startAlipayV2(String jsonString) {

        try {
            final String payInfo = jsonString;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    logInfo("call alipayV2 with : " + payInfo);
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PaymentActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    logInfo("result = " + result);

                    Message msg = new Message();
                    // what=2 tells messageHandler that obj is the map returned by payV2, not a raw
                    // string.
                    msg.what = 2;
                    msg.obj = result;
                    messageHandler.sendMessage(msg);
                }
            };
            Thread payThread = NamedThread.rename(
                    new NamedThread(payRunnable, "\u200bcom.vallenix.payment.PaymentActivity"),
                    "\u200bcom.vallenix.payment.PaymentActivity");
            payThread.start();
        } catch (Exception e) {
            finishWithResult(new PaymentResult(400, "alipayV2"));
        }
    }

    /**
     * Maps the Alipay resultStatus to a PaymentResult code: 9000 gives 200, 6001 gives 201, 8000
     * gives 202 after a long toast, and any other value, including null, gives 400. Every branch
     * uses msg.obj's toString as the message.
     */
    public final void handleAlipayResult(String resultStatus, Message msg) {
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            this.finishWithResult(
                new PaymentResult(200, msg.obj.toString()));
        } else {

            if (TextUtils.equals(resultStatus, "6001")) {
                finishWithResult(
                    new PaymentResult(201, msg.obj.toString()));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();
                finishWithResult(
                    new PaymentResult(202, msg.obj.toString()));
            } else {
                // 其他支付错误状态码
                Log.e(getClass().getName(), "支付失败");
                finishWithResult(
                    new PaymentResult(400, msg.obj.toString()));
            }
        }
    }

    /**
     * 启动微信支付
     */
    public final void startWechatPay(String paramsJsonString) {

        // Each PayReq field is copied from a lowercase JSON key. A missing key makes getString
        // throw and lands in the catch, which clears the WeChat handler and finishes with 600 "wx
        // start failed".
        try {
            JSONObject json = new JSONObject(paramsJsonString);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");

            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");

            // If WeChat is not installed, the activity finishes at once with 302 and the localized
            // not-installed message, and no handler is registered.
            IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
            if (!api.isWXAppInstalled()) {
                finishWithResult(
                    new PaymentResult(302, getString(R.string.tutor_wx_not_installed)));
            } else {
                api.registerApp(req.appId);
                // The handler is stored before sendReq, so code reading PaymentHelper.getWxHandler
                // when the response comes back finds this activity. onResp clears it again.
                PaymentHelper.setWxHandler(this);
                api.sendReq(req);
            }
        } catch (Exception e) {
            PaymentHelper.setWxHandler(null);
            finishWithResult(new PaymentResult(600, "wx start failed"));
        }

    }

    /**
     * 启动QQ钱包支付
     */
    public final void startQqPay(String paramsJsonString) {

        // Builds the QQ Wallet PayApi from camel-case JSON keys. bargainorId fills both
        // serialNumber and bargainorId, and timestamp must be numeric because it is read with
        // getInt. A missing or mistyped key goes to the catch, which clears the listener and
        // finishes with 600 "qq start failed".
        try {
            JSONObject json = new JSONObject(paramsJsonString);
            PayApi api = new PayApi();
            api.appId = json.getString("appId");
            api.serialNumber = json.getString("bargainorId");
            // The callback scheme is "qwallet" followed by the app id, so app id 100 gives
            // "qwallet100".
            api.callbackScheme = "qwallet" + json.getString("appId");

            api.tokenId = json.getString("tokenId");
            api.pubAcc = json.getString("pubAcc");
            api.pubAccHint = json.getString("pubAccHint");

            api.nonce = json.getString("nonce");
            api.timeStamp = json.getInt("timestamp");
            api.bargainorId = json.getString("bargainorId");
            api.sig = json.getString("sig");
            api.sigType = json.getString("sigType");

            IOpenApi qqapi = OpenApiFactory.getInstance(this, api.appId);
            // The checks run in this order: invalid params, QQ not installed, then QQ lacking the
            // "pay" API. Each failure finishes with 301 and its own localized message.
            if (!api.checkParams()) {
                finishWithResult(
                    new PaymentResult(301, getString(R.string.tutor_qq_pay_failed)));
            } else if (!qqapi.isMobileQQInstalled()) {
                finishWithResult(
                    new PaymentResult(301, getString(R.string.tutor_qq_not_installed)));
            } else if (!qqapi.isMobileQQSupportApi("pay")) {
                finishWithResult(
                    new PaymentResult(301,
                        getString(R.string.tutor_qq_wallet_not_support_to_pay)));
            } else {
                // The listener is registered just before execApi, so PaymentHelper can hand the
                // response to onOpenResponse. onOpenResponse clears it afterwards.
                PaymentHelper.setQqListener(this);
                qqapi.execApi(api);
            }
        } catch (Exception e) {
            PaymentHelper.setQqListener(null);
            finishWithResult(new PaymentResult(600, "qq start failed"));
        }

    }

    /**
     * The PaymentResult code doubles as the setResult code, so the launching activity receives,
     * for example, 200 or 201 as resultCode, alongside the full object in the "PaymentResult"
     * extra.
     */
    public final void finishWithResult(PaymentResult result) {
        // 结束支付页面
        Intent intent = new Intent();
        intent.putExtra("PaymentResult", result);
        setResult(result.code, intent);
        this.finish();
    }

    /**
     * Any activity result delivered here ends the payment. RESULT_CANCELED (0) maps to 201, the
     * same code used for Alipay 6001 and WeChat -2. Every other result code maps to 600. Both
     * carry the message "onActivityResult".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            this.finishWithResult(
                new PaymentResult(201, "onActivityResult"));
        } else {
            this.finishWithResult(new PaymentResult(600, "onActivityResult"));
        }
    }

    /**
     * The portrait lock is set before super.onCreate and is skipped only on API level 26 (Android
     * O).
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without an intent the activity simply finishes and sets no result.
        if (intent == null) {
            finish();
            return;
        }

        // The channel arrives under the PaymentChannel class name as the extra key. of turns a
        // missing or unrecognized value into unknown, which reaches the default branch, so
        // "WeiXin" finishes with 400 "Unsupport payment channel".
        String channelString =
            intent.getStringExtra(PaymentHelper.PaymentChannel.class.getName());
        PaymentHelper.PaymentChannel channel = PaymentHelper.PaymentChannel.of(channelString);
        String paymentJsonString = intent.getStringExtra("parameters_json");

        // Empty or missing parameters are rejected with 400 before the channel is looked at.
        if (TextUtils.isEmpty(paymentJsonString)) {
            this.finishWithResult(new PaymentResult(400, "empty parameters"));
            return;
        }

        switch (channel) {
            case alipay:
                this.startAlipay(paymentJsonString);
                break;
            case alipayV2:
                this.startAlipayV2(paymentJsonString);
                break;
            case weixin:
                this.startWechatPay(paymentJsonString);
                break;
            case qqwallet:
                this.startQqPay(paymentJsonString);
                break;
            default:
                this.finishWithResult(
                    new PaymentResult(400, "Unsupport payment channel"));
                break;
        }

        // A tap anywhere on the content root ends the payment with 600 "onActivityResult",
        // whatever the payment's state. The listener is installed after dispatch, and only when
        // the content root exists.
        View rootView = findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(
                    new PaymentResult(600, "onActivityResult"));
            }
        });
    }

    // 微信支付接口回调
    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq baseReq)
    {

        // Requests from WeChat are only passed to logInfo and do not finish the activity.
        this.logInfo("weixin req " + baseReq);
    }

    // 微信支付接口回调
    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp baseResp)
    {

        this.logInfo("onPayFinish, errCode = " + baseResp.errCode);

        // errCode 0 maps to 200 with an empty message and -2 maps to 201. Any other code maps to
        // 600 and carries the code, so -1 gives "wx err code -1".
        switch (baseResp.errCode)
        {
            case 0:
            {
                this.finishWithResult(new PaymentResult(200, ""));
                break;
            }
            case -2:
            {
                this.finishWithResult(new PaymentResult(201, "wx user cancel"));
                break;
            }
            default:
            {
               this.finishWithResult(
                    new PaymentResult(600, "wx err code " + baseResp.errCode));
                break;
            }
        }
        // Cleared after finishing, so PaymentHelper stops returning this activity for later WeChat
        // events.
        PaymentHelper.setWxHandler(null);
    }

    // 腾讯QQ钱包支付回调
    @Override
    public void onOpenResponse(com.tencent.mobileqq.openpay.data.base.BaseResponse baseResponse) {

        // Only a non-null PayResponse that reports success yields 200. Anything else, including
        // null or another response type, yields 503 with the QQ pay-failed message.
        if (baseResponse != null && baseResponse instanceof PayResponse && baseResponse.isSuccess()) {
            this.finishWithResult(new PaymentResult(200, ""));
        } else {
            this.finishWithResult(
                new PaymentResult(503,
                    getString(R.string.tutor_qq_pay_failed)));
        }
        // Cleared after reporting, as on the WeChat path, so PaymentHelper no longer returns this
        // activity.
        PaymentHelper.setQqListener(null);
    }
}
