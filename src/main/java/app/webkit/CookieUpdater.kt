/*
 * Carries each share call from a page to a platform and carries the result back. Most entry points
 * first make a page callback that maps success, cancel and error to a trigger on the bean. They
 * then either report a malformed request at once or resolve a local file through withLocalFile,
 * and hand share data to send, which picks the channel by the data's class. WeChat shares wait in
 * ShareCallbackRegistry under their transaction, while Weibo and chooser shares report success as
 * soon as their activity starts.
 */
package app.webkit

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.bridge.ShareBridge
import app.bridge2.ShareCallback
import app.wechat.ShareCallbackRegistry
import app.wechat.WeChatApiFactory
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.SharePlatform
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.vallenix.android.solar.share.qq.QQShareUtil
import com.vallenix.android.solar.share.qq.QQTextShareChannelShareAction
import com.vallenix.android.solar.share.qq.QQTextShareData
import com.vallenix.android.solar.share.qq.QZoneImageShareChannelShareAction
import com.vallenix.android.solar.share.qq.QZoneImageShareData
import com.vallenix.android.solar.share.qq.QZoneTextShareChannelShareAction
import com.vallenix.android.solar.share.qq.QZoneTextShareData
import com.vallenix.android.solar.share.wechat.WeChatFileShareData
import com.vallenix.android.solar.share.wechat.WeChatImageShareData
import com.vallenix.android.solar.share.wechat.WeChatTextShareData
import com.vallenix.android.solar.share.wechat.WeChatTimeLineImageShareData
import com.vallenix.android.solar.share.wechat.WeChatTimeLineTextShareData
import com.vallenix.android.solar.share.weibo.WeiBoImageShareData
import com.vallenix.android.solar.share.weibo.WeiBoTextShareData
import com.vallenix.android.solar.shareInterface.ChannelFailData
import com.vallenix.android.solar.shareInterface.IShareData
import com.vallenix.horizon.base.extensions.getFileUri
import com.vallenix.horizon.base.extensions.getUrlCacheFile
import okhttp3.OkHttpClient
import okhttp3.Request
import sharecallback.ShareError
import webapp.WebApp
import java.io.File
import sharecallback.ShareCallback as ChannelCallback

/**
 * The web container's share delegate: a page's share goes to WeChat, Moments, QQ, QZone or Weibo
 * through solar/share, and the page hears how it ended through the bean's trigger (no error on
 * success, the bean's cancel or other code otherwise).
 */
class CookieUpdater : ShareBridge, ShareCallback {

    override fun doShare(webApp: WebApp, doShareBean: DoShareBean) {
        val type = doShareBean.type
        // WebpageInfo.from returns null unless webpageUrl is a JSON primitive. Such JSON fails
        // exactly like a missing type: ERROR_OTHER, before any callback exists.
        val page = doShareBean.shareInfoJson?.let { WebpageInfo.from(it) }
        if (type == null || page == null) {
            doShareBean.trigger(webApp, DoShareBean.ERROR_OTHER)
            return
        }
        val callback = pageCallback(webApp, doShareBean, DoShareBean.ERROR_SHARE_CANCEL, DoShareBean.ERROR_OTHER)
        send(webApp.activity, webpageShareData(type, page), callback)
    }

    override fun showShareWindow(webApp: WebApp, showShareWindowBean: ShowShareWindowBean) {
        val page = showShareWindowBean.shareInfoJson?.let { json -> WebpageInfo.from(json) }
        if (page == null) {
            showShareWindowBean.trigger(webApp, ShowShareWindowBean.ERROR_OTHER)
            return
        }
        // Null or empty types show every platform in SharePlatform's declaration order, so an
        // empty list from the page gives all five entries, not an empty dialog.
        val types = showShareWindowBean.types?.takeIf { types -> types.isNotEmpty() } ?: SharePlatform.values().toList()
        val callback = pageCallback(webApp, showShareWindowBean, ShowShareWindowBean.ERROR_SHARE_CANCEL, ShowShareWindowBean.ERROR_OTHER)
        // Picking an item dismisses the dialog without calling the cancel listener, so the page
        // hears either the chosen channel's outcome or one cancel.
        AlertDialog.Builder(webApp.activity)
            .setItems(types.map { type -> PLATFORM_NAMES.getValue(type) }.toTypedArray()) { _, which ->
                send(webApp.activity, webpageShareData(types[which], page), callback)
            }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }

