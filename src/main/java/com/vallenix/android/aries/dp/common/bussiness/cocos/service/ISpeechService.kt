/*
 * Declares a speech service: init receives an Android Context, start receives a SpeechConfig, and
 * stop takes no arguments.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.service

import android.content.Context
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.SpeechConfig
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface ISpeechService : IDPService {
    override fun init(context: Context)
    fun start(speechConfig: SpeechConfig)
    fun stop()
}
