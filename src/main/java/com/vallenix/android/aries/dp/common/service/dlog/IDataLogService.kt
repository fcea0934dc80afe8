/*
 * Declares a data-logging service that takes a FrogConfig, a login id, app-foreground events and
 * install-info maps.
 */
package com.vallenix.android.aries.dp.common.service.dlog

import com.vallenix.android.aries.dp.service.iinterface.IDPService
import app.frog.FrogConfig

interface IDataLogService : IDPService {

    fun initConfig(dataLogConfig: FrogConfig)

    fun setLoginId(loginId: String)

    fun trackAppForeground()

    fun trackAppInstallInfo(info: Map<String, Any?>)
}
