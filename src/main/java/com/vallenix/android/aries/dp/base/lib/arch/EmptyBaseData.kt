/*
 * Declares one shared BaseData object that adds no members of its own.
 */
package com.vallenix.android.aries.dp.base.lib.arch

import com.vallenix.android.aries.dp.common.service.data.BaseData

object EmptyBaseData : BaseData()
