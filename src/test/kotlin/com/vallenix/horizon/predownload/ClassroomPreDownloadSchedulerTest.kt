package com.vallenix.horizon.predownload

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.cocos.CocosLocalResFileManager
import app.download.CcUnzipTraceReporter
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.DPNetFactory
import com.vallenix.horizon.base.utils.RoomResourceManager
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.vallenix.horizon.predownload.repository.ClassPreDownloadRepository
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.NetworkExceptionCallback
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import resourceloader.ZipResourceProvider
import retrofit2.converter.gson.GsonConverterFactory
import service.registry.AppServiceMap

/**
 * The pre-download as the component builds it: on Wi-Fi and outside a class it asks the server
 * for the next lessons' resources; during a class it does not.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomPreDownloadSchedulerTest {

    class LocalBaseUrlService : IBaseUrlService {
        override fun init(context: Context) {}
        override fun getBaseUrl(): String = baseUrl
        override fun getUserAvatarUrl(imageId: String): String = "$baseUrl/avatar/$imageId"
    }

    class LocalNetService : IDPNetService {
        private val factory = DPNetFactory.Builder()
            .setDPConvertFactoryList(listOf(GsonConverterFactory.create()))
            .build()

        override fun init(context: Context) {}
        override fun createOkhttpBuilder(): OkHttpClient.Builder = factory.createOkhttpBuilder()
        override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T = factory.createServiceWithPure(baseUrl, clazz)
        override fun <T> createService(baseUrl: String, clazz: Class<T>): T = factory.createService(baseUrl, clazz)
        override fun getCookies(): List<Cookie> = emptyList()
        override fun getAddressByName(host: String, update: Boolean): List<InetAddress>? = null
        override fun getNetworkExceptionHandler(
            enableExceptionToast: Boolean,
            onException: NetworkExceptionCallback
        ): CoroutineExceptionHandler = throw UnsupportedOperationException()

        override fun getCookies(uri: URI): List<Cookie> = emptyList()
    }

    companion object {
        var baseUrl = ""
    }

    private val server = MockWebServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server.start()
        baseUrl = server.url("/").toString().trimEnd('/')
        val app = RuntimeEnvironment.getApplication()
        DPServiceProvider.application = app
        saved = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LocalNetService::class.java.name
        DPServiceProvider.getServiceInstances().clear()
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        server.enqueue(MockResponse().setBody("{}"))
    }

    private lateinit var saved: Map<String, String>

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().clear()
        DPServiceProvider.getServiceClassNames().putAll(saved)
        DPServiceProvider.getServiceInstances().clear()
        scheduler.release()
        scope.cancel()
        ClassroomLifecycleManager.stop()
        server.shutdown()
    }

    private lateinit var scheduler: ClassroomPreDownloadScheduler

    private fun scheduler(): ClassroomPreDownloadScheduler {
        val app = RuntimeEnvironment.getApplication()
        val files: CocosLocalResFileManager = ZipResourceProvider.createFileManager(app, CcUnzipTraceReporter())
        scheduler = ClassroomPreDownloadScheduler(
            ClassroomResourceManager(files, ClassroomPresetResourceManager(app, files)),
            ClassroomCommonDownloader(),
            ResourceDownloader(),
            ClassPreDownloadRepository(),
            scope,
            RoomResourceManager(app),
        )
        return scheduler
    }

    @Test
    fun onWifiOutsideAClassTheNextLessonsResourcesAreFetched() {
        scheduler().startListening()

        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/horizon-class-path/web/android/class-resource/pre-download", request?.path)
    }

    @Test
    fun duringAClassNothingIsFetched() {
        ClassroomLifecycleManager.start()

        scheduler().startListening()

        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
