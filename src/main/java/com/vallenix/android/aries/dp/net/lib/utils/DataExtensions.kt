/*
 * Two guards for nullable BaseData: notNullAndValid requires a non-null value that passes isValid,
 * while nullOrValid lets null through but rejects an invalid value. Both throw
 * DataIllegalException naming the reified class.
 */
package com.vallenix.android.aries.dp.net.lib.utils

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException

@Throws(DataIllegalException::class)
inline fun <reified T : BaseData> T?.notNullAndValid() : T {
    if (this == null || !isValid()) {
        throw DataIllegalException("${T::class.java} is null or invalid")
    }
    return this
}


@Throws(DataIllegalException::class)
inline fun <reified T : BaseData> T?.nullOrValid() : T? {
    if (this != null && !isValid()) {
        throw DataIllegalException("${T::class.java} is invalid")
    }
    return this
}
