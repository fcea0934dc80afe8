/*
 * Order item whose displayed title comes from one of two private names.
 */
package com.bramenia.tutor.model.common.payment.orderitem

data class GiftSpreadOrEarnestOrderItem(
        private val giftSpreadName: String = "",
        private val earnestProductName: String = "",
        val lessonName: String = ""
) : OpenOrderItem() {

    /**
     * A gift spread name that is empty or only whitespace counts as blank, so the earnest product
     * name is used instead.
     */
    val orderItemTitle: String
        get() = if (giftSpreadName.isNotBlank()) giftSpreadName else earnestProductName
}
