/*
 * Three mic border states, each paired with an integer code from 0 to 2.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonMicBorderState(val value: Int) {
    HIDDEN(0),
    VISIBLE_ASR(1),
    VISIBLE_WAIT(2),
}
