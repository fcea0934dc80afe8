/*
 * Starts PaymentActivity with a channel name and a parameter string, waits for it to finish, and
 * reads the PaymentResult it returned. pay stores the channel under the PaymentChannel class name
 * and the parameters under "parameters_json". resultOf also checks that the activity's result code
 * equals the code inside the PaymentResult. PayTask.setResultStatus sets the Alipay answer; it is
 * reset after each test so one test's status cannot reach the next.
 */
package com.vallenix.payment

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @After
    fun resetAlipay() = PayTask.setResultStatus(null)

    /**
     * Only create() is run; the loop then idles the main looper every 10 ms for up to 5 s until
     * the activity is finishing, and fails if it never does.
     */
    private fun pay(channel: String, json: String?): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra(PaymentHelper.PaymentChannel::class.java.name, channel)
            .putExtra("parameters_json", json)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).create().get()
        // Alipay answers on its own thread and posts back to the main looper.
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
        return activity
    }

    private fun resultOf(activity: Activity): PaymentResult {
        val shadow = shadowOf(activity)
        // The result travels as a Serializable extra named "PaymentResult"; a missing extra fails
        // at this cast.
        val result = shadow.resultIntent.getSerializableExtra("PaymentResult") as PaymentResult
        assertEquals(result.code, shadow.resultCode)
        return result
    }

    @Test
    fun alipayOrderIsAnsweredUnpaidByDefault() {
        // With no status set, the message carries resultStatus={6001} and the code is 201.
        val result = resultOf(pay("alipay", """{"partner":"p","sign":"a b"}"""))
        assertEquals(201, result.code)
        assertTrue(result.message.contains("resultStatus={6001}"))
    }

    @Test
    fun alipayV2StatusesMapToResultCodes() {
        // Each status is set before its own payment: 9000 gives 200, 8000 gives 202 and 4000 gives
        // 400.
        PayTask.setResultStatus("9000")
        assertEquals(200, resultOf(pay("alipayV2", "app_id=1&sign=x")).code)
        PayTask.setResultStatus("8000")
        assertEquals(202, resultOf(pay("alipayV2", "app_id=1&sign=x")).code)
        PayTask.setResultStatus("4000")
        assertEquals(400, resultOf(pay("alipayV2", "app_id=1&sign=x")).code)
    }

    @Test
    fun wechatPayWithoutWechatInstalledReports302() {
        val json = """{"appid":"wx1","partnerid":"p","prepayid":"pp","noncestr":"n","timestamp":"1","package":"Sign=WXPay","sign":"s"}"""
        // A complete parameter set gives 302, while a set with only appid gives 600.
        assertEquals(302, resultOf(pay("weixin", json)).code)
        assertEquals(600, resultOf(pay("weixin", """{"appid":"wx1"}""")).code)
    }

    @Test
    fun qqWalletChecksParametersThenMobileQq() {
        val complete = """{"appId":"1","bargainorId":"b","tokenId":"t","pubAcc":"","pubAccHint":"",
            "nonce":"n","timestamp":5,"sig":"s","sigType":"HMAC-SHA1"}"""
        val qqMissing = resultOf(pay("qqwallet", complete))
        assertEquals(301, qqMissing.code)
        assertEquals("Qq not installed", qqMissing.message)
        // Emptying only the nonce changes the message from "Qq not installed" to "Qq pay failed".
        assertEquals("Qq pay failed", resultOf(pay("qqwallet", complete.replace("\"nonce\":\"n\"", "\"nonce\":\"\""))).message)
    }

    @Test
    fun emptyParametersAndUnknownChannelFail() {
        // A null parameter string and an unknown channel each finish with their own message.
        assertEquals("empty parameters", resultOf(pay("weixin", null)).message)
        assertEquals("Unsupport payment channel", resultOf(pay("paypal", "{}")).message)
    }
}
