/*
 * Handles taps on Compose text links by sending URL links to the in-app "/openWebView" route, with
 * the link's url plus flags that hide the title bar and immerse the status bar, launched through
 * an intent launcher built from the held Context.
 */
package com.vallenix.horizon.utils

import android.content.Context
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.router3.ContextIntentLauncher
import app.router.UrlRouter
import app.uri.RouterUtils

class JumpWebViewLinkInteractionListener(val context: Context) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // Link annotations that are not URLs are ignored, so tapping them does nothing.
        if (link is LinkAnnotation.Url) {
            UrlRouter.routeUrl(
                ContextIntentLauncher(context),
                RouterUtils.buildUri(
                    "/openWebView",
                    mapOf(
                        "url" to link.url,
                        "hideTitleBar" to "true",
                        "immerseStatusBar" to "true",
                    )
                )
            )
        }
    }
}
