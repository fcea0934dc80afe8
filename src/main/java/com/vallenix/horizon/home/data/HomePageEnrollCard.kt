/*
 * Carries an enroll card's title, subtitle, button text and jump URL; any of them may be null.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageEnrollCard(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val buttonJumpUrl: String?,
) : BaseData()
