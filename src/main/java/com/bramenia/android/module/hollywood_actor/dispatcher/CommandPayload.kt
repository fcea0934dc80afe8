/*
 * Named command whose arguments stay an untyped Gson JsonObject.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.zensazo.android.common.data.BaseData
import com.google.gson.JsonObject

class CommandPayload(
        val name: String,
        val arguments: JsonObject
) : BaseData()
