/*
 * Defines a hook that checks a parsed network result against its declared type and may return a
 * changed result. A shared helper filters invalid BaseData elements out of arrays.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import com.vallenix.android.aries.dp.net.lib.utils.DataValidator

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

interface CheckNetworkResultStrategy {

    @Throws(DataIllegalException::class)
    fun <T> check(result: T?, type: Type?): T?

    companion object {

        @Throws(DataIllegalException::class)
        @Suppress("UNCHECKED_CAST")
        fun <T> handleArray(result: Array<Any>?, type: Type?): T? {
            // Array types given as plain Class objects fail this check and throw.
            if (type !is GenericArrayType) {
                throw DataIllegalException("invalid array type")
            }
            return when (val rawType = type.genericComponentType) {
                is Class<*> -> {
                    // Arrays whose elements are not BaseData are returned untouched.
                    if (!(BaseData::class.java).isAssignableFrom(rawType)) {
                        return result as T?
                    }
                    // DataValidator drops the invalid elements, and a new array of the component
                    // class is then filled, so the result can be shorter than the input. result
                    // must be non-null at this point.
                    val list = DataValidator.removeInvalidInList(result!!.asList()) as List<BaseData>
                    val newArray = java.lang.reflect.Array.newInstance(rawType, list.size)
                    for (i in list.indices) {
                        java.lang.reflect.Array.set(newArray, i, list[i])
                    }
                    return newArray as T?
                }
                else -> {
                    result as T?
                }
            }
        }
    }
}
