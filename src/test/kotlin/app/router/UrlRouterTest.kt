/*
 * Routes URLs through UrlRouter's static interceptor list with handlers that record what they
 * receive. The list is emptied by reflection before and after each case, so routes added by the
 * app or by another case never match. The first case checks host and path matching for dev and
 * native links. The second checks that a host-any router rewrites the incoming host to its default
 * before handling.
 */
package app.router

import android.content.Intent
import android.net.Uri
import app.router3.HorizonSolarHandler
import app.uri.AbstractRouteMatcher
import app.uri.RouterUtils
import app.uri.toHostAnyRouter
import app.uri.toNativeSchemeRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlRouterTest {

    /**
     * Records every URI it gets and always claims it, so routeUrl returning true means this
     * handler was reached.
     */
    private class Recording(path: String) : HorizonSolarHandler(path) {
        val routed = mutableListOf<Uri>()
        override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
            routed.add(uri)
            return true
        }
    }

    /**
     * The handlers only record, so this starter never starts anything.
     */
    private val starter = object : ActivityStarter {
        override fun startActivityForResult2(intent: Intent, requestCode: Int) {}
    }

    /** The app registers its routes at its start; these tests route through their own handlers alone. */
    @Before
    @After
    fun clearRoutes() {
        (UrlRouter::class.java.getDeclaredField("interceptors").apply { isAccessible = true }.get(UrlRouter) as MutableList<*>).clear()
    }

    @Test
    fun devAndNativeLinksReachTheHandlerOfTheirPath() {
        val home = Recording("/home")
        val other = Recording("/other")
        // other is added first, so home still being reached shows that matching goes by path, not
        // by order.
        UrlRouter.addInterceptor(other.toNativeSchemeRouter()).addInterceptor(home.toNativeSchemeRouter())

        assertTrue(UrlRouter.routeUrl(starter, RouterUtils.buildUri("/home", mapOf("tips" to "hi"), "horizon")))
        assertTrue(UrlRouter.routeUrl(starter, "native://horizon/home"))
        // The native link reaches the handler rewritten to the dev scheme. The built URL keeps its
        // tips query.
        assertEquals(listOf("dev://horizon/home?tips=hi", "dev://horizon/home"), home.routed.map { it.toString() })
        assertTrue(other.routed.isEmpty())

        // another host, an unknown path, or a blank URL is claimed by no one
        assertFalse(UrlRouter.routeUrl(starter, "dev://elsewhere/home"))
        assertFalse(UrlRouter.routeUrl(starter, "dev://horizon/nowhere"))
        assertFalse(UrlRouter.routeUrl(starter, " "))
        // matchesAnyUrl is true if any one URL in the list has a route; only /home and /other are
        // registered here.
        assertFalse(UrlRouter.matchesAnyUrl(listOf("dev://horizon/nowhere")))
        assertTrue(UrlRouter.matchesAnyUrl(listOf("dev://horizon/nowhere", "dev://horizon/other")))
    }

    @Test
    fun hostAnyRouterTakesAnyHost() {
        // as OpenWebViewRoute: a matcher that names only its default host
        val web = object : AbstractRouteMatcher("/openWebView") {
            var seen: Uri? = null
            override fun getDefaultHost() = "hostAny"
            override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
                seen = uri
                return true
            }
        }
        val routed = web.toHostAnyRouter()
        // Any incoming host is accepted. The handler receives the URI with its host replaced by
        // hostAny and its path and query kept.
        assertTrue(routed.handleUrl(starter, Uri.parse("dev://some.host/openWebView?url=x")))
        assertEquals("dev://hostAny/openWebView?url=x", web.seen.toString())
    }
}
