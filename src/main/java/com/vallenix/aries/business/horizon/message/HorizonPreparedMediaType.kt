/*
 * Kinds of prepared media, each with an integer code, where UNKNOWN_TYPE is 0.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonPreparedMediaType(val value: Int) {
    UNKNOWN_TYPE(0),
    AUDIO(1),
    VIDEO(2)
}
