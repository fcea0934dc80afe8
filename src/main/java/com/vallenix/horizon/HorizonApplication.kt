/*
 * Initializes the application's plugins in two stages. Core plugins are set up on every onCreate.
 * Extended plugins, login migration, the version update and activity task tracking run only once
 * the privacy agreement is accepted. initFullSdks is public through AppInitializer, so other code
 * can call it. When the base URL is the default, the environment overlay registers activity
 * callbacks.
 */
package com.vallenix.horizon

import app.AppInitializer
import app.bootstrap.AppConfig
import app.bootstrap.VirtualEnvOverlay
import app.callback2.LoginMigrateManager
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.application
import com.vallenix.horizon.base.utils.ActivityTasksHelper
import com.vallenix.horizon.logic.login.AriesLoginMigrateLogic
import dagger.hilt.android.HiltAndroidApp
import init.PluginConfig
import init.PluginManager
import javax.inject.Inject
import startup.StaticInitializer

@HiltAndroidApp
open class HorizonApplication : Hilt_HorizonApplication(), AppInitializer {

    @Inject
    lateinit var ariesInitModules: PluginConfig

    override val isLiteMode = false

    @Inject
    lateinit var virtualEnvironmentHintManager: VirtualEnvOverlay

    fun initAriesBase() {
        PluginManager().apply {
            addPlugins(ariesInitModules.buildCorePlugins())
            initAll(this@HorizonApplication)
        }
    }

    override fun initFullSdks() {
        PluginManager().apply {
            addPlugins(ariesInitModules.buildExtendedPlugins())
            initAll(this@HorizonApplication)
        }
        LoginMigrateManager.register(AriesLoginMigrateLogic())
        HorizonBasePrefStore.updateVersion()
        ActivityTasksHelper.register(application)
    }

    override fun onCreate() {
        super.onCreate()
        initAriesBase()
        // Until acceptance, onCreate leaves everything but the core plugins untouched.
        if (!HorizonBasePrefStore.isPrivacyAgreementAccepted()) {
            // 表示用户还没接受同意
        } else {
            initFullSdks()
        }
        if (AppConfig.isBaseUrlDefault) {
            virtualEnvironmentHintManager.registerActivityCallbacks(this)
        }
    }

    companion object {
        /**
         * This runs when the class is initialized, before onCreate.
         */
        init {
            StaticInitializer.initialize()
        }
    }
}
