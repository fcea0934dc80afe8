package app.bootstrap

import app.AppContext
import app.log.LogRouteHandler
import app.router.UrlRouter
import app.router2.HomeRoute
import app.router2.LoginRoute
import app.router2.NativeWebRoute
import app.router2.OpenWebViewRoute
import app.router2.wrapWithHostDefault
import app.router2.wrapWithLoginGuard
import app.router3.HorizonUriHandler
import app.router3.TelephoneUriHandler
import app.router4.DebugRouteHandler
import app.router5.TestRouteHandler
import app.uri.SolarRouterHolder
import app.uri.ValueSupplier
import app.uri.ktx2Route
import app.uri.ktx2RouteConfig
import app.uri.ktx2RouteScheme
import classroom.ClassroomRouteHandler
import com.vallenix.horizon.live.classroom.debug.CreatorPreviewRouter
import com.vallenix.horizon.user_center.EditUserInfoRouter
import com.vallenix.horizon.user_center.UserCenterRouter

/**
 * 注册各模块的路由
 */
class ModuleRegistry(private val cocosCreatorPreviewRouterItem: CreatorPreviewRouter) {
    fun registerModules() {
        SolarRouterHolder.setSolarRouterDelegate(RouterUserIdProvider())
        UrlRouter.addInterceptor(NativeWebRoute())
            .addInterceptor(wrapWithHostDefault(OpenWebViewRoute()
                .ktx2Route()
                .ktx2RouteConfig()
                .ktx2RouteScheme()))
        UrlRouter.setHost("horizon")
        UrlRouter.addInterceptor(LoginRoute().ktx2Route())
        UrlRouter.addInterceptor(HomeRoute()
            .ktx2Route()
            .ktx2RouteScheme())
        UrlRouter.addInterceptor(LogRouteHandler().ktx2Route())

        UrlRouter.addInterceptor(cocosCreatorPreviewRouterItem.ktx2Route())
        UrlRouter.addInterceptor(wrapWithLoginGuard(ClassroomRouteHandler().ktx2Route()))

        UrlRouter.addInterceptor(DebugRouteHandler().ktx2Route())
        UrlRouter.addInterceptor(TestRouteHandler().ktx2Route())
        UrlRouter.addInterceptor(wrapWithLoginGuard(UserCenterRouter().ktx2Route()))
        UrlRouter.addInterceptor(wrapWithLoginGuard(EditUserInfoRouter().ktx2Route()))

        UrlRouter.addInterceptor(TelephoneUriHandler())
        UrlRouter.addInterceptor(HorizonUriHandler())
    }

    class RouterUserIdProvider : ValueSupplier {
        override fun getUserId(): String {
            return AppContext.getAppSchemeProvider().getUserId()
        }
    }
}
