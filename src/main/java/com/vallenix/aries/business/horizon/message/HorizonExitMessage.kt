package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

// 下行，服务端主动退出房间
@Keep
data class HorizonExitMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.EXIT, // 类型为EXIT
    val id: Int,

    val exitSeason: HorizonServerExitSeason // 退出原因
)
