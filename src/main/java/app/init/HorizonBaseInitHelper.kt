/*
 * Bridges AppContext's runtime callbacks to the app's own logic. Login goes to RegisterLogic,
 * while logout, activity queries and foregrounding go to AriesRuntime. The version code is read
 * from the package manager.
 */
package app.init

import android.app.Activity
import android.os.Build
import app.AppContext
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.logic.AriesRuntime
import com.vallenix.horizon.logic.RegisterLogic
import diagnostics.DiagnosticsCollector

/**
 * The app's runtime delegate that AppInitializer hands to AppContext: it answers from AriesRuntime,
 * the app's own runtime state.
 */
class HorizonBaseInitHelper : AppContext.AppRuntimeDelegate {
    override fun onLogin() {
        RegisterLogic.enqueueDefaultCallback()
    }

    override fun onLogout() {
        AriesRuntime.clearLoginState()
    }

    /**
     * The !! throws a NullPointerException when AriesRuntime has no current activity.
     */
    override fun getCurrentActivity(): Activity = AriesRuntime.getCurrentActivity()!!

    override fun onForeground() {
        AriesRuntime.onResume()
    }

    override fun getVersionCode(): Int {
        val app = getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // longVersionCode exists from API 28 on. toInt keeps its low 32 bits, which hold the older
        // versionCode.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    /**
     * The server answered that the account is gone: the user is logged out and sent to login.
     */
    override fun handleGone() {
        // When there is no current activity, the kick-out is skipped without error.
        AriesRuntime.getCurrentActivity()?.let { AriesRuntime.kickOutLogin(it) }
    }

    /**
     * The saved user's fields are collected again for the logs.
     */
    override fun onUserInfoSaved() {
        DiagnosticsCollector.collectInfo()
    }
}
