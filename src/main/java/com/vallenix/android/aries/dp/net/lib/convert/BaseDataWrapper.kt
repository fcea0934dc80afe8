/*
 * The envelope shape BaseDataConverter parses from a response: a string code, a message and an
 * optional payload.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.common.service.data.BaseData

internal class BaseDataWrapper<T>(
    val code: String,
    val msg: String,
    val data: T?
) : BaseData()
