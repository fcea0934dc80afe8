/*
 * Holds the list's bottom logo: a resource id, defaulting to 0, and whether it shows.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListBottomLogoItem(
    val res: Int = 0,
    val isVisible: Boolean = false
) : BaseData() {}
