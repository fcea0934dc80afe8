/*
 * Runs the page callbacks of a login migration. onStart posts a LoginState, raises the shared
 * migrating flag, opens the phone login screen with the stored phone and then calls the profile
 * logout API. onFinish clears user-related preferences and the AriesRuntime session cookies.
 * onMessage and onCancel both lower the flag, collect diagnostics and sync the user id. onMessage
 * also sets the data-log login id, while onCancel posts a LoginEvent.
 */
package com.vallenix.horizon.logic.login

import app.callback2.EventHandler
import app.callback2.PageCallback
import com.vallenix.android.aries.dp.common.service.dlog.IDataLogService
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.base.login.LoginEvent
import com.vallenix.horizon.base.login.LoginState
import com.vallenix.horizon.logic.AriesRuntime
import diagnostics.DiagnosticsCollector
import app.init2.EngineSetup
import app.log2.AppLog
import app.network.api.ApiServiceFactory
import app.service.DPServiceProvider
import org.greenrobot.eventbus.EventBus

class AriesLoginMigrateLogic : EventHandler, PageCallback {

    companion object {
        /**
         * Volatile, so a change made in one callback is visible to readers on other threads; it
         * stays true from onStart until onMessage or onCancel.
         */
        @Volatile
        var migrating = false
    }

    override fun onStart() {
        EventBus.getDefault().post(LoginState())
        migrating = true
        LoginActivity.startWithPhone(getUserInfoService().getUserPhone())
        try {
            // execute() blocks the calling thread and its response is ignored; a failure is only
            // logged, and the login screen opened above stays up.
            ApiServiceFactory.createProfileApi().logout().execute()
        } catch (e: Exception) {
            AppLog.errorThrowable("AriesLoginMigrateLogic", e)
        }
    }

    override fun onFinish() {
        // 清理用户有关数据
        HorizonBasePrefStore.clearUserRelative()

        // 清理 AriesRuntime Cookie
        AriesRuntime.clearSessionCookies()
    }

    override fun onFail(phoneNum: String) {
    }

    override fun onMessage(phoneNum: String) {
        migrating = false
        // Aries 登录设置 DLog，ytkUserId
        DiagnosticsCollector.collectInfo()
        DPServiceProvider.getInstance<IDataLogService>(getApplication()).setLoginId(getUserInfoService().getYtkUserId().toString())

        // 同步数据
        EngineSetup.syncUserId()
    }

    override fun onWarning(phoneNum: String) {
    }

    override fun onCancel() {
        EventBus.getDefault().post(LoginEvent())
        DiagnosticsCollector.collectInfo()

        // 同步数据
        EngineSetup.syncUserId()

        // 登录取消
        migrating = false
    }
}
