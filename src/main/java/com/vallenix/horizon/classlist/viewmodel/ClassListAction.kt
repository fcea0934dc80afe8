/*
 * Sealed set of class-list actions, all BaseData subtypes, so a when over them can be exhaustive.
 */
package com.vallenix.horizon.classlist.viewmodel

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class ClassListAction: BaseData() {
    /**
     * 开启刷新计时器
     */
    data class StartRefreshTimerAction(val timer: Long) : ClassListAction()

}
