/*
 * Attaches CommonWebViewBridge to a WebActivity's WebApp with stub delegates, then plays the
 * page's part. call encodes a message and invokes one method of the registered CommonWebView
 * interface. answer decodes the last javascript URL to see what the named trigger received. The
 * login flag and the shares list let tests change and watch what the bridge passes to its
 * delegates. Setup points CLogger at QuietLogger and tearDown restores the service names.
 */
package app.webview.bridge

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import app.bridge.AppBridgeDelegates
import app.bridge.ImageCache
import app.bridge.MediaPickerBridge
import app.bridge.PermissionChecker
import app.bridge.PermissionRequester
import app.bridge.ShareBridge
import app.bridge.UserSession
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import com.bramenia.android.common.webview.CommonWebViewInterface
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.LoginRequestBean
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.bramenia.android.vgo.commonwebapi.webapi.helper.ResultCallback
import com.bramenia.android.vgo.commonwebapi.webapi.helper.UserType
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.R
import com.vallenix.horizon.activity.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import webapp.WebApp
import java.io.File

/**
 * The page's side of window.CommonWebView: each call is base64 of {"arguments":[{...}],"callback":"..."},
 * and a handler answers through the "trigger" function the page names, with base64 of [error, data...].
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewBridgeTest {

    /**
     * Every bean a share method received, in call order. The share test expects exactly one.
     */
    private val shares = mutableListOf<Any>()
    /**
     * isUserLogin reads this on every call, so a test can flip it between two getUserInfo calls.
     */
    private var loggedIn = false

    /**
     * A fixed user of type STUDENT with id 42, the values the user info test reads back. Login and
     * authorization do nothing.
     */
    private val user = object : UserSession {
        override fun isInitialized() = true
        override fun isUserLogin() = loggedIn
        override fun isUserTrial() = false
        override fun getUserType() = UserType.STUDENT
        override fun startAuthorization(activity: Activity, params: Map<*, *>) {}
        override fun getUserSign() = "sign"
        override fun getUserToken() = "token"
        override fun getDeviceToken() = "device"
        override fun login(activity: Activity, loginRequestBean: LoginRequestBean, resultCallback: ResultCallback) {}
        override fun getPlatformId() = 1
        override fun getUserAvatarUrl() = ""
        override fun getUserNickName() = "Ann"
        override fun getYtkUserId() = 42
    }

    private val delegates = AppBridgeDelegates(
        object : PermissionChecker {
            // canOpen and open both return false, so this checker never reports a schema as
            // openable.
            override fun canOpen(schemas: List<*>) = false
            override fun open(activity: Activity, schemas: List<*>) = false
        },
        user,
        object : ShareBridge {
            override fun doShareAsImage(webApp: WebApp, doShareAsImageBean: DoShareAsImageBean) { shares += doShareAsImageBean }
            override fun doShareAsFile(webApp: WebApp, doShareAsFileBean: DoShareAsFileBean) { shares += doShareAsFileBean }
            override fun showShareWindow(webApp: WebApp, showShareWindowBean: ShowShareWindowBean) { shares += showShareWindowBean }
            override fun doShare(webApp: WebApp, doShareBean: DoShareBean) { shares += doShareBean }
            override fun shareAsImage(webApp: WebApp, shareAsImageBean: ShareAsImageBean) { shares += shareAsImageBean }
        },
        object : PermissionRequester {
            override fun showPermissionDenied(activity: Activity, deniedList: List<*>) {}
            // Requesting permissions throws UnsupportedOperationException, so any path that asks
            // for a permission ends in that exception.
            override fun requestPermissions(activity: Activity, permissions: Array<String>) =
                throw UnsupportedOperationException()
        },
        object : MediaPickerBridge {
            // The media stubs return null image paths and an empty cache path, and do nothing when
            // asked to pick, upload, download or preview.
            override fun getImagePath(intent: Intent?) = null
            override fun getImagePaths(intent: Intent?) = null
            override fun getCachePath() = ""
            override fun openCamera(activity: Activity, requestCode: Int) {}
            override fun openGallery(activity: Activity, maxCount: Int, requestCode: Int) {}
            override fun uploadImage(cachePath: String, activity: Activity, file: File, showLoading: Boolean,
                                      onSuccess: Function1<Any?, Any?>, onFail: Function1<Any?, Any?>) {}
            override fun downloadBitmapFile(activity: Activity, imageUrl: String, onSuccess: Function1<Any?, Any?>, onFail: Function0<Any?>) {}
            override fun previewImage(activity: Activity, previewImageBean: PreviewImageBean) {}
        },
        object : ImageCache {
            // The cache file is the URL itself taken as a path. Saving a bitmap does nothing.
            override fun getCacheFile(url: String) = File(url)
            override fun saveBitmap(url: String, bitmap: Bitmap) {}
        },
    )

    /**
     * Kept as a controller so the visibility test can later pause, stop and start the activity.
     */
    private lateinit var screen: org.robolectric.android.controller.ActivityController<WebActivity>
    private lateinit var activity: WebActivity
    private lateinit var page: CommonWebViewInterface

    private lateinit var savedNames: Map<String, String>

    @After
    fun tearDown() {
        // Puts back the names saved in setUp, then drops the CLogger instance so the next test
        // builds one from them.
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
    }

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The copy is taken before the CLogger name is replaced, so tearDown can restore it.
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        WebAppConfigHolder.setWebAppConfig(TestWebAppConfig().config)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "file:///android_asset/a.html")
        screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup()
        activity = screen.get()
        // As the web config's page-load callback adds it.
        activity.webApp.addWebAppApi(CommonWebViewBridge(activity.webApp, delegates))
        // addWebAppApi registered the interface on the inner WebView. Fetching it from the shadow
        // lets tests call it as the page would.
        page = shadowOf(innerView()).getJavascriptInterface("CommonWebView") as CommonWebViewInterface
    }

    private fun innerView() = activity.webApp.view as android.webkit.WebView

    /**
     * Wraps the one argument in the arguments array, or leaves the array empty for null. The
     * message is encoded with NO_WRAP so no line breaks reach the bridge. It then calls the chosen
     * interface method and idles the main looper so posted handler work runs before any assert.
     */
    private fun call(argument: JSONObject?, send: CommonWebViewInterface.(String) -> Unit) {
        val message = JSONObject().put("arguments", JSONArray().apply { if (argument != null) put(argument) })
        page.send(Base64.encodeToString(message.toString().toByteArray(), Base64.NO_WRAP))
        ShadowLooper.idleMainLooper()
    }

    /** The arguments of the last page function called, as the page decodes them. */
    private fun answer(function: String): JSONArray? {
        // No loaded URL, or one aimed at another function, means no answer.
        val url = shadowOf(innerView()).lastLoadedUrl ?: return null
        val prefix = "javascript:window[\"$function\"](\""
        if (!url.startsWith(prefix)) return null
        val encoded = url.removePrefix(prefix).removeSuffix("\")")
        // The decoded text is the argument array, for example [null] on success or [901] for a
        // logged-out user.
        return JSONArray(String(Base64.decode(encoded, Base64.DEFAULT)))
    }

    @Test
    fun copyToClipboardReachesItsHandlerAndCallsThePageBack() {
        // The copied text is read back from the system clipboard service, and the page then hears
        // [null].
        call(JSONObject().put("text", "hello").put("trigger", "onCopied")) { copyToClipboard(it) }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("[null]", answer("onCopied").toString())
    }

    @Test
    fun setTitleShowsOnTheTitleBar() {
        // There is no trigger, so only the title bar's text view is checked.
        call(JSONObject().put("title", "Homework")) { setTitle(it) }
        assertEquals("Homework", activity.findViewById<android.widget.TextView>(R.id.text_title).text.toString())
    }

    @Test
    fun userInfoAnswersNotLoggedInOrTheUser() {
        // Logged out, the first argument is the error code 901.
        call(JSONObject().put("trigger", "onUser")) { getUserInfo(it) }
        assertEquals(901, answer("onUser")!!.getInt(0))

        // Logged in, the error is JSON null and the second argument carries the stub's id and user
        // type.
        loggedIn = true
        call(JSONObject().put("trigger", "onUser")) { getUserInfo(it) }
        val result = answer("onUser")!!
        assertEquals(JSONObject.NULL, result.get(0))
        assertEquals(42, result.getJSONObject(1).getInt("ytkUserId"))
        assertEquals("STUDENT", result.getJSONObject(1).getString("subUserIdentityId"))
    }

    @Test
    fun emptyClipboardAnswersItsErrorCode() {
        // Nothing was copied in this test, so reading the clipboard answers 3302.
        call(JSONObject().put("trigger", "onText")) { readClipboardText(it) }
        assertEquals("[3302]", answer("onText").toString())
    }

    @Test
    fun shareCallsGoToTheShareDelegateWithTheirBean() {
        // The share delegate gets a DoShareBean with the platform as an enum and the URL
        // unchanged, and nothing else is recorded.
        call(JSONObject().put("type", "WECHAT").put("shareInfoUrl", "https://example.invalid/s")) { doShare(it) }
        val bean = shares.single() as DoShareBean
        assertEquals(com.bramenia.android.common.webview.bean.SharePlatform.WECHAT, bean.type)
        assertEquals("https://example.invalid/s", bean.shareInfoUrl)
    }

    @Test
    fun aCallWithoutTriggerOrArgumentsGetsNoAnswer() {
        // With no argument there is no trigger, so nothing is loaded for onCopied.
        call(null) { copyToClipboard(it) }
        assertNull(answer("onCopied"))
    }

    @Test
    fun thePageHearsWhenItIsHiddenAndShownAgain() {
        // Registering answers nothing at once. The trigger is called only when visibility changes.
        call(JSONObject().put("trigger", "onVisibility")) { setOnVisibilityChange(it) }
        assertNull(answer("onVisibility"))
        // Pausing and stopping gives visible false in the second argument, and starting again
        // gives true.
        screen.pause().stop()
        ShadowLooper.idleMainLooper()
        assertEquals(false, answer("onVisibility")!!.getJSONObject(1).getBoolean("visible"))
        screen.start()
        ShadowLooper.idleMainLooper()
        assertEquals(true, answer("onVisibility")!!.getJSONObject(1).getBoolean("visible"))
    }

    @Test
    fun aCaptureRectOutsideThePageIsRefused() {
        // The bridge refuses this rect and answers the trigger with 601.
        call(JSONObject().put("rect", JSONArray(listOf(0.5, 0.5, 0, 1))).put("trigger", "onCapture")) { capture(it) }
        assertEquals("[601]", answer("onCapture").toString())
    }

    @Test
    fun aSchemeTheRouterCannotOpenIsReported() {
        call(JSONObject().put("schemas", JSONArray(listOf("dev://horizon/nowhere"))).put("trigger", "onOpen")) { openSchema(it) }
        assertEquals("[1901]", answer("onOpen").toString())
    }
}
