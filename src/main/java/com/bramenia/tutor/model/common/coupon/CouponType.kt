/*
 * Maps coupon type strings to enum constants, ignoring case.
 */
package com.bramenia.tutor.model.common.coupon

enum class CouponType(val value: String) {
    UNKNOWN("unknown"),
    TUTORIAL("tutorial"),
    LESSON_GENERAL("lessonGeneral");

    companion object {
        /**
         * A null input matches no constant and so gives UNKNOWN. For example "LESSONGENERAL" gives
         * LESSON_GENERAL.
         */
        fun fromValue(value: String?): CouponType {
            return CouponType.values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
