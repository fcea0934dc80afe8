/*
 * Carries a guide card's title, subtitle and button text plus a dialog's title, QR code URL and
 * description; every field may be null.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageGuideCard(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val dialogTitle: String?,
    val dialogQrCodeUrl: String?,
    val dialogDesc: String?
) : BaseData()
