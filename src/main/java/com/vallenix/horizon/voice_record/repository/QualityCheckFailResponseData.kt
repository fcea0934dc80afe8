/*
 * Parcelable payload holding the reasons a quality check failed and the tip text shown with them.
 */
package com.vallenix.horizon.voice_record.repository

import android.os.Parcelable
import com.vallenix.android.aries.dp.common.service.data.BaseData
import kotlinx.parcelize.Parcelize

@Parcelize
data class QualityCheckFailResponseData(
    val failReasons: List<String>,
    val tipText: String
) :
    BaseData(),
    Parcelable
