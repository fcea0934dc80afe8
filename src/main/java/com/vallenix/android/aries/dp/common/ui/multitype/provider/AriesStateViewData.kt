/*
 * Item data for a state view: an optional state, vertical bias, bottom padding, and callbacks for
 * clicks on the view and on its button.
 */
package com.vallenix.android.aries.dp.common.ui.multitype.provider

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.common.ui.view.AriesState

/**
 * Every field defaults to null, so callers pass only what they need.
 */
class AriesStateViewData(
    val state: AriesState? = null,
    val verticalBias: Float? = null,
    val bottomPadding: Int? = null,
    val onViewClickListener: (() -> Unit)? = null,
    val onButtonClickListener: (() -> Unit)? = null
) : BaseData()
