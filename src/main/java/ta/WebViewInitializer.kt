/*
 * Guards the X5 environment setup behind a volatile flag so later calls return at once.
 */
package ta

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

/**
 * Prepares the web engine once per process, before the first web view is built.
 */
object WebViewInitializer {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        if (initialized) return
        initialized = true
        // applicationContext keeps an activity passed in from being handed to the SDK.
        QbSdk.initX5Environment(context.applicationContext, null)
    }
}
