/*
 * Supplies query parameters that every request shares. The product and device ids follow the
 * latest CommonState that the observable delivers, while the SDK version stays fixed. Until the
 * first update arrives, getParams returns the defaults set in the fields.
 */
package com.bramenia.android.carp.utils

import app.state2.CommonState
import app.state2.Observable

class RequestCommonParams(val observable: Observable<CommonState>, val sdkVersion: String) {

  private var productId = 0
  private var yfdUserId = ""

  init {
    observable.addObserver {
      productId = it.hostProductId
      yfdUserId = it.deviceId
    }
  }

  fun getParams() = mapOf(
    "productId" to productId.toString(),
    "YFD_U" to yfdUserId,
    "sdkVersion" to sdkVersion
  )

  /**
   * Equality and the hash use only the observable and sdkVersion, so two instances compare equal
   * even when their cached ids differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestCommonParams) return false

    if (observable != other.observable) return false
    if (sdkVersion != other.sdkVersion) return false

    return true
  }

  override fun hashCode(): Int {
    var result = observable.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String {
    return "RequestCommonParams(observable=$observable, sdkVersion=$sdkVersion)"
  }

}
