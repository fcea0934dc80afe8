/*
 * Holds a coupon record whose type, category and status arrive as raw strings and are turned into
 * enums only when read. Strings that match no constant become UNKNOWN instead of failing.
 */
package com.bramenia.tutor.model.common.coupon

import com.zensazo.android.common.data.BaseData

/**
 * The type, status and category fields stay private, so callers read them through the enum getters
 * below.
 */
data class Coupon(
    val id: Int = 0,
    val name: String = "",
    private val type: String = "",
    var valid: Boolean = false,
    var expiring: Boolean = false,
    val value: String = "",
    val valueDesc: String = "",
    val createdTime: Long = 0,
    val expiredTime: Long = 0,
    private val status: String = "",
    private val discarded: Boolean = false,
    val desc: String = "",
    val label: String = "",
    private val category: String = "",
    var expand: Boolean = false,
    val link: String = ""
): BaseData() {
    /**
     * The category is parsed again on every call, and case is ignored.
     */
    fun getCategory(): CouponCategory = CouponCategory.fromValue(category)

    fun getType(): CouponType = CouponType.fromValue(type)

    fun isDiscarded(): Boolean = discarded

    /**
     * 优惠券是否过期
     */
    fun isExpired(): Boolean = CouponStatus.fromValue(status) == CouponStatus.EXPIRED

    /**
     * 优惠券是否已使用
     */
    fun isUsed(): Boolean = CouponStatus.fromValue(status) == CouponStatus.USED
}
