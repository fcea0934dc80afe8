/*
 * Closed set of two singleton actions that a when over this type can match exhaustively.
 */
package com.vallenix.horizon.pre_class

import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.service.data.BaseData

@StabilityInferred(parameters = 0)
sealed class PreClassVoiceCollectAction private constructor() : BaseData() {
    @StabilityInferred(parameters = 0)
    data object CloseActivity : PreClassVoiceCollectAction()

    @StabilityInferred(parameters = 0)
    data object StartClass : PreClassVoiceCollectAction()
}
