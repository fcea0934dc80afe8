package com.vallenix.horizon.home

/**
 * Tells requestHomePage which trigger caused a home page request.
 */
enum class HomePageRequestReason {
    /**
     * 首页创建时的首次请求
     */
    FirstRequest,

    /**
     * 首页重新回到前台（非首次 onStart）
     */
    OnStart,

    /**
     * 首页加载出错时
     */
    ErrorRetry,

    /**
     * 首页定时刷新
     */
    TimerAutoRefresh,

    /**
     * 透明 Web 页关闭时
     */
    TransparentWebPageClose,
}
