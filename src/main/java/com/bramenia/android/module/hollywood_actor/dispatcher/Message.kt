/*
 * Common base for incoming messages, each identified by its type string.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.zensazo.android.common.data.BaseData

abstract class Message(
        val type: String)  : BaseData()
