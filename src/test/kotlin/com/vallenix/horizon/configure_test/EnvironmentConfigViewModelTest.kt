/*
 * Drives EnvironmentConfigViewModel with a real EnvironmentConfigRepository. The tests fetch quick
 * configs from a local config server, apply a QuickEnvConfigItem, and type or clear single fields.
 * Results land in three places: the events flow for loads and toasts, uiState for the title and
 * switches, and AppPreferences and RalmeRio for the values the app reads later. setUp reuses
 * ClassListViewModelTest's base-URL and net services and points them at this test's server through
 * the shared companion baseUrl.
 */
package com.vallenix.horizon.configure_test

import app.prefs.AppPreferences
import app.ralmerio.RalmeRio
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvironmentConfigViewModelTest {

    /**
     * Every URL field is filled, so each override can be checked after this config is applied.
     */
    private val venv7 = QuickEnvConfigItem(
        "venv-7",
        virtualEnvHost = "venv7.test.example",
        h5WebUrl = "https://h5.venv7.test.example/",
        cocosCreatorWebUrl = "https://creator.venv7.test.example/",
        cocos2dxCommonUrl = "https://common.venv7.test.example/"
    )

    private val server = MockWebServer()

    @Before
    fun registerServices() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // The quick configs come from the config server: here a local one.
        server.start()
        // Must follow server.start, since the address exists only once the server is running;
        // LocalBaseUrlService reads this shared value.
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.interfaceToImplMap[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.interfaceToImplMap[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        // Dropping any extraServiceMap entries for these interfaces leaves the local
        // implementations registered above as the only ones for them.
        DPServiceProvider.extraServiceMap.remove(IBaseUrlService::class.java.canonicalName!!)
        DPServiceProvider.extraServiceMap.remove(IDPNetService::class.java.canonicalName!!)
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /**
     * Each call starts its own collector with its own list, so the second request's events are
     * checked in a fresh list while the first collector is still running.
     */
    private fun EnvironmentConfigViewModel.collectEvents(): MutableList<UiEvent> {
        val received = mutableListOf<UiEvent>()
        viewModelScope.launch { events.collect { received += it } }
        return received
    }

    /**
     * Returns after the first event or five seconds; on a timeout the list stays empty and the
     * following single() fails.
     */
    private fun awaitEvent(events: List<UiEvent>) {
        val deadline = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun serverListIsOfferedWithoutExpiredConfigsAndAFailureIsToasted() {
        val viewModel = EnvironmentConfigViewModel(EnvironmentConfigRepository())
        // The first entry's expireTime is long past, so it is filtered out; the second has no
        // expiry and stays.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"configList":[{"title":"old","expireTime":"2000-01-01"},
                   {"title":"venv-7","virtualEnvHost":"venv7.test.example"}]}"""
            )
        )
        val loaded = viewModel.collectEvents()
        viewModel.requestEnvConfigList()
        awaitEvent(loaded)
        // The configs are requested with namespace demo_class_list and key quickEnvConfig as query
        // parameters.
        assertEquals("/horizon-luban/android/queryConfig?ns=demo_class_list&key=quickEnvConfig", server.takeRequest().path)
        // single() also checks that the load sent exactly one event.
        assertEquals(listOf("venv-7"), (loaded.single() as UiEvent.ConfigsLoaded).configs.map { it.title })

        server.enqueue(MockResponse().setResponseCode(500))
        val failed = viewModel.collectEvents()
        viewModel.requestEnvConfigList()
        awaitEvent(failed)
        // A 500 produces exactly one ToastMessage with the failure text, and no ConfigsLoaded.
        assertEquals(UiEvent.ToastMessage("环境配置获取失败"), failed.single())
    }

    @Test
    fun choosingAnEnvironmentSetsTheUrlsTheAppReadsBack() {
        val viewModel = EnvironmentConfigViewModel(EnvironmentConfigRepository())

        // Applying is synchronous: the checks follow without any waiting.
        viewModel.applyQuickConfig(venv7)

        // Each value is stored where the app reads it, the web URL's switch turns on, and the
        // config's title becomes the current title.
        assertEquals("venv7.test.example", AppPreferences.venvHost)
        assertTrue(RalmeRio.isWebUrlEnabled)
        assertEquals("https://h5.venv7.test.example/", RalmeRio.webUrl)
        assertEquals("https://creator.venv7.test.example/", RalmeRio.creatorUrl)
        assertEquals("https://common.venv7.test.example/", RalmeRio.commonUrl)
        assertEquals("venv-7", viewModel.uiState.value.currentConfigTitle)
    }

    @Test
    fun clearedFieldsFallBackToTheDefault() {
        val viewModel = EnvironmentConfigViewModel(EnvironmentConfigRepository())
        viewModel.applyQuickConfig(venv7)

        // "null" and "" count as absent: the override is dropped and its switch turned off.
        viewModel.applyQuickConfig(QuickEnvConfigItem("partial", virtualEnvHost = "", h5WebUrl = "null"))
        // Fields that partial leaves out are cleared too: creatorUrl, set by venv7, ends empty.
        assertEquals("", AppPreferences.venvHost)
        assertFalse(RalmeRio.isWebUrlEnabled)
        assertEquals("", RalmeRio.webUrl)
        assertEquals("", RalmeRio.creatorUrl)

        // Clearing a typed field turns its switch off; clearing the whole config drops the title.
        viewModel.setWebUrl("https://typed.test.example/")
        viewModel.setWebUrl("")
        // Clearing the typed field also turns its switch off.
        assertFalse(viewModel.uiState.value.webUrlEnabled)
        viewModel.clearConfig()
        assertEquals("", viewModel.uiState.value.currentConfigTitle)
    }

    @Test
    fun typedVenvHostKeepsOnlyTheHostPart() {
        val viewModel = EnvironmentConfigViewModel(EnvironmentConfigRepository())

        // Only the host of the typed URL is stored, without its scheme, port or path, and a
        // non-empty host turns the switch on.
        viewModel.setVenvHost("https://venv9.test.example:8080/path")

        assertEquals("venv9.test.example", AppPreferences.venvHost)
        assertTrue(viewModel.uiState.value.venvHostEnabled)
    }
}
