/*
 * Turns a CommonState into header bytes: fixed device and app fields become key-value pairs, are
 * merged with the state's extension map, and are built into a Header message.
 */
package com.bramenia.android.carp.dispatcher

import app.state2.CommonState
import com.bramenia.android.carp.proto.CarpProto.Header
import com.bramenia.android.carp.proto.CarpProto.KeyValue
import com.bramenia.android.carp.utils.toBytes

abstract class HeaderEncoder {
    companion object {
        fun encode(state: CommonState): ByteArray {
            return encodeHeader(state)
        }

        private fun encodeHeader(state: CommonState): ByteArray {
            // Entries from state.extension are merged with plus, so an extension key that equals a
            // fixed key replaces the fixed value. The map's insertion order sets the order of the
            // KeyValue list.
            return Header.newBuilder()
                .addAllKeyValues(mapOf(
                    "userId" to state.userId.toString(),
                    "YFD_U" to state.deviceId,
                    "hostProductId" to state.hostProductId.toString(),
                    "osVersion" to state.osVersion,
                    "hostAppVersion" to state.hostAppVersion,
                    "model" to state.model,
                    "manufacturer" to state.manufacturer,
                    "appHubBuildId" to state.appHubBuildId,
                ).plus(state.extension)
                    .map {
                        KeyValue.newBuilder()
                            .setKey(it.key)
                            .setValue(it.value)
                            .build()
                    }
                ).build().toBytes()
        }

    }
}
