/*
 * Holds independent on/off flags, one per monitoring feature; each is a mutable var defaulting to
 * false, so a default instance turns every feature off.
 */
package com.bramenia.android.apm

import com.zensazo.android.common.data.BaseData

/**
 * As a data class, equals, hashCode, toString and copy are generated from all eleven flags.
 */
data class SubSwitches(
    // 是否打开功能采样
    var isSampleEnable: Boolean = false,

    // 内存监控
    var isOomEnable: Boolean = false,

    // 卡顿监控
    var isLagEnable: Boolean = false,

    // 大图监控
    var isBigImageEnable: Boolean = false,

    // 网络监控
    var isHttpEnable: Boolean = false,

    var isSpeedEnable: Boolean = false,

    // 线程监控
    var isThreadEnable: Boolean = false,

    // TooLargeTool监控
    var isTooLargeToolEnable: Boolean = false,

    var isDiagnosisEnable: Boolean = false,

    // 新的CPU使用率计算方式
    var isNewCpuRateWayEnable: Boolean = false,

    // Lottie动效监控
    var isLottieMonitorEnable: Boolean = false
) : BaseData()
