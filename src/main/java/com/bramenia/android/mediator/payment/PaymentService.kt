/*
 * Wraps an enum naming which payment entry point started a flow, with OTHER covering the rest.
 */
package com.bramenia.android.mediator.payment

class PaymentService {

    /**
     * 来自支付的哪个地方
     */
    enum class FromType {

        /** 来自订单列表 */
        ORDER_LIST,

        /** 来自原生转账 */
        NATIVE_TRANSFER,

        /** 来自H5 */
        WEB,

        /** 其它 */
        OTHER
    }
}
