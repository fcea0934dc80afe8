package com.vallenix.android.aries.dp.net.lib.utils

import validation.Validatable

/**
 * Example: for [a, null, b] with b invalid, the result is [a]. Elements that are not Validatable
 * are kept.
 */
object DataValidator {

    /**
     * A new list without the null elements and the Validatable ones that are not valid.
     */
    @JvmStatic
    fun removeInvalidInList(list: List<*>): List<*> =
        list.filter { it != null && (it !is Validatable || it.isValid()) }
}
