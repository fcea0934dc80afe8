/*
 * Each getter makes the same call, DPServiceProvider.getInstance with the current application, and
 * only its declared return type differs, so the result is typed as the app-info service, logger,
 * host info or live info.
 */
package app.service.locator

import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.service.IHostInfo
import com.vallenix.horizon.base.service.ILiveInfo
import app.service.DPServiceProvider

object ServiceLocator {

    fun getAppInfoService(): IAppInfoService {
        return DPServiceProvider.getInstance(getApplication())
    }

    fun getLogger(): CLogger {
        return DPServiceProvider.getInstance(getApplication())
    }

    fun getHostInfo(): IHostInfo {
        return DPServiceProvider.getInstance(getApplication())
    }

    fun getLiveInfo(): ILiveInfo {
        return DPServiceProvider.getInstance(getApplication())
    }
}
