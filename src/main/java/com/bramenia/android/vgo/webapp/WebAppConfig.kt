/*
 * Gathers the delegates a web app view reads at construction and during use: user agent data,
 * cookie sync, scheme routing, login state, sharing, request interception, the debug flag, logging
 * and state controller creation. Nine of them have no default and must be supplied. Toast display
 * and client wrapping have working defaults, and the placeholder, API registrar and optional
 * delegates may be null.
 */
package com.bramenia.android.vgo.webapp

import app.bridge2.AppInfoProvider
import app.bridge2.AppLauncherImpl
import app.bridge2.AppConfigDelegate
import app.bridge2.ActivityPermissionChecker
import app.bridge2.ClientInterceptor
import app.bridge2.ControllerFactory
import app.bridge2.CookieDelegate
import app.bridge2.DataSupplier
import app.bridge2.LoginChecker
import app.bridge2.NoOpClientInterceptor
import app.bridge2.OptionalDelegate
import app.bridge2.PageLoadCallback
import app.bridge2.PlaceholderDelegate
import app.bridge2.ResourceInterceptor
import app.bridge2.ShareCallback
import app.bridge2.TipDisplayer

/**
 * BaseWebApp reads the instance held by WebAppConfigHolder when it is constructed, so a config set
 * later does not reach views that already exist.
 */
class WebAppConfig(
    /**
     * 为生成UA提供数据源，必须设置
     */
    val uaDelegate: AppInfoProvider,

    /**
     * 为设置cookie提供数据源，必须设置
     */
    val cookieDelegate: CookieDelegate,

    /**
     * 用于处理scheme路由，必须设置
     */
    val routerDelegate: ActivityPermissionChecker,

    /**
     * 用户相关信息，必须设置
     */
    val userDelegate: LoginChecker,

    /**
     * 用于处理webapp中的分享行为，必须设置
     */
    val shareDelegate: ShareCallback,

    /**
     * web view 请求拦截代理
     */
    val webViewRequestDelegate: ResourceInterceptor,

    /**
     * app 全局配置，必须设置
     */
    val appConfigDelegate: AppConfigDelegate,

    /**
     * 打点日志相关，必须设置
     */
    val frogLoggerDelegate: DataSupplier,

    /**
     * web view 状态 delegate 的工厂，必须设置
     */
    val webViewStateDelegateFactoryDelegate: ControllerFactory,

    /**
     * 为toast delegate的配置
     */
    val toastDelegate: TipDisplayer = AppLauncherImpl(),

    val placeholderDelegate: PlaceholderDelegate? = null,

    /**
     * web view 初始化时回调
     */
    val apiRegistrar: PageLoadCallback? = null,

    /**
     * 用于包装 web view client
     */
    val webViewClientDelegate: ClientInterceptor = NoOpClientInterceptor(),

    val optionalDelegate: OptionalDelegate? = null,
) {
}
