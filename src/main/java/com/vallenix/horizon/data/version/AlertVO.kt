/*
 * A mutable holder for an alert's text, key, interval and force-update flag.
 */
package com.vallenix.horizon.data.version

import com.vallenix.android.aries.dp.common.service.data.BaseData

class AlertVO : BaseData() {
  var alertText: String? = null
  var alertKey: String? = null
  var alertInterval = 0L
  var forceUpdate = false
}
