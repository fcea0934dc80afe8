/*
 * Like HorizonBoardCommandMessage but without audioMessageId or boardCommandType; type defaults to
 * BOARD_COMMAND_WIDGET.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonBoardCommandWidgetMessage(
        val type: HorizonDownwardMessageType =
                          HorizonDownwardMessageType.BOARD_COMMAND_WIDGET,
        val id: Int,
        val commands: List<HorizonBoardCommand>?
)
