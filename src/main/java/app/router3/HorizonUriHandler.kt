/*
 * Hands URIs to other installed apps through ACTION_VIEW: canHandleUrl rejects the dev, native and
 * app schemes in any case and requires an activity that resolves the URI, then handleUrl adds the
 * common parameters and launches it.
 */
package app.router3

import android.content.Intent
import android.net.Uri
import app.AppContext
import app.router.ActivityStarter
import app.router.UrlHandler
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.utils.UrlParamUtils

/**
 * 交给系统中能处理该链接的应用打开（不处理 dev、native 及本应用协议）
 */
class HorizonUriHandler : UrlHandler {
    override fun handleUrl(routerContext: ActivityStarter, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = UrlParamUtils.appendCommonParams(uri)
        // A negative request code means no result is delivered, even when the launcher holds an
        // Activity.
        routerContext.startActivityForResult2(intent, -1)
        return true
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return !("dev".equals(
            uri.getScheme(), ignoreCase = true
        )) && !("native".equals(
            uri.scheme, ignoreCase = true
        )) && !(AppContext.getAppSchemeProvider()
            .getAppScheme().equals(uri.scheme, ignoreCase = true)) && isIntentResolvable(uri)
    }

    fun isIntentResolvable(url: Uri?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url
        // Flags 0 count every matching activity, not only default-category ones.
        return getApplication().packageManager.queryIntentActivities(
            intent, 0
        ).size > 0
    }
}
