/*
 * Base for outgoing connector messages that pairs a type label with a payload; toMsg returns
 * whatever BaseData's writeJson produces.
 */
package com.bramenia.android.module.hollywood_actor.connector

import com.zensazo.android.common.data.BaseData

abstract class ConnectorData(val type: String,
                             val payload: Payload) : BaseData() {

    fun toMsg(): String {
        return writeJson()
    }
}
