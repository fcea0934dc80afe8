/*
 * What starts a handler's intent, taking a request code along with it.
 */
package app.router

import android.content.Intent

/**
 * What a [UrlHandler] starts its target with: an Activity ([ActivityStarterAdapter]) or any
 * Context ([app.router3.ContextIntentLauncher]).
 */
interface ActivityStarter {
    fun startActivityForResult2(intent: Intent, requestCode: Int)
}
