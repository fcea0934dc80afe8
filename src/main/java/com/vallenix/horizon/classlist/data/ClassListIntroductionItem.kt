/*
 * Holds the introduction row of the class list: button text, title, description and link, each
 * defaulting to an empty string.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListIntroductionItem(
    val buttonText: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val jumpUrl: String? = ""
) : BaseData() {
}
