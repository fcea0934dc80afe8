/*
 * Dispatches incoming intents. Launcher starts and unknown intents go to SplashActivity, while
 * VIEW intents with data are routed through UrlRouter. parseCompatibleUrls turns a link into an
 * ordered list: the link itself, then each compatibleUrls query value, with non-http schemes
 * rewritten to the app scheme. onNewIntent swaps in the new intent and parses again. onRestart
 * opens home when this is the task root, then finishes.
 */
package com.vallenix.horizon.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.AppContext
import app.log2.AppLog
import app.router.UrlRouter
import app.uri.RouterUtils
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.base.utils.CookieUtils
import com.vallenix.horizon.databinding.ActivityRouterBinding
import java.util.LinkedList

@PageScheme(
    pageName = "启动页",
    pageRouter = "native://horizon/router",
    pageScheme = "/router",
    params = []
)
class RouterActivity : BaseActivity<ActivityRouterBinding>() {

    companion object {
        /**
         * This is read once when the class loads; parseIntent compares it with a fresh read, so a
         * changed scheme sends VIEW links to the splash screen.
         */
        private val ariesScheme = AppContext.getAppSchemeProvider().getAppScheme()
    }

    override fun createBinding(): ActivityRouterBinding {
        return ActivityRouterBinding.inflate(layoutInflater)
    }

    /**
     * 解析intent
     */
    fun parseIntent() {
        val cats = intent.categories
        // Any intent with the launcher category takes this branch, whatever its action.
        if ((intent.action == Intent.ACTION_MAIN && cats != null && cats.contains(Intent.CATEGORY_LAUNCHER)) || (cats != null && cats.contains(Intent.CATEGORY_LAUNCHER))) {
            AppLog.info(
                "RouterActivity",
                "parseIntent,SplashActivity"
            )
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
            AppLog.info(
                "RouterActivity",
                "parseIntent,end"
            )
        } else if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            if (AppContext.getAppSchemeProvider().getAppScheme() == ariesScheme) {
                val compatibleUrls = parseCompatibleUrls(intent.data.toString())
                // If no entry matches, home is opened and this activity finishes; the matching
                // path does not call finish here.
                if (UrlRouter.matchesAnyUrl(compatibleUrls)) {
                    AppLog.info(
                        "RouterActivity",
                        "parseIntent,PUSH_PAYLOAD_DATA, SCHEME_ARIES,data:${intent.data}"
                    )
                    UrlRouter.routeUrlsFromActivity(this, compatibleUrls)
                } else {
                    AppLog.info(
                        "RouterActivity",
                        "parseIntent,PATH_HOME"
                    )
                    UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/home"))
                    finish()
                }
                AppLog.info(
                    "RouterActivity",
                    "parseIntent,end"
                )
            } else { // schemeScheme or other scheme
                AppLog.info(
                    "RouterActivity",
                    "parseIntent,else SplashActivity"
                )
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
                AppLog.info(
                    "RouterActivity",
                    "parseIntent,end"
                )
            }
        } else {
            AppLog.info(
                "RouterActivity",
                "parseIntent,else SplashActivity"
            )
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            AppLog.info(
                "RouterActivity",
                "parseIntent,end"
            )
        }
    }

    fun parseCompatibleUrls(schemeUri: String): List<String> {
        try {
            val srcUri = Uri.parse(schemeUri)
            // These are the values of the repeated parameter, in order; when it is absent the list
            // is empty.
            val compatibleUrls = srcUri.getQueryParameters("compatibleUrls")
            val urls = LinkedList<String>()
            compatibleUrls.forEach {
                val uri = Uri.parse(it)
                val childScheme = uri.scheme
                // Entries with no scheme, a blank scheme or an http one (per
                // CookieUtils.isHttpUrl) are kept as they are.
                if (null == childScheme || childScheme.isBlank() || CookieUtils.run { childScheme.isHttpUrl() }) {
                    urls.add(it)
                } else {
                    urls.add(childScheme.toRegex().replaceFirst(it, ariesScheme))
                }
            }
            // With ?compatibleUrls=a&compatibleUrls=b the result is [source, a, b].
            urls.add(0, srcUri.toString())
            return urls
        } catch (e: Exception) {
            AppLog.errorThrowable(
                "RouterActivity",
                e
            )
        }
        return mutableListOf()
    }

    /**
     * 如果activity启动，则走onCreate；如果activity已经存在，回到前台，则走onNewIntent
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes parseIntent read this new intent, not the one that first started the
        // activity.
        setIntent(intent)
        parseIntent()
    }

    override fun onRestart() {
        super.onRestart()
        AppLog.info(
            "RouterActivity",
            "onRestart,isTaskRoot:$isTaskRoot"
        )
        // It opens home only as task root; it finishes in both cases.
        if (isTaskRoot) {
            UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/home"))
        }
        finish()
    }
}
