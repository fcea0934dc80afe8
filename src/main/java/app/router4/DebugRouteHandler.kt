/*
 * Route handler for the debug path that starts the debug screen, passing the full uri as the
 * intent's data.
 */
package app.router4

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router3.HorizonSolarHandler
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.configure_test.ConfigureTestActivity

/**
 * Handles "/debug" by opening the debug screen, ConfigureTestActivity.
 */
class DebugRouteHandler : HorizonSolarHandler("/debug") {
    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        routerContext.startActivityForResult2(Intent(getApplication(), ConfigureTestActivity::class.java).setData(uri), -1)
        // Returns true unconditionally, so the route counts as handled once the start has been
        // requested.
        return true
    }
}
