/*
 * Wraps an optional BaseData event, null by default, as BaseData itself.
 */
package com.vallenix.android.aries.dp.base.lib.arch

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class EventData<T : BaseData>(val event: T? = null) : BaseData() {

}
