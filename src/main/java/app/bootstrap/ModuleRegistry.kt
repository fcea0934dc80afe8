/*
 * Registers the app's URL routes at startup: registerModules sets the value supplier used by
 * SolarRouterHolder, then adds interceptors to the global UrlRouter in a fixed sequence, with the
 * host set to horizon after the web routes. Most handlers are adapted through toSolarSchemeRouter,
 * some also through toNativeSchemeRouter or toHostAnyRouter, and several are wrapped in
 * LoginGuardRouter. PageSchemeRouter builds a route from an activity's @PageScheme annotation.
 */
package app.bootstrap

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.AppContext
import app.log.LogRouteHandler
import app.router.ActivityStarter
import app.router.UrlRouter
import app.router2.HomeRoute
import app.router2.LoginRoute
import app.router2.NativeWebRoute
import app.router2.OpenWebViewRoute
import app.router2.HostDefaultingRouter
import app.router2.LoginGuardRouter
import app.router3.HorizonSolarHandler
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
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.live.classroom.debug.CreatorPreviewRouter
import com.vallenix.horizon.replayvideo.ReplayVideoActivity
import com.vallenix.horizon.user_center.EditUserInfoRouter
import com.vallenix.horizon.user_center.UserCenterRouter
import com.vallenix.horizon.voice_record.VoiceManageActivity

/**
 * 注册各模块的路由
 */
class ModuleRegistry(private val cocosCreatorPreviewRouterItem: CreatorPreviewRouter) {
    fun registerModules() {
        SolarRouterHolder.setSolarRouterDelegate(RouterUserIdProvider())
        // The web-view route is adapted three times and then wrapped in HostDefaultingRouter, and
        // it is added before setHost is called below.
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
        // A PageSchemeRouter is built here for each of the two activities, so both must carry
        // @PageScheme or construction throws NullPointerException during registration.
        UrlRouter.addInterceptor(LoginGuardRouter(PageSchemeRouter(ReplayVideoActivity::class.java).toSolarSchemeRouter().toNativeSchemeRouter()))
        UrlRouter.addInterceptor(LoginGuardRouter(PageSchemeRouter(VoiceManageActivity::class.java).toSolarSchemeRouter().toNativeSchemeRouter()))

        UrlRouter.addInterceptor(TelephoneUriHandler())
        UrlRouter.addInterceptor(HorizonUriHandler())
    }

    /**
     * Opens a page at the path that its @PageScheme declares; the query parameters that its params
     * name are handed on as string extras.
     */
    class PageSchemeRouter(private val page: Class<out Activity>) :
        HorizonSolarHandler(page.getAnnotation(PageScheme::class.java)!!.pageScheme) {
        /**
         * Every query parameter named in the annotation's params that is present in the URI is
         * copied as a string extra, and absent ones are skipped. For example with params a and b
         * and the query ?a=1, only the extra a=1 is added. The full URI is also set as the intent
         * data, the activity starts with request code -1, and the route always reports itself
         * handled.
         */
        override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
            val intent = Intent(app.service.DPServiceProvider.application, page).setData(uri)
            page.getAnnotation(PageScheme::class.java)!!.params.forEach { param ->
                uri.getQueryParameter(param.name)?.let { intent.putExtra(param.name, it) }
            }
            routerContext.startActivityForResult2(intent, -1)
            return true
        }
    }

    class RouterUserIdProvider : ValueSupplier {
        override fun get(): String {
            return AppContext.getAppSchemeProvider().getAppScheme()
        }
    }
}
