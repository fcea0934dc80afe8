package messagetype

import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType

/**
 * The downward message type whose value is this int; UNKNOWN when none has it.
 */
fun Int.toDownstreamMessageType(): HorizonDownwardMessageType =
    HorizonDownwardMessageType.entries.firstOrNull { it.value == this } ?: HorizonDownwardMessageType.UNKNOWN
