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
 * The two injected initializers are reused by every buildExtendedPlugins call. All other entries
 * are new instances on each build.
 */
class PluginConfig(
    private val baseInitConfig: HorizonInitializer,
    private val monitorConfig: MonitorInitializer,
) {
    /**
     * List order is the order PluginManager.initAll runs them in.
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
    )

    /**
     * baseInitConfig is placed first and monitorConfig last. Everything else sits between them.
     */
    fun buildExtendedPlugins(): List<ApplicationInitializer> = listOf(
        baseInitConfig,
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
