/*
 * Immutable record for one board command: a command type, several integer positions and ids, and
 * three nullable strings.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonBoardCommand(
        val type: HorizonBoardCommandType,
        val blockId: Int,
        val pptPage: Int,
        val startOffset: Int,
        val endOffset: Int,
        val value: String?,
        val subType: String?,
        val id: Int,
        val componentId: String?
)
