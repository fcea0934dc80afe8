/*
 * Data holder that wraps a list of QuickEnvConfigItem entries as a BaseData.
 */
package com.vallenix.horizon.base.luban.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class QuickEnvConfig(val configList: List<QuickEnvConfigItem>) : BaseData() {
}
