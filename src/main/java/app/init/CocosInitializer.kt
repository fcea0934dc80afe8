/*
 * Start-up step that stores the application on CocosV2NativeInterface. Cocos code that reads that
 * field depends on this step having run first.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface

/**
 * Hands the application to the Cocos engine's native interface, which makes its services from it.
 */
class CocosInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        CocosV2NativeInterface.application = application
    }
}
