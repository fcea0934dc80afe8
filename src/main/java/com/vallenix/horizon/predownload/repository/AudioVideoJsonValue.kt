/*
 * Wraps one url string in a BaseData subclass private to this file.
 */
package com.vallenix.horizon.predownload.repository

import com.vallenix.android.aries.dp.common.service.data.BaseData

private data class AudioVideoJsonValue(val url: String) : BaseData()
