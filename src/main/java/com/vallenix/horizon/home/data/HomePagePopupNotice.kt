/*
 * Holds a home-page popup's type string and jump URL, both nullable.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePagePopupNotice(
    val popupType: String?,
    val jumpUrl: String?
) : BaseData() {
    /**
     * These are popupType values; popupType is a plain String, so other values still parse.
     */
    companion object {
        const val POPUP_TYPE_FIRST_SCHEDULE = "FIRST_SCHEDULE"
        const val POPUP_TYPE_LESSON_BLOCKAGE = "LESSON_BLOCKAGE"
    }
}
