/*
 * Maps integer display codes 1 and 2 to white and non-white cards, with EnumDefault-tagged Other
 * at -1.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData

enum class LessonCardDisplayStatus(override val value: Int) : IntEnumData {
    WhiteCard(1),
    NonWhiteCard(2),
    @EnumDefault
    Other(-1)
}
