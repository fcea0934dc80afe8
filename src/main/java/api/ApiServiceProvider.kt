/*
 * Creates the classroom API service through the app's network service. The base URL is looked up
 * again on every call, so a changed URL applies from the next call on.
 */
package api

import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.horizon.base.extensions.dpNetService
import com.vallenix.horizon.live.classroom.network.ClassroomApiService
import app.service.DPServiceProvider

/**
 * The classroom's API, on the base URL that IBaseUrlService gives when it is asked.
 */
object ApiServiceProvider {
    @JvmStatic
    fun provideApiService(): ClassroomApiService = dpNetService
        .createService(DPServiceProvider.getInstance<IBaseUrlService>().getBaseUrl(), ClassroomApiService::class.java)
}
