/*
 * Starts the local event server on the test application, then tells the data log service that the
 * app came to the foreground. It then waits on the server for a request whose URL is the app-start
 * path.
 */
package app.setup

import app.service.DPServiceProvider
import com.bramenia.android.frog.LocalFrogServer
import com.vallenix.android.aries.dp.common.service.dlog.IDataLogService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start configures the event log, so an app start is sent at once rather than waiting.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsInitializerTest {

    /**
     * Each test gets a new server, and tearDown shuts it down so no server outlives its test.
     */
    private val frogServer = LocalFrogServer()

    @After
    fun tearDown() = frogServer.shutdown()

    @Test
    fun appStartIsSentByTheEventLogTheAppStarted() {
        frogServer.start(RuntimeEnvironment.getApplication())
        DPServiceProvider.getInstance<IDataLogService>().trackAppForeground()
        frogServer.receiveUntil { it.url == "/start/aries/AppStart" }
    }
}
