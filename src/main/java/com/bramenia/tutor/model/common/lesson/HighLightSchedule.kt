/*
 * Holds one schedule description and a flag for whether it is highlighted.
 */
package com.bramenia.tutor.model.common.lesson

import com.zensazo.android.common.data.BaseData

data class HighLightSchedule(
    val desc: String = "",
    val highLight: Boolean = false
) : BaseData()
