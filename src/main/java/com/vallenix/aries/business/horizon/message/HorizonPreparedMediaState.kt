/*
 * Media lifecycle states, each carrying an integer code from 0 to 3.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonPreparedMediaState(val value: Int) {
    UNKNOWN_STATE(0),
    START(1),
    END(2),
    ERROR(3)
}
