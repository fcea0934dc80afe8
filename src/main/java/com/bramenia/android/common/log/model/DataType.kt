/*
 * Kinds of stored data keyed by an integer code; fromTypeCode returns UNKNOWN for any code other
 * than 1 or 2.
 */
package com.bramenia.android.common.log.model

internal enum class DataType(
    val typeCode: Int
) {
    UNKNOWN(-1),
    HEADER(1),
    ENTRY(2);

    companion object {
        fun fromTypeCode(code: Int): DataType {
            return values().firstOrNull { it.typeCode == code } ?: UNKNOWN
        }
    }
}
