/*
 * Describes the device for the RUM model. It is built from the shared DeviceInfo by copying its
 * name, model, brand and architecture and translating its device type into this package's
 * DeviceType.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.cytavel.octopus.android.internal.DeviceInfo

internal data class Device(
    val type: DeviceType,
    val name: String? = null,
    val model: String? = null,
    val brand: String? = null,
    val architecture: String? = null
) {
    companion object {
        fun fromDeviceInfo(deviceInfo: DeviceInfo): Device =
            Device(
                type =
                    when (deviceInfo.deviceType) {
                        DeviceInfo.DeviceType.MOBILE -> DeviceType.MOBILE
                        DeviceInfo.DeviceType.TABLET -> DeviceType.TABLET
                        DeviceInfo.DeviceType.TV -> DeviceType.TV
                        DeviceInfo.DeviceType.OTHER -> DeviceType.OTHER
                    },
                name = deviceInfo.name,
                model = deviceInfo.model,
                brand = deviceInfo.brand,
                architecture = deviceInfo.architecture,
            )
    }
}
