package app.bootstrap

import app.AppContext
import app.log.LogRouteHandler
import app.router.UrlRouter
import app.router2.HomeRoute
import app.router2.LoginRoute
import app.router2.NativeWebRoute
import app.router2.OpenWebViewRoute
import app.router2.HostDefaultingRouter
import app.router2.LoginGuardRouter
import app.router3.HorizonUriHandler
import app.router3.TelephoneUriHandler
import app.router4.DebugRouteHandler
import app.router5.TestRouteHandler
import app.uri.SolarRouterHolder
import app.uri.ValueSupplier
import app.uri.toHostAnyRouter
import app.uri.toNativeSchemeRouter
import app.uri.toSolarSchemeRouter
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
            .addInterceptor(HostDefaultingRouter(OpenWebViewRoute()
                .toSolarSchemeRouter()
                .toHostAnyRouter()
                .toNativeSchemeRouter()))
        UrlRouter.setHost("horizon")
        UrlRouter.addInterceptor(LoginRoute().toSolarSchemeRouter())
        UrlRouter.addInterceptor(HomeRoute()
            .toSolarSchemeRouter()
            .toNativeSchemeRouter())
        UrlRouter.addInterceptor(LogRouteHandler().toSolarSchemeRouter())

        UrlRouter.addInterceptor(cocosCreatorPreviewRouterItem.toSolarSchemeRouter())
        UrlRouter.addInterceptor(LoginGuardRouter(ClassroomRouteHandler().toSolarSchemeRouter()))

        UrlRouter.addInterceptor(DebugRouteHandler().toSolarSchemeRouter())
        UrlRouter.addInterceptor(TestRouteHandler().toSolarSchemeRouter())
        UrlRouter.addInterceptor(LoginGuardRouter(UserCenterRouter().toSolarSchemeRouter()))
        UrlRouter.addInterceptor(LoginGuardRouter(EditUserInfoRouter().toSolarSchemeRouter()))

        UrlRouter.addInterceptor(TelephoneUriHandler())
        UrlRouter.addInterceptor(HorizonUriHandler())
    }

    class RouterUserIdProvider : ValueSupplier {
        override fun get(): String {
            return AppContext.getAppSchemeProvider().getAppScheme()
        }
    }
}
