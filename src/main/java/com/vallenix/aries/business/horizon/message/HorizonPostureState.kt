/*
 * Posture states, each mapped to a fixed integer code; the codes skip 205 through 211.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonPostureState(val value: Int) {
    IDLE(201),
    LISTEN(202),
    THINK(203),
    SPEAKING(204),
    LISTEN_WAIT_RESPONSE(212),
    LISTEN_WAIT_TIMEOUT(213),
    THINK_RESET(214),
    INTERRUPT(215),
    THINK_WITHOUT_EMOJI(216)
}
