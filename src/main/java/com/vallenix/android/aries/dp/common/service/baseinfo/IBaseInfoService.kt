/*
 * Gives access to the Application, which is non-null, and the current Activity, which may be null.
 */
package com.vallenix.android.aries.dp.common.service.baseinfo

import android.app.Activity
import android.app.Application
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IBaseInfoService : IDPService {
    fun getCurrentActivity(): Activity?
    fun getApplication(): Application
}
