/*
 * Route handler for the test path that opens the environment settings screen, passing the full uri
 * as the intent's data.
 */
package app.router5

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.configure_test.EnvironmentConfigActivity

/**
 * Handles "/test" by opening the test environment's settings, EnvironmentConfigActivity.
 */
class TestRouteHandler : HorizonSolarHandler("/test") {
    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        routerContext.startActivityForResult2(Intent(getApplication(), EnvironmentConfigActivity::class.java).setData(uri), -1)
        // Always true, so this handler claims every uri it is given.
        return true
    }
}
