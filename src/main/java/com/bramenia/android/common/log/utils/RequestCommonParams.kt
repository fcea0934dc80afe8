/*
 * Builds the common request query parameters, taking product id and device id from each state the
 * observable delivers; before any update they are 0 and empty.
 */
package com.bramenia.android.common.log.utils

import app.state2.CommonState
import app.state2.Observable

data class RequestCommonParams(val observable: Observable<CommonState>,val sdkVersion:String) {
    private var productId: Int = 0
    private var userId:String = ""

    init {
        observable.addObserver {
            productId = it.hostProductId
            userId = it.deviceId
        }
    }

    fun getParamMap() = mapOf(
        "productId" to productId.toString(),
        "YFD_U" to userId,
        "sdkVersion" to sdkVersion
    )
}
