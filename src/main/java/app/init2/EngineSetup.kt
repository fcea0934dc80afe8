/*
 * Entry points for engine startup, which EngineInitializer calls in order: initEngine, then
 * syncUserId.
 */
package app.init2

import android.app.Application
import com.vallenix.horizon.base.extensions.getUserInfoService

object EngineSetup {
    fun initEngine(appContext: Application) {
        VelvovanEngineManager.init(appContext)
    }

    fun syncUserId() {
        // A logged-out user is reported as ID 0.
        val userId = if (getUserInfoService().isUserLogin()) getUserInfoService().getYtkUserId() else 0
        VelvovanEngineManager.updateUserId(userId)
    }
}
