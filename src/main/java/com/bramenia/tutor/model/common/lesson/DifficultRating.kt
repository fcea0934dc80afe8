/*
 * Maps a difficulty grade string to a numeric rating, from SSS at 7 down to D at 1, with NONE at
 * 0.
 */
package com.bramenia.tutor.model.common.lesson

import kotlin.jvm.JvmStatic

enum class DifficultRating(private val difficult:String, val rating:Int) {

    SSS("SSS", 7), SS("SS",6), S( "S", 5), A("A", 4), B("B", 3), C("C", 2), D("D", 1), NONE("", 0);

    companion object {

        /**
         * Return [DifficultRating] for its difficult [value].
         */
        @JvmStatic
        fun fromValue(value: String): DifficultRating {
            // The match ignores case, so "ss" gives SS with rating 6. Any unmatched value falls
            // back to NONE.
            return DifficultRating.values().find { it.difficult.equals(value, ignoreCase = true) }
                ?: NONE
        }
    }
}
