/*
 * Both steps use as? casts. The SDKs start only if the application implements AppInitializer, and
 * navigation happens only when the context is the SplashActivity itself.
 */
package com.vallenix.horizon.base.utils

import android.content.Context
import app.AppInitializer
import com.vallenix.horizon.activity.SplashActivity

/**
 * What follows the user's acceptance of the privacy agreement: the application starts what waited
 * for it, and the splash screen goes on to home or login.
 */
object PrivacyUtils {
    fun onPrivacyAgreed(context: Context) {
        (context.applicationContext as? AppInitializer)?.initFullSdks()
        (context as? SplashActivity)?.navigateNext()
    }
}
