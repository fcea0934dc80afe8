package com.vallenix.horizon.predownload

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.cocos.CocosLocalResFileManager
import app.download.CcUnzipTraceReporter
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.base.utils.RoomResourceManager
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.vallenix.horizon.predownload.repository.ClassPreDownloadRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import service.registry.AppServiceMap

/**
 * The pre-download as the component builds it: on Wi-Fi and outside a class it asks the server
 * for the next lessons' resources; during a class it does not.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomPreDownloadSchedulerTest {

    private val server = MockWebServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        val app = RuntimeEnvironment.getApplication()
        DPServiceProvider.application = app
        saved = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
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
