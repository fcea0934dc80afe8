/*
 * Grade choices pairing an IntEnumData integer with display text: NotSet is 0, grades one to six
 * are 1–6, and the EnumDefault entry Other is -1.
 */
package com.vallenix.horizon.base.userinfo

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData

enum class GradeType(override val value: Int, val displayText: String) : IntEnumData {
    NotSet(0, "未设置"),
    One(1, "一年级"),
    Two(2, "二年级"),
    Three(3, "三年级"),
    Four(4, "四年级"),
    Five(5, "五年级"),
    Six(6, "六年级"),
    @EnumDefault Other(-1, "");

    companion object {
        /**
         * Builds a new array of the six grades, without NotSet or Other.
         */
        fun schoolGrades() = arrayOf(One, Two, Three, Four, Five, Six)
    }
}
