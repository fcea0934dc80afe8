/*
 * Immutable class-list state whose defaults mean no title, no items, no bottom logo and basic
 * function mode off.
 */
package com.vallenix.horizon.classlist.viewmodel

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListUIState(

    val title: String? = null,

    val classListCoreData: List<BaseData> = emptyList(),

    val showBottomLogoInList: Boolean = false,

    val inBasicFunctionMode: Boolean = false,

): BaseData()
