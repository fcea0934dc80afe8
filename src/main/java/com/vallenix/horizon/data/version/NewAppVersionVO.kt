/*
 * Bundles the current version, an optional alert, and an audit version that only this class can
 * assign.
 */
package com.vallenix.horizon.data.version

import com.vallenix.android.aries.dp.common.service.data.BaseData

class NewAppVersionVO : BaseData() {
  var currentVersion: CurrentVersionVO? = null
  var auditVersion: String? = null
    private set
  var alert: AlertVO? = null
}
