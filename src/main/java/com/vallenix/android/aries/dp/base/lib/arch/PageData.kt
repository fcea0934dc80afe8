/*
 * Pairs a page's data with its UiState, which is Loading unless given, in a copyable data class.
 */
package com.vallenix.android.aries.dp.base.lib.arch

import app.state.UiState
import com.vallenix.android.aries.dp.common.service.data.BaseData

data class PageData<T : BaseData>(val pageState: UiState = UiState.Loading, val pageData: T) :
    BaseData()
