/*
 * A message bean made by Gson from the page's JSON answers through its trigger name. It builds a
 * call to window.<trigger>( "<Base64>" ) whose Base64 argument holds the JSON array [error, data],
 * and hands that call to a JsEvaluator. RecordingEvaluator runs each posted action straight away
 * and keeps every script, so the result can be read as soon as trigger returns.
 */
package com.vallenix.horizon.base.webapp

import android.util.Base64
import app.webconsole.JsEvaluator
import com.google.gson.Gson
import com.tencent.smtt.sdk.ValueCallback
import com.vallenix.horizon.webapp.jsbridge.GetDeviceInfoMessageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HorizonWebView bridge answers a page through the trigger name the page sent with its call. */
@RunWith(RobolectricTestRunner::class)
class HorizonJsBridgeBeanTest {

    private class RecordingEvaluator : JsEvaluator {
        val scripts = mutableListOf<String>()
        override fun post(action: Runnable): Boolean {
            action.run()
            return true
        }

        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            scripts += script
        }
    }

    private fun decodedArguments(script: String): String {
        // The Base64 text lies between the opening (" and the closing ") of the recorded call.
        val base64 = script.substringAfter("(\"").substringBefore("\")")
        return String(Base64.decode(base64, Base64.DEFAULT))
    }

    @Test
    fun triggerCallsThePageFunctionWithErrorAndData() {
        val bean = Gson().fromJson("{\"trigger\":\"app.onDevice\"}", GetDeviceInfoMessageBean::class.java)
        val page = RecordingEvaluator()

        // True means a script was sent; error 0 and the map become [0,{"os":"Android"}] once
        // decoded.
        assertTrue(bean.trigger(page, 0, mapOf("os" to "Android")))

        val script = page.scripts.single()
        assertTrue(script.startsWith("window.app.onDevice(\""))
        assertEquals("[0,{\"os\":\"Android\"}]", decodedArguments(script))
    }

    @Test
    fun triggerWithoutNameSendsNothing() {
        val bean = Gson().fromJson("{}", GetDeviceInfoMessageBean::class.java)
        val page = RecordingEvaluator()

        // Without a trigger name there is no function to call, so trigger reports false and no
        // script is recorded.
        assertFalse(bean.trigger(page, null))
        assertTrue(page.scripts.isEmpty())
    }
}
