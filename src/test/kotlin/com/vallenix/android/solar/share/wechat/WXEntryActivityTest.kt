/*
 * Checks that WeChat share answers reach the callbacks registered in ShareCallbackRegistry under
 * their transaction ids. events records what each callback received: "success", "cancel" or the
 * error's cause. The first test goes through WXEntryActivity.onResp, which must run the callback
 * and finish the activity, and shows that a callback is used only once. The second calls
 * handleResponse directly and shows that cancel and send failure reach their callbacks while an
 * auth-denied code reaches none.
 */
package com.vallenix.android.solar.share.wechat

import app.wechat.ShareCallbackRegistry
import app.wechat.WeChatShareConfig
import app.wechat.WeChatShareConfigProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sharecallback.ShareCallback
import sharecallback.ShareError

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private val events = ArrayList<Any>()

    /**
     * Registers a callback under the transaction id. onError records the cause, which the failure
     * test compares by identity with the response it sent.
     */
    private fun register(transaction: String) = ShareCallbackRegistry.register(transaction, object : ShareCallback {
        override fun onSuccess() { events += "success" }
        override fun onCancel() { events += "cancel" }
        // The !! makes a null cause throw instead of being recorded.
        override fun onError(error: ShareError) { events += error.cause!! }
    })

    private fun resp(transaction: String, code: Int) = SendMessageToWX.Resp().apply {
        this.transaction = transaction
        errCode = code
    }

    @Before
    fun configure() {
        // A share config with an app id is set before the activity is built.
        WeChatShareConfigProvider.weChatShareConfig = WeChatShareConfig("wx-test")
    }

    @Test
    fun wechatAnswerReachesTheShareCallbackAndClosesTheEntry() {
        register("t1")
        // Only create() is run, because onResp is then called directly.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(resp("t1", BaseResp.ErrCode.ERR_OK))
        assertEquals(listOf("success"), events)
        assertTrue(activity.isFinishing)
        // Answered once: a repeated answer finds no callback.
        WXEntryActivity.handleResponse(resp("t1", BaseResp.ErrCode.ERR_OK))
        assertEquals(listOf("success"), events)
    }

    @Test
    fun cancelAndSendFailureReachTheirCallbacksOtherCodesNone() {
        // Three ids, one for each response below, so each answer can reach only its own callback.
        register("cancel"); register("failed"); register("denied")
        WXEntryActivity.handleResponse(resp("cancel", BaseResp.ErrCode.ERR_USER_CANCEL))
        val failed = resp("failed", BaseResp.ErrCode.ERR_SENT_FAILED)
        WXEntryActivity.handleResponse(failed)
        WXEntryActivity.handleResponse(resp("denied", BaseResp.ErrCode.ERR_AUTH_DENIED))
        // Only two events, because ERR_AUTH_DENIED reaches no callback.
        assertEquals(2, events.size)
        assertEquals("cancel", events[0])
        // The error's cause is the same response object that was passed to handleResponse.
        assertSame(failed, events[1])
    }
}
