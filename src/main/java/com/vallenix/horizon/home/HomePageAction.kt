/*
 * Sealed set of actions sent to the home page; its only case carries the refresh countdown length
 * in milliseconds.
 */
package com.vallenix.horizon.home

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class HomePageAction : BaseData() {
    /**
     * 启动定时器，定时刷新首页数据
     */
    data class StartRefreshTimerAction(val timer: Long) : HomePageAction()
}
