/*
 * Maps week codes 1 to 3 to last, this and next week; Other, code 0, carries EnumDefault.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData

enum class LessonCardWeekType(override val value: Int) : IntEnumData {
    @EnumDefault
    Other(0),
    LastWeek(1),
    ThisWeek(2),
    NextWeek(3)
}
