/*
 * Maps integer type codes to record kinds, returning UNKNOWN for any code not listed.
 */
package com.bramenia.android.carp.data

enum class DataType(val typeCode: Int) {
    UNKNOWN(-1),
    HEADER(1),
    ENTRY(2),
    ;

    companion object {
        fun fromTypeCode(code: Int): DataType {
            return values().firstOrNull { dt -> dt.typeCode == code } ?: UNKNOWN
        }
    }
}
