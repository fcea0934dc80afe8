/*
 * Order item pairing a transfer spread name with a lesson name.
 */
package com.bramenia.tutor.model.common.payment.orderitem

data class TransferSpreadOrderItem(
        val transferSpreadName: String = "",
        val lessonName: String = "" // 课程名称
) : OpenOrderItem()
