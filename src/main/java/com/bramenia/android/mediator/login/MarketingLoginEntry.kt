package com.bramenia.android.mediator.login

import com.vallenix.tutor.common.model.BaseData

/**
 * Sealed, so subclasses outside its module are rejected and when can be exhaustive.
 */
sealed class MarketingLoginEntry : BaseData() {
}
