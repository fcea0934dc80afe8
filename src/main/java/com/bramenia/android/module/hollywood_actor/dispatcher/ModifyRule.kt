/*
 * One change rule holding a path, an optional widget key and widget path, and an untyped value.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.zensazo.android.common.data.BaseData

class ModifyRule(
        val path: String,
        val widgetKey: String?,
        val widgetPath: String?,
        val value: Any
) : BaseData()
