package com.vallenix.horizon.base.utils

/**
 * Number parsing that never throws.
 */
object NumberParseUtils {
    /** 0 for null, blank or non-numeric text. */
    @JvmStatic
    fun parseLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
}
