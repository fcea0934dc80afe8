/*
 * Tests the network-state observable through Robolectric's connectivity shadow. A subscriber is
 * told the current network at once with no old state, then each change as a new and old pair, and
 * nothing after it unsubscribes. Each change swaps the shadow's active network info, sends the
 * connectivity broadcast, and idles the main looper so the receiver runs.
 */
package com.bramenia.android.network.state.observable

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateObservableTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The system connectivity service whose shadow the test drives.
     */
    private val cm = app.getSystemService(ConnectivityManager::class.java)

    /**
     * Sets the active network. The connected flag picks both the detailed and the plain state, and
     * the true in between marks the network as available.
     */
    private fun setNetwork(type: Int, subType: Int, connected: Boolean) {
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
            )
        )
    }

    @Test
    fun subscriberGetsTheCurrentTypeThenEachChange() {
        // Wi-Fi is active before subscribing, so the first report is NetWIFI with a null old
        // state.
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, true)
        val seen = mutableListOf<Pair<NetworkStateType, NetworkStateType?>>()
        val observer = NetworkStateObserver { newState, oldState -> seen += newState to oldState }
        // The observable is process-wide: one left by an earlier test (frog's device info) is
        // bound to that test's application.
        NetworkStateObservable::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val observable = NetworkStateObservable.obtain(app)
        observable.subscribe(observer)

        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast is delivered on the main looper, and idle runs it before the next change
        // is made.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Still LTE but disconnected, which is reported as NetOffline.
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                NetworkStateType.NetWIFI to null,
                NetworkStateType.Net4G to NetworkStateType.NetWIFI,
                NetworkStateType.NetOffline to NetworkStateType.Net4G
            ),
            seen
        )

        // The last observer gone, the receiver is dropped and nothing more is delivered.
        observable.unsubscribe(observer)
        // Had the receiver stayed, this switch back to Wi-Fi would have produced a fourth event.
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, seen.size)
    }
}
