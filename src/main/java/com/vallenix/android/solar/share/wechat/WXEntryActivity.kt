/*
 * Receives WeChat's results for shares and routes each one to the ShareCallback that
 * ShareCallbackRegistry returns for the response's transaction. Every Intent that reaches onCreate
 * or onNewIntent is parsed by the IWXAPI, and the IWXAPI reports back through onResp. After
 * handling a response, the Activity finishes.
 */
package com.vallenix.android.solar.share.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import sharecallback.ShareError
import app.wechat.ShareCallbackRegistry
import app.wechat.WeChatApiFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        wxApi = WeChatApiFactory.createWeChatApi(this)
        // The !! cannot fail, because wxApi was assigned on the line above.
        wxApi!!.handleIntent(intent, this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so that later getIntent calls see this delivery rather than
        // the one from onCreate.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseRsp: BaseReq?) {
        // Requests from WeChat are not handled.
    }

    override fun onResp(baseResp: BaseResp?) {
        handleResponse(baseResp)
        finish()
    }

    companion object {
        fun handleCancel(resp: BaseResp?) {
            // If the registry returns no callback, nothing is called.
            ShareCallbackRegistry.getCallback(resp?.transaction)?.onCancel()
        }

        fun handleError(resp: BaseResp?) {
            ShareCallbackRegistry.getCallback(resp?.transaction)?.onError(ShareError(resp))
        }

        fun handleResponse(resp: BaseResp?) {
            // Only the OK, user-cancel and sent-failed codes reach a callback; any other code, or
            // a null response, triggers none.
            when (resp?.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    handleSuccess(resp)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    handleCancel(resp)
                }
                BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    handleError(resp)
                }
            }
        }

        fun handleSuccess(resp: BaseResp?) {
            ShareCallbackRegistry.getCallback(resp?.transaction)?.onSuccess()
        }
    }
}
