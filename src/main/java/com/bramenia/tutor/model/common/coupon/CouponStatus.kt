/*
 * Maps coupon status strings to constants, and is visible only inside this module.
 */
package com.bramenia.tutor.model.common.coupon

internal enum class CouponStatus(val value: String) {
    VALID("valid"),
    EXPIRED("expired"),
    USED("used"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case is ignored, so "EXPIRED" gives EXPIRED, and unknown text gives UNKNOWN.
         */
        fun fromValue(string: String): CouponStatus {
            return values().firstOrNull {
                it.value.equals(string, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
