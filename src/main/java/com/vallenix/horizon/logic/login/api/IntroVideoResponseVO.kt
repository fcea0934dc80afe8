/*
 * Intro video details. Text fields may be null, but the watched flag is always present.
 */
package com.vallenix.horizon.logic.login.api

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class IntroVideoResponseVO(
    val title: String?,
    val videoUrl: String?,
    val coverUrl: String?,
    val watched: Boolean,
) : BaseData()
