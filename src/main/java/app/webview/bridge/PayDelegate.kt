/*
 * Starts Alipay and WeChat payments for a web app and reports the outcome either through a
 * JsBridgeBean's trigger with a numeric code or by running a "javascript:" callback built from a
 * name. For Alipay, the prepay string goes to a blocking PayTask on a new thread, and the result
 * map is posted to PayResultHandler, which maps the status on the handler's thread. For WeChat, a
 * PayReq is built, the app is checked, and this object is registered as the WeChat handler until
 * onResp reports and clears it. The callback name and bean wait in fields between request and
 * response, so a second call before the response overwrites them.
 */
package app.webview.bridge

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import app.bridge.PayBridge
import app.json2.JsonConverter
import app.log2.AppLog
import app.thread.NamedThread
import lb.KeyValidator
import webapp.WebApp
import com.alipay.sdk.app.PayTask
import com.vallenix.payment.PaymentHelper
import com.vallenix.payment.PaymentResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bramenia.android.common.webview.base.JsBridgeBean
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class PayDelegate(private val webApp: WebApp) : PayBridge, IWXAPIEventHandler {
    /**
     * Handler() binds to the constructing thread's Looper, so the delegate must be created on a
     * thread that has one.
     */
    private val payResultHandler = PayResultHandler(webApp)
    /**
     * Set only by payByWechat, and read by onResp and by startAlipayPay.
     */
    private var callbackName = ""
    private var bridgeBean: JsBridgeBean? = null

    override fun payByAlipay(payment: String, callback: String, bean: JsBridgeBean?) {
        try {
            // Input that is not JSON, or that lacks alipay_prepay, throws here and is logged by
            // the catch.
            val jsonObject = JSONObject(payment)
            val prepay = jsonObject.getString("alipay_prepay")
            // payV2 blocks until the payment flow ends, so it runs on its own thread; the result
            // returns through payResultHandler.
            NamedThread.setThreadName(
                NamedThread(Runnable { startAlipayPay(this, prepay, bean) }, "\u200bcom.bramenia.android.vgo.commonwebapi.webapi.WebAppPayDelegateImpl"),
                "\u200bcom.bramenia.android.vgo.commonwebapi.webapi.WebAppPayDelegateImpl"
            ).start()
        } catch (e: Exception) {
            AppLog.errorThrowable(this, e)
            PaymentResult(400, "alipay")
        }
    }

    override fun payByWechat(payment: String, callback: String, bean: JsBridgeBean?) {
        // A local copy is used for the early-failure callbacks below.
        val wechatResultCallbackName = callback
        callbackName = callback
        bridgeBean = bean
        try {
            val root = JSONObject(payment)
            val req = PayReq()
            req.appId = root.getString("appid")
            req.partnerId = root.getString("partnerid")
            req.prepayId = root.getString("prepayid")
            req.nonceStr = root.getString("noncestr")
            req.timeStamp = root.getString("timestamp")
            req.packageValue = root.getString("package")
            // Each getString throws JSONException for a missing key, which lands in the catch.
            req.sign = root.getString("sign")

            val api = WXAPIFactory.createWXAPI(webApp.activity, req.appId)
            // If WeChat is not installed, the bean gets 1303; without a bean, the callback runs
            // with no arguments.
            if (!api.isWXAppInstalled) {
                if (bean != null) {
                    bean.trigger(webApp, 1303)
                } else {
                    webApp.runJavascript(CallbackScriptBuilder.buildCallbackScript(wechatResultCallbackName))
                }
                return
            }

            // If wxAppSupportAPI is below this threshold, 1304 is reported the same way.
            if (api.wxAppSupportAPI < 570425345) {
                if (bean != null) {
                    bean.trigger(webApp, 1304)
                } else {
                    webApp.runJavascript(CallbackScriptBuilder.buildCallbackScript(wechatResultCallbackName))
                }
                return
            }

            // This delegate is registered with PaymentHelper before sending so the response
            // reaches onResp, which unregisters it.
            api.registerApp(req.appId)
            PaymentHelper.setWxHandler(this)
            api.sendReq(req)
        } catch (e: Exception) {
            AppLog.debugThrowable(this, e)
            PaymentResult(600, "wx start failed")
        }
    }

    override fun onReq(baseReq: BaseReq) {
        AppLog.debug(webApp.activity.javaClass, "weixin req $baseReq")
    }

    /**
     * Maps errCode: a user cancel gives 1302, ERR_OK triggers with null, and anything else gives
     * 1301. Without a bean, every case runs the same argument-less callback.
     */
    override fun onResp(baseResp: BaseResp) {
        // Copied to a local so that a single null check covers every branch.
        val bean = bridgeBean
        if (bean != null) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    if (bean != null) {
                        bean.trigger(webApp, 1302)
                    }
                }
                BaseResp.ErrCode.ERR_OK -> {
                    if (bean != null) {
                        bean.trigger(webApp, null)
                    }
                }
                else -> {
                    if (bean != null) {
                        bean.trigger(webApp, 1301)
                    }
                }
            }
        } else {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    webApp.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                }
                BaseResp.ErrCode.ERR_OK -> {
                    webApp.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                }
                else -> {
                    webApp.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                }
            }
        }
        // Cleared after every response, whatever its code.
        PaymentHelper.setWxHandler(null)
    }

    /**
     * Builds a "javascript:" call of a page callback with its arguments as Base64-encoded JSON.
     */
    internal class CallbackScriptBuilder {

        companion object {
            /**
             * The arguments are serialized to JSON, Base64-encoded and passed as one quoted
             * string. For example, a JSON text of [] becomes W10=, giving
             * javascript:onPay('W10=').
             */
            fun buildCallbackScript(method: String, vararg args: Any?): String {
                return ecodeCallback(method, *args)
            }

            private fun ecodeCallback(method: String, vararg args: Any?): String {
                // When KeyValidator.isEmpty accepts the method name, an empty string is returned
                // instead of a script.
                if (KeyValidator.isEmpty(method)) {
                    return ""
                }
                // A null JSON result is encoded as an empty string.
                val res = JsonConverter.toJson(args, args.javaClass).orEmpty()
                val encode = Base64.encodeToString(res.toByteArray(), Base64.DEFAULT)
                // Base64.DEFAULT inserts line breaks, which would split the quoted JavaScript
                // string, so they are removed.
                val removeBr = encode.replace("\n", "")
                return "javascript:$method('$removeBr')"
            }
        }
    }


    /**
     * Holds the WebApp weakly, so a pending message does not keep it alive. A pay result that
     * arrives after the WebApp is collected is dropped. startAlipayPay sets callbackName and
     * bridgeBean just before posting.
     */
    private class PayResultHandler(webApp: WebApp) : Handler() {
        private val webAppRef: WeakReference<WebApp>
        var callbackName: String = ""
        var bridgeBean: JsBridgeBean? = null
        private fun getWebApp(): WebApp? {
            return if (webAppRef.get() != null) webAppRef.get() else null
        }
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Matches the msg.what of 1 set in startAlipayPay.
                SDK_PAY_FLAG -> {
                    if (getWebApp() == null) {
                        return
                    }
                    //支付宝支付结果返回
                    @Suppress("UNCHECKED_CAST")
                    val result = msg.obj as Map<String, String>
                    // payV2 returns a map whose values are read here as strings.
                    val resultInfo = result["result"] as String?
                    val resultStatus = result["resultStatus"] as String?
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppLog.info(javaClass.name, "支付宝支付成功")
                        if (bridgeBean != null) {
                            if (bridgeBean != null) {
                                bridgeBean!!.trigger(getWebApp()!!, null)
                            }
                        } else {
                            getWebApp()!!.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (bridgeBean != null) {
                            if (bridgeBean != null) {
                                bridgeBean!!.trigger(getWebApp()!!, 1302)
                            }
                        } else {
                            getWebApp()!!.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付结果确认中
                        if (bridgeBean != null) {
                            if (bridgeBean != null) {
                                // Only this status passes a message along with its code.
                                bridgeBean!!.trigger(getWebApp()!!, 1300, "支付结果确认中")
                            }
                        } else {
                            getWebApp()!!.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                        }
                    } else {
                        //其他值判断为支付失败
                        AppLog.error(javaClass.name, "")
                        // Without a bean, every status runs the same argument-less callback.
                        if (bridgeBean != null) {
                            if (bridgeBean != null) {
                                bridgeBean!!.trigger(getWebApp()!!, 1301)
                            }
                        } else {
                            getWebApp()!!.runJavascript(CallbackScriptBuilder.buildCallbackScript(callbackName))
                        }
                    }
                }
                // This message type only logs its payload.
                SDK_CHECK_FLAG ->
                    AppLog.info(javaClass.name, "检查结果为：" + msg.obj)
            }
        }
        companion object {
            const val SDK_PAY_FLAG = 1
            const val SDK_CHECK_FLAG = 2
        }

        init {
            webAppRef = WeakReference(webApp)
        }
    }

    companion object {
        /**
         * Runs on the worker thread started by payByAlipay.
         */
        private fun startAlipayPay(delegate: PayDelegate, prepay: String, bean: JsBridgeBean?) {
            AppLog.debug(delegate.webApp.activity.javaClass, "call alipay with : $prepay")
            val alipay = PayTask(delegate.webApp.activity)
            val result: Map<*, *> = alipay.payV2(prepay, true)
            AppLog.debug(delegate.webApp.activity.javaClass, "result = $result")
            val msg = Message()
            msg.what = 1
            msg.obj = result
            // The handler fields are written right before sendMessage, so handleMessage reads them
            // along with this result.
            delegate.payResultHandler.callbackName = delegate.callbackName
            delegate.payResultHandler.bridgeBean = bean
            delegate.payResultHandler.sendMessage(msg)
        }
    }
}
