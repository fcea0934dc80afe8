/*
 * Sealed root type for the actions the hand-writing page view model accepts.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.vm

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class HandWritingAction : BaseData()
