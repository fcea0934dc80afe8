/*
 * Implementers expose one Int through value; nothing here limits its range.
 */
package com.vallenix.android.aries.dp.net.lib.data

/**
 * Int类型的枚举。
 */
interface IntEnumData {

    val value : Int
}
