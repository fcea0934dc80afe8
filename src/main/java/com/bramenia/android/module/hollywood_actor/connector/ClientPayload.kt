/*
 * Payload describing the client; when model and uuid are omitted, DeviceUtils supplies them anew
 * at each construction.
 */
package com.bramenia.android.module.hollywood_actor.connector

import com.bramenia.android.common.util.DeviceUtils

class ClientPayload(
        val name: String = "",
        val model: String = DeviceUtils.getModel(),
        val uuid: String = DeviceUtils.getIMEI()
) : Payload()