    override fun doShareAsImage(webApp: WebApp, doShareAsImageBean: DoShareAsImageBean) {
        val type = doShareAsImageBean.type
        // The callback is built before the type check, so a missing type reaches the page as
        // ERROR_OTHER through onError.
        val callback = pageCallback(webApp, doShareAsImageBean, DoShareAsImageBean.ERROR_SHARE_CANCEL, DoShareAsImageBean.ERROR_OTHER)
        if (type == null) {
            callback.onError(ShareError(doShareAsImageBean))
            return
        }
        withLocalFile(doShareAsImageBean.imagePath, doShareAsImageBean.imageUrl, ".png") { file ->
            if (file == null) {
                callback.onError(ShareError(doShareAsImageBean.imageUrl))
            } else if (type == SharePlatform.QQ) {
                QQShareUtil.shareQqImage(webApp.activity, file.absolutePath, callback)
            } else {
                send(webApp.activity, imageShareData(type, file, doShareAsImageBean.text), callback)
            }
        }
    }

    override fun doShareAsFile(webApp: WebApp, doShareAsFileBean: DoShareAsFileBean) {
        val callback = pageCallback(webApp, doShareAsFileBean, DoShareAsFileBean.ERROR_SHARE_CANCEL, DoShareAsFileBean.ERROR_OTHER)
        // Example: extension pdf gives .pdf, and an empty extension gives no suffix at all.
        val suffix = if (doShareAsFileBean.extension.isEmpty()) "" else ".${doShareAsFileBean.extension}"
        // The empty path skips the local-file check, so a file share always needs an http or https
        // fileUrl.
        withLocalFile("", doShareAsFileBean.fileUrl, suffix) { file ->
            when {
                file == null -> callback.onError(ShareError(doShareAsFileBean.fileUrl))
                // systemShare is tested before the platform, so it wins even for WECHAT. Without a
                // mime type the chooser gets the wildcard type.
                doShareAsFileBean.systemShare -> systemShare(webApp.activity, file, doShareAsFileBean.mimeType ?: "*/*", null, callback)
                doShareAsFileBean.type == SharePlatform.WECHAT -> send(webApp.activity, WeChatFileShareData(doShareAsFileBean.fileName, file), callback)
                // Only WeChat takes a file; the other platforms get it through the system's share.
                else -> callback.onError(ShareError(doShareAsFileBean.type))
            }
        }
    }

    override fun shareAsImage(webApp: WebApp, shareAsImageBean: ShareAsImageBean) {
        val callback = pageCallback(webApp, shareAsImageBean, ShareAsImageBean.ERROR_SHARE_CANCEL, ShareAsImageBean.ERROR_OTHER)
        // There is no platform choice here: a resolved image always goes to the system chooser,
        // with the bean's text attached when it is non-empty.
        withLocalFile(shareAsImageBean.imagePath, shareAsImageBean.imageUrl, ".png") { file ->
            if (file == null) {
                callback.onError(ShareError(shareAsImageBean.imageUrl))
            } else {
                systemShare(webApp.activity, file, "image/*", shareAsImageBean.text, callback)
            }
        }
    }

