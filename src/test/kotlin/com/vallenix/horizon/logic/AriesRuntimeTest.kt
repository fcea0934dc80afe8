/*
 * Checks AriesRuntime.clearSessionCookies against the CookieStore2 singleton. setUp registers the
 * app's service map, swapping in a local store service and a quiet logger. The test adds five
 * cookies for the horizon base URL and clears them. It then reads the store both directly and
 * through AriesRuntime.getCookies.
 */
package com.vallenix.horizon.logic

import app.config3.ApiUrls
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.classlist.provider.ClassListRowsTest
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import dns.CookieStore2
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.registry.AppServiceMap

/**
 * Before a login, AriesRuntime drops the old session's cookies from the app's cookie store and
 * keeps the others of the horizon host.
 */
@RunWith(RobolectricTestRunner::class)
class AriesRuntimeTest {

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // the app log's own service would start HLog on this test's files
        DPServiceProvider.getServiceClassNames()[DLogger::class.java.canonicalName!!] = ClassListRowsTest.QuietLogger::class.java.name
        DPServiceProvider.getServiceInstances().clear()
    }

    @Test
    fun theSessionCookiesGoAndTheOthersStay() {
        val url = ApiUrls.horizonBaseUrl.toHttpUrl()
        // Four of the five names belong to the session; only theme must survive the clearing.
        listOf("sess=1", "g_sess=2", "persistent=3", "userid=4", "theme=dark").forEach {
            CookieStore2.getInstance().add(url.toUri(), Cookie.parse(url, it)!!)
        }

        AriesRuntime.clearSessionCookies()

        assertEquals(listOf("theme"), CookieStore2.getInstance().getCookies().map { it.name })
        // getCookies reads the same store, so it must agree with the direct read.
        assertEquals(listOf("theme"), AriesRuntime.getCookies().map { it.name })
    }
}
