/*
 * Lists the sale types of a lesson, parsed from their string value.
 */
package com.bramenia.tutor.model.common.lesson

enum class LessonSaleType(val value: String) {

    DEFAULT("default"),
    TEAM("team");

    companion object {
        fun fromValue(value: String?) = values().find {
            // The match ignores case, so "TEAM" gives TEAM. Null or unmatched values default to
            // DEFAULT.
            it.value.equals(value, ignoreCase = true)
        } ?: DEFAULT
    }
}
