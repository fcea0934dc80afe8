/*
 * Gathers a description of the device, filling most fields once at construction from system
 * services, build constants and the default locale. The sim operator and network type are nullable
 * and mutable. When the caller passes null for either one, init subscribes a listener to the
 * shared network-state observable, and that listener rewrites the field on each state change. The
 * listeners stay subscribed until unregisterObservers removes them.
 */
package com.bramenia.android.frog.model

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bramenia.android.frog.proto.`FrogProto$Net`
import com.bramenia.android.frog.proto.`FrogProto$PlatformType`
import com.bramenia.android.network.state.observable.NetworkStateObservable
import com.bramenia.android.network.state.observable.NetworkStateObserver
import com.bramenia.android.network.state.observable.NetworkStateType
import device.id.DeviceIdentity
import app.deviceid.DeviceIdProvider
import java.util.Locale
import kotlin.math.sqrt

class DeviceInfo(
    val application: Application,
    val platformType: `FrogProto$PlatformType` = `FrogProto$PlatformType`.ANDROID,
    val deviceId: String = DeviceIdProvider.getGlobalId(application).toString(),
    val model: String = Build.MODEL,
    val manufacturer: String = Build.MANUFACTURER,
    var simOperator: String? = null,
    val osType: String = "Android",
    val osVersion: String = Build.VERSION.RELEASE,
    val screenDimen: ScreenDimen = queryScreenDimen(application),
    val imei: String = queryImei(application),
    val language: String = queryLanguage(),
    var net: `FrogProto$Net`? = null,
    var oaid: String = "",
    var androidId: String = ""
) {
    /**
     * Kept only so unregisterObservers can unsubscribe the same instance; stays null when the
     * caller supplied a value.
     */
    private var simOperatorListener: NetworkStateObserver? = null
    private var netListener: NetworkStateObserver? = null

    companion object {
        private fun queryImei(context: Context): String {
            // Opted-out devices report an empty IMEI without querying telephony.
            if (DeviceIdProvider.isOptedOut()) return ""
            // Any exception turns into an empty string, so this default never makes construction
            // throw.
            return try {
                DeviceIdentity.getDeviceId(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            } catch (e: Exception) {
                ""
            }
        }

        @SuppressLint("DefaultLocale")
        private fun queryLanguage(): String {
            return Locale.getDefault().language
        }

        @SuppressLint("MissingPermission")
        private fun querySimOperator(context: Context): String? {
            // Returns null on any exception, which the listener then writes into simOperator.
            return try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
            } catch (e: Exception) {
                null
            }
        }

        private fun queryScreenDimen(context: Context): ScreenDimen {
            // getRealMetrics covers the full physical display, including the system bar areas.
            @Suppress("DEPRECATION")
            val metrics =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .let { DisplayMetrics().also { metrics -> it.getRealMetrics(metrics) } }
            val widthInPixel = metrics.widthPixels.toDouble()
            val heightInPixel = metrics.heightPixels.toDouble()
            // Uses the separate horizontal and vertical densities; for example, 1080x2340 px at
            // 420 dpi gives about 2.57 by 5.57 inches.
            val widthInInch = widthInPixel / metrics.xdpi
            val heightInInch = heightInPixel / metrics.ydpi
            // Applies Pythagoras to the inch sizes: with the numbers above, sqrt(6.61 + 31.04) is
            // about 6.14 inches.
            val diagonalLengthInInch = sqrt(widthInInch * widthInInch + heightInInch * heightInInch)
            return ScreenDimen(
                widthInPixel,
                heightInPixel,
                diagonalLengthInInch
            )
        }
    }

    data class ScreenDimen(
        val widthInPixel: Double,
        val heightInPixel: Double,
        val diagonalLengthInInch: Double
    )

    init {
        /**
         * Only a null value installs the listener, so a supplied operator is never overwritten;
         * otherwise the field gets a value only when the observable calls back.
         */
        if (simOperator == null) {
            simOperatorListener = object : NetworkStateObserver {
                override fun onStateChanged(newType: NetworkStateType, oldType: NetworkStateType?) {
                    simOperator = querySimOperator(application)
                }
            }.also {
                NetworkStateObservable.obtain(application).subscribe(it)
            }
        }

        if (net == null) {
            netListener = object : NetworkStateObserver {
                override fun onStateChanged(newType: NetworkStateType, oldType: NetworkStateType?) {
                    // On each change, maps the new state type to the proto enum and ignores
                    // oldType.
                    net = NetTypeMapper.toFrogNet(newType)
                }
            }.also {
                NetworkStateObservable.obtain(application).subscribe(it)
            }
        }
    }

    /**
     * Skips any listener that init never installed; the fields keep their last values after
     * unsubscribing.
     */
    fun unregisterObservers() {
        simOperatorListener?.also {
            NetworkStateObservable.obtain(application).unsubscribe(it)
        }

        netListener?.also {
            NetworkStateObservable.obtain(application).unsubscribe(it)
        }
    }
}
