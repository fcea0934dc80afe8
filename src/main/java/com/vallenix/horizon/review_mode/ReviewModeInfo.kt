/*
 * Carries the review-mode flag that reviewAndroid decodes from the server response.
 */
package com.vallenix.horizon.review_mode

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ReviewModeInfo(
    /**
     * 是否开启Review Mode
     */
    val review: Boolean,
) : BaseData()
