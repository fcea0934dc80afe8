/*
 * Maps coupon category strings to enum constants, ignoring case.
 */
package com.bramenia.tutor.model.common.coupon

enum class CouponCategory(val value: String) {
    CASH("cash"),
    DISCOUNT("discount"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Any string with no match, including an empty one, gives UNKNOWN. For example "Cash"
         * gives CASH.
         */
        fun fromValue(value: String): CouponCategory {
            return CouponCategory.values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
