package com.bramenia.tutor.infra.model.user

import com.zensazo.android.common.data.BaseData

/**
 * @see [City]
 * @see [Grade]
 * 「年级」与「城市」
 */
data class GradeCity(val grade: Grade, val city: City) : BaseData()
