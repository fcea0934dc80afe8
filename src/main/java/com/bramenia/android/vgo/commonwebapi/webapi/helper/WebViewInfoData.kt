/*
 * Holds a single version string as a BaseData value.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData

class WebViewInfoData(val version: String) : BaseData()
