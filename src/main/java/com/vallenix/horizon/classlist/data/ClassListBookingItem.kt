/*
 * Holds one booking row of the class list: button state and text, title, links, toast text and
 * class identifiers. Every field defaults to an empty string or 0 except className, which defaults
 * to null. Equality comes from these fields, which the diff callback relies on.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListBookingItem(
    val buttonStatus: Int = 0,
    val buttonText: String? = "",
    val title: String? = "",
    val jumpUrl: String? = "",
    val profileUrl: String? = "",
    val toast: String? = "",
    val className: String? = null,
    val classId: Long = 0,
    val status: Int = 0
) : BaseData() {
}