    /**
     * The title bar's share button: its texts go out through the system's share.
     */
    override fun share(webApp: WebApp, shareService: String?, id: String?, title: String?, content: String?, imageUrl: String?) {
        // Example: shareService null, title Sale and a blank content give just Sale; non-blank
        // parts are joined by newlines. Nothing is reported back to the page.
        val text = listOfNotNull(shareService, title, content).filter { it.isNotBlank() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        webApp.activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Each share gets a fresh callback. Success triggers with a null error. Every error, whatever
     * the ShareError holds, becomes the one errorCode, so the page cannot tell a missing app from
     * a failed download.
     */
    private fun pageCallback(webApp: WebApp, bean: JsBridgeBean, cancelCode: Int, errorCode: Int) =
        object : ChannelCallback {
            override fun onSuccess() {
                bean.trigger(webApp, null)
            }

            override fun onCancel() {
                bean.trigger(webApp, cancelCode)
            }

            override fun onError(error: ShareError) {
                bean.trigger(webApp, errorCode)
            }
        }

    /**
     * There is no else branch, so a new SharePlatform constant stops compiling here. QQ and QZone
     * need a non-null title, hence orEmpty, and they get thumbUrl where the WeChat data gets null.
     */
    private fun webpageShareData(type: SharePlatform, page: WebpageInfo): IShareData = when (type) {
        SharePlatform.WECHAT -> WeChatTextShareData(page.title, page.description, page.webpageUrl, null)
        SharePlatform.MOMENTS -> WeChatTimeLineTextShareData(page.title, page.description, page.webpageUrl, null)
        SharePlatform.QQ -> QQTextShareData(page.title.orEmpty(), page.description, page.webpageUrl, page.thumbUrl)
        SharePlatform.QZONE -> QZoneTextShareData(page.title.orEmpty(), page.description, page.webpageUrl, page.thumbUrl)
        // Example: title News and webpageUrl U give News U; a null title leaves just the URL.
        SharePlatform.WEIBO -> WeiBoTextShareData(listOfNotNull(page.title, page.webpageUrl).joinToString(" "))
    }

    /**
     * Callers take QQ out first, so else serves only Weibo, which gets the text and a content URI
     * from getFileUri.
     */
    private fun imageShareData(type: SharePlatform, file: File, text: String): IShareData = when (type) {
        SharePlatform.WECHAT -> WeChatImageShareData(file)
        SharePlatform.MOMENTS -> WeChatTimeLineImageShareData(file)
        SharePlatform.QZONE -> QZoneImageShareData(file.absolutePath)
        else -> WeiBoImageShareData(text, getFileUri(file))
    }

    private fun send(activity: Activity, data: IShareData, callback: ChannelCallback) {
        // Dispatches on the runtime class of data, not on the platform, and data types not listed
        // go to onError. The QQ and QZone actions are invoked with the activity and report through
        // the callback they were built with. The Weibo image intent grants read access to its
        // content URI.
        when (data) {
            is WeChatTextShareData -> sendToWeChat(activity, webpageMessage(data.webpageUrl, data.title, data.description),
                SendMessageToWX.Req.WXSceneSession, callback)
            is WeChatTimeLineTextShareData -> sendToWeChat(activity, webpageMessage(data.webpageUrl, data.title, data.description),
                SendMessageToWX.Req.WXSceneTimeline, callback)
            is WeChatImageShareData -> sendToWeChat(activity, imageMessage(data.imageFile), SendMessageToWX.Req.WXSceneSession, callback)
            is WeChatTimeLineImageShareData -> sendToWeChat(activity, imageMessage(data.imageFile), SendMessageToWX.Req.WXSceneTimeline, callback)
            is WeChatFileShareData -> sendToWeChat(activity, WXMediaMessage(WXFileObject(data.file.absolutePath)).apply { title = data.fileName },
                SendMessageToWX.Req.WXSceneSession, callback)
            is QQTextShareData -> QQTextShareChannelShareAction(data, callback)(activity)
            is QZoneTextShareData -> QZoneTextShareChannelShareAction(data, callback)(activity)
            is QZoneImageShareData -> QZoneImageShareChannelShareAction(data, callback)(activity)
            is WeiBoTextShareData -> sendToWeiBo(activity,
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data.text), callback)
            is WeiBoImageShareData -> sendToWeiBo(activity,
                Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_TEXT, data.text)
                    .putExtra(Intent.EXTRA_STREAM, data.contentUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), callback)
            else -> callback.onError(ShareError(data))
        }
    }

