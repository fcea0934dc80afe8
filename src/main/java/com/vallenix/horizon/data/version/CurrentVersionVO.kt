/*
 * Holds a version string and two download URLs, and picks one of the URLs by CPU architecture.
 */
package com.vallenix.horizon.data.version

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.utils.CpuArchUtils

class CurrentVersionVO : BaseData() {
  var version: String? = null
  private var url: String = ""
  private var url64: String = ""

  /**
   * Returns url64 when CpuArchUtils reports a 64-bit CPU, and url otherwise; either may be empty.
   */
  fun getDownloadUrl(): String {
    return if (CpuArchUtils.is64Bit()) url64 else url
  }
}
