/*
 * Enumerates entrance states by their string value, with UNKNOWN as the fallback.
 */
package com.bramenia.tutor.model.common.lesson

enum class EntranceStatus(val value: String) {
    FAIL("fail"),
    ENTERED_AFTER_ASSESSMENT("enteredAfterAssessment"),
    ENTERED("entered"),
    UNKNOWN("");

    companion object {

        fun fromValue(value: String?): EntranceStatus {
            // The match is exact and case-sensitive, so "Fail" gives UNKNOWN, as do null and
            // unmatched values.
            return EntranceStatus.values().find { it.value == value } ?: UNKNOWN
        }
    }
}