    private fun webpageMessage(url: String, title: String?, description: String?) =
        WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            this.description = description
        }

    private fun imageMessage(file: File) = WXMediaMessage(WXImageObject().apply { imagePath = file.absolutePath })

    private fun sendToWeChat(activity: Activity, message: WXMediaMessage, scene: Int, callback: ChannelCallback) {
        val api = WeChatApiFactory.createWeChatApi(activity)
        // A missing WeChat app becomes a NOT_INSTALL error, which the page sees as ERROR_OTHER.
        if (!api.isWXAppInstalled) {
            callback.onError(ShareError(ChannelFailData.NOT_INSTALL))
            return
        }
        val req = SendMessageToWX.Req().apply {
            // The transaction is share followed by the current millisecond count, and it is the
            // registry key used to match WeChat's answer.
            transaction = "share${System.currentTimeMillis()}"
            this.message = message
            this.scene = scene
        }
        // WXEntryActivity hands WeChat's answer to the callback kept under the request's transaction.
        ShareCallbackRegistry.register(req.transaction, callback)
        // The callback is registered before sendReq, so the entry exists whenever the answer
        // comes. When sending fails, getCallback returns the entry and removes it, so the error
        // goes to the same callback and no entry stays behind.
        if (!api.sendReq(req)) {
            ShareCallbackRegistry.getCallback(req.transaction)?.onError(ShareError(req))
        }
    }

    private fun sendToWeiBo(activity: Activity, intent: Intent, callback: ChannelCallback) {
        // Pinning the package makes resolveActivity look for Weibo itself rather than any app that
        // accepts ACTION_SEND.
        intent.setPackage(WEIBO_PACKAGE)
        if (intent.resolveActivity(activity.packageManager) == null) {
            callback.onError(ShareError(ChannelFailData.NOT_INSTALL))
            return
        }
        activity.startActivity(intent)
        // Success only means that Weibo's activity started; whether anything was posted is not
        // known here.
        callback.onSuccess()
    }

    private fun systemShare(activity: Activity, file: File, mimeType: String, text: String?, callback: ChannelCallback) {
        val intent = Intent(Intent.ACTION_SEND).setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, getFileUri(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Null and empty text are treated alike: no EXTRA_TEXT is added.
        text?.takeIf { it.isNotEmpty() }?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        activity.startActivity(Intent.createChooser(intent, null))
        // Success is reported as soon as the chooser starts, before the user picks an app or backs
        // out.
        callback.onSuccess()
    }

    /**
     * A local path that exists is used as it is; otherwise the URL is fetched into the cache off the
     * main thread. [done] runs on the main thread, with null when there is nothing to share.
     */
    private fun withLocalFile(path: String, url: String, suffix: String, done: (File?) -> Unit) {
        // A path naming an existing regular file wins; a directory or a missing file falls through
        // to the URL.
        if (path.isNotEmpty() && File(path).isFile) {
            done(File(path))
            return
        }
        // This covers http and https. Anything else, an empty URL included, calls done with null
        // right away, without starting a thread.
        if (!url.startsWith("http")) {
            done(null)
            return
        }
        val main = Handler(Looper.getMainLooper())
        // Each download gets its own thread. A failed status, a missing body or any exception
        // leaves file null.
        Thread {
            val file = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) null
                    else getUrlCacheFile(url, suffix).also { cache ->
                        cache.parentFile?.mkdirs()
                        // The cache file's parent directories are made first; the suffix, such as
                        // .png, goes to getUrlCacheFile.
                        cache.outputStream().use { out -> body.byteStream().copyTo(out) }
                    }
                }
            } catch (e: Exception) {
                null
            }
            // Posting to the main looper puts every done that follows a download on the main
            // thread, and with it the send or startActivity it leads to.
            main.post { done(file) }
        }.start()
    }

    /**
     * What a page shares as a web page, under the names of the box's WebShareAsWebpage.
     */
    private class WebpageInfo(val webpageUrl: String, val title: String?, val description: String?, val thumbUrl: String?) {
        companion object {
            fun from(json: JsonObject): WebpageInfo? {
                // Only JSON primitives count. Numbers turn into their string form, while objects,
                // arrays and JSON null give null.
                fun text(name: String) = json.get(name)?.takeIf { it.isJsonPrimitive }?.asString
                val url = text("webpageUrl") ?: return null
                return WebpageInfo(url, text("title"), text("description"), text("thumbUrl"))
            }
        }
    }

    companion object {
        private const val WEIBO_PACKAGE = "com.sina.weibo"

        /**
         * One client is made on the first download and shared by all later ones. The default lock
         * of lazy lets concurrent first uses create only one.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * Labels for the choice dialog. getValue throws for a platform missing here, so each
         * SharePlatform value needs an entry.
         */
        private val PLATFORM_NAMES = mapOf(
            SharePlatform.QQ to "QQ",
            SharePlatform.QZONE to "QQ空间",
            SharePlatform.WECHAT to "微信",
            SharePlatform.MOMENTS to "朋友圈",
            SharePlatform.WEIBO to "微博",
        )
    }
}
