/*
 * Empty sealed base over BaseData, so a when over its subclasses can be exhaustive.
 */
package com.bramenia.android.mediator.login

import com.zensazo.android.common.data.BaseData

sealed class MarketingLoginEntry : BaseData() {
}
