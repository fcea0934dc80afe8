/*
 * Opens a URL in an external activity through an ACTION_VIEW intent. If any launch step throws, it
 * shows a no-browser tip through the given TipDisplayer instead. URLs containing ".apk" are first
 * resolved with that text removed, so the intent can be pinned to the package that would handle
 * them. If that pinned launch raises ActivityNotFoundException, the code retries with a plain
 * intent.
 */
package app.ui

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.bridge2.StringResources
import app.bridge2.TipDisplayer

object BrowserLauncher {

    fun openUrl(toastDelegate: TipDisplayer, context: Context?, url: String?) {
        // A null context, or a null, empty or whitespace-only URL, returns silently and shows no
        // tip.
        if (context == null || url == null || url.isBlank()) {
            return
        }

        try {
            if (url.contains(".apk")) {
                try {
                    // Resolve the default handler for the URL without the ".apk" part, then open the original URL with it
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(".apk", "")))
                    addNewTaskFlag(context,intent)
                    val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    // A null resolveInfo throws NullPointerException here. That skips the inner
                    // ActivityNotFoundException fallback and lands in the outer catch, so the tip
                    // is shown.
                    val packageName = resolveInfo!!.activityInfo.packageName

                    // Resolution to the framework package "android" means the system chooser would
                    // handle the intent, so the named browser activity is targeted instead.
                    if ("android" == packageName) {
                        intent.data = Uri.parse(url)
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                        context.startActivity(intent)
                    } else {
                        intent.setPackage(packageName)
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    addNewTaskFlag(context,intent)
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                addNewTaskFlag(context,intent)
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            toastDelegate.showTip(context, StringResources.vgo_webapp_tip_no_browser)
        }
    }

    private fun addNewTaskFlag(context: Context,intent: Intent){
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, while
        // Activity contexts start without it.
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
