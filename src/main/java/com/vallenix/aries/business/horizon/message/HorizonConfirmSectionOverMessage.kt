package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**小节结束请求*/
@Keep
data class HorizonConfirmSectionOverMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.SECTION_OVER_CONFIRM,
    )
