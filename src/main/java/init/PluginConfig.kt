package init

import app.init.AppServiceInitializer
import app.init.CocosInitializer
import app.init.HorizonInitializer
import app.init.MonitorInitializer
import app.init.NativeLibInitializer
import app.init.OkHttpInitializer
import app.init.RetrofitInitializer
import app.init.SensorShakeInitializer
import app.init.StorageInitializer
import app.init.VideoCacheInitializer
import app.init.WeChatReportInitializer
import app.init2.EngineInitializer
import app.init2.NetworkInitializer
import app.startup.ApplicationInitializer
import app.setup.AnalyticsInitializer
import app.setup.ConfigInitializer
import app.setup.DeviceInitializer
import app.setup.ThirdPartyInitializer

/**
 * The two injected initializers are reused by every build call. All other entries are new
 * instances on each build.
 */
class PluginConfig(
    private val baseInitConfig: HorizonInitializer,
    private val monitorConfig: MonitorInitializer,
) {
    /**
     * List order is the order PluginManager.initAll runs them in. baseInitConfig, the app's own
     * context and routes, is placed last: basic function mode needs them before any consent.
     */
    fun buildCorePlugins(): List<ApplicationInitializer> = listOf(
        DeviceInitializer(),
        ConfigInitializer(),
        AnalyticsInitializer(),
        NetworkInitializer(),
        EngineInitializer(),
        ThirdPartyInitializer(),
        VideoCacheInitializer(),
        WeChatReportInitializer(),
        baseInitConfig,
    )

    /**
     * The SDK plugins, which wait for privacy consent; monitorConfig is placed last.
     */
    fun buildExtendedPlugins(): List<ApplicationInitializer> = listOf(
        StorageInitializer(),
        AppServiceInitializer(),
        NativeLibInitializer(),
        SensorShakeInitializer(),
        RetrofitInitializer(),
        OkHttpInitializer(),
        CocosInitializer(),
        monitorConfig,
    )
}
