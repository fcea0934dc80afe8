/*
 * A null result throws DataIllegalException naming the type. Any other result goes through
 * NullOrValidStrategy's checks, including list filtering.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import java.lang.reflect.Type

/**
 * The result must be present and valid, as NullOrValidStrategy checks it.
 */
class NotNullAndValidStrategy : CheckNetworkResultStrategy {
    override fun <T> check(result: T?, type: Type?): T? =
        NullOrValidStrategy.checkValid(result ?: throw DataIllegalException("$type is null"), type)
}
