/*
 * Holds the network type and SIM type strings as a BaseData value.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData

class GetNetworkInfoData(val networkType: String, val simType: String) : BaseData()
