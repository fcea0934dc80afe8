/*
 * Contract requiring implementers to initialise themselves from an Android Context.
 */
package com.vallenix.android.aries.dp.service.iinterface

import android.content.Context

interface IDPService {

    fun init(context: Context)


}
