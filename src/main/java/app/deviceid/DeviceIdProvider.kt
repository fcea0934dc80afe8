package app.deviceid

import android.content.Context
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import device.id.DeviceIdentity
import java.util.UUID

/**
 * The device's id as the app and its log report it.
 */
object DeviceIdProvider {

    /**
     * A name-based UUID of the device's Android id, so every caller and install gets the same one.
     */
    @JvmStatic
    fun getGlobalId(context: Context): UUID =
        UUID.nameUUIDFromBytes(DeviceIdentity.getAndroidId().orEmpty().toByteArray())

    /**
     * The id as a positive number, for the APIs that take the device as a long.
     */
    @JvmStatic
    fun getDeviceHash(context: Context): Long = getGlobalId(context).mostSignificantBits and Long.MAX_VALUE

    /**
     * Until the user accepts the privacy agreement, no device identifier is read.
     */
    @JvmStatic
    fun isOptedOut(): Boolean = !HorizonBasePrefStore.isPrivacyAgreementAccepted()
}
