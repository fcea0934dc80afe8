/*
 * Opens the dialer for tel URIs and always reports them handled, showing a toast instead when
 * launching throws.
 */
package app.router3

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router.UrlHandler
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils

/**
 * tel:协议
 *
 */
class TelephoneUriHandler : UrlHandler {
    override fun handleUrl(routerContext: ActivityStarter, uri: Uri): Boolean {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + (uri.host ?: uri.encodedSchemeSpecificPart))
            routerContext.startActivityForResult2(intent, -1)
        } catch (th: Exception) {
            ToastUtils.showToast("没有安装打电话的应用")
        }
        return true
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return "tel" == uri.scheme
    }
}
