/*
 * Turns a home tab identifier string into its enum constant.
 */
package com.bramenia.android.mediator.infra.app

import kotlin.jvm.JvmStatic

enum class HomeTab(val value: String) {
    UNKNOWN(""),
    LESSON("lesson"),
    MY_COURSE("my_course"),
    USER_CENTER("user_center");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): HomeTab {
            // Matching is exact and case-sensitive, so a null or unmatched string such as "Lesson"
            // falls back to UNKNOWN.
            return values().find {
                it.value == value
            } ?: UNKNOWN
        }
    }
}
