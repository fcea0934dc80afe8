/*
 * Start-up step that publishes the application to AppGlobals, then asks OaidHelper for the OAID
 * with a certificate read from the assets.
 */
package app.setup

import android.app.Application
import app.startup.ApplicationInitializer
import com.bramenia.android.common.util.AppGlobals
import com.bramenia.android.common.util.OaidHelper

/**
 * Makes the application known to the device helpers and starts reading the device's OAID, with
 * the OAID SDK's certificate from the app's assets (<package>.cert.pem; empty when it is missing).
 */
class DeviceInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        AppGlobals.application = application
        // runCatching turns a missing or unreadable asset into empty text, so start-up continues.
        // use closes the reader either way.
        val cert = runCatching {
            application.assets.open("${application.packageName}.cert.pem").bufferedReader().use { it.readText() }
        }.getOrDefault("")
        OaidHelper.retrieveOaid(application, cert)
    }
}
