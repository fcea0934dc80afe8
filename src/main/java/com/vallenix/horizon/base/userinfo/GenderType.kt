/*
 * Gender choices, each pairing an IntEnumData integer with display text; Other is the EnumDefault
 * entry, with code -1.
 */
package com.vallenix.horizon.base.userinfo

import com.vallenix.android.aries.dp.net.lib.annotations.EnumDefault
import com.vallenix.android.aries.dp.net.lib.data.IntEnumData

enum class GenderType(override val value: Int, val displayText: String) : IntEnumData {
    NotSet(0, "未设置"),
    Male(1, "男孩"),
    Female(2, "女孩"),
    @EnumDefault Other(-1, "")
}
