/*
 * A BaseData subtype that adds no fields or behaviour of its own.
 */
package com.vallenix.android.aries.dp.net.lib.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class EmptyResponseData : BaseData()
