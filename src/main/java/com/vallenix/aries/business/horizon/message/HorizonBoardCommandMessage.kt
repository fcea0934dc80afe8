/*
 * Groups a nullable list of board commands with two integer ids and a message-level command type.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * type defaults to BOARD_COMMAND, so callers may omit it.
 */
@Keep
data class HorizonBoardCommandMessage(
        val type: HorizonDownwardMessageType =
                          HorizonDownwardMessageType.BOARD_COMMAND,
        val id: Int,
        val audioMessageId: Int,
        val commands: List<HorizonBoardCommand>?,
        val boardCommandType: HorizonBoardCommandMessageType
)
