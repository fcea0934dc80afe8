/*
 * Start-up step that sets up logging in order: first the shared log state, then the common log
 * client, then the Frog event log through the data-log service. Both clients run in production
 * mode unless the build is a sandbox.
 */
package app.setup

import android.app.Application
import android.content.pm.PackageManager
import app.bootstrap.AppConfig
import app.frog.FrogConfig
import app.service.DPServiceProvider
import app.startup.ApplicationInitializer
import app.state2.CommonStateHolder
import com.bramenia.android.common.log.CommonLogClient
import com.vallenix.android.aries.dp.common.service.dlog.IDataLogService
import com.vallenix.horizon.service_impl.clog.CloggerImpl
import time.Clock

/**
 * Starts the common log: the shared state its entries carry, then the client that batches and
 * uploads them. The user id starts at 0 and is updated once the user is known. The log servers are
 * the manifest's <meta-data> horizon.CLOG_HOSTS (comma-separated) when it is set, else the client's
 * defaults. Then the event log (Frog), whose server is horizon.FROG_HOST; it reads the service
 * registry, so this runs after ConfigInitializer.
 */
class AnalyticsInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        // versionName can be null, so orEmpty turns it into empty text.
        val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
        CommonStateHolder.initialize(application, 0, "", versionName, AppConfig.productId)
        val metaData = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        // A value such as " a.com, ,b.com " yields [a.com, b.com], because the pieces are trimmed
        // and blanks dropped. A missing key yields an empty list.
        val hosts = metaData?.getString("horizon.CLOG_HOSTS").orEmpty()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
        CommonLogClient.init(
            application,
            Clock { System.currentTimeMillis() },
            !AppConfig.isSandbox,
            CommonStateHolder.observable,
            hosts,
        )
        // The clogger is marked as initialised only after the client's init has returned.
        CloggerImpl.setInited(true)
        DPServiceProvider.getInstance<IDataLogService>().initConfig(
            FrogConfig.FrogConfigBuilder()
                .withProduction(!AppConfig.isSandbox)
                .withFrogHost(metaData?.getString("horizon.FROG_HOST").orEmpty())
                .build()
        )
    }
}
