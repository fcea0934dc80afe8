/*
 * check skips null and otherwise uses checkValid, which the not-null strategy shares. A BaseData
 * result must pass isValid or the whole result fails. Arrays go to handleArray, lists are rebuilt
 * without invalid elements, and other values pass through unchanged.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import com.vallenix.android.aries.dp.net.lib.utils.DataValidator
import java.lang.reflect.Type

/**
 * A null result passes; a present one must be valid. Invalid elements are dropped from lists and
 * arrays of BaseData.
 */
class NullOrValidStrategy : CheckNetworkResultStrategy {
    override fun <T> check(result: T?, type: Type?): T? = result?.let { checkValid(it, type) }

    companion object {
        /**
         * Unchecked casts: a List result is replaced by a new filtered list. The caller's own
         * instance is not returned.
         */
        @Suppress("UNCHECKED_CAST")
        @Throws(DataIllegalException::class)
        fun <T> checkValid(result: T, type: Type?): T = when (result) {
            is BaseData -> if (result.isValid()) result else throw DataIllegalException("$type is invalid")
            is Array<*> -> CheckNetworkResultStrategy.handleArray<T>(result as Array<Any>, type) as T
            is List<*> -> DataValidator.removeInvalidInList(result) as T
            else -> result
        }
    }
}
