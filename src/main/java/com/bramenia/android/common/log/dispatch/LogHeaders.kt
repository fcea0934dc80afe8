/*
 * Builds the serialized log header. Fixed device and app fields from CommonState go into a string
 * map, and the state's extension entries are added on top. Each pair then becomes a protobuf
 * KeyValue inside one Header, and headerToBytes yields the bytes. encodeHeader only delegates.
 */
package com.bramenia.android.common.log.dispatch

import com.bramenia.android.carp.proto.`CarpProto$Header` as Header
import com.bramenia.android.carp.proto.`CarpProto$KeyValue` as KeyValue
import com.bramenia.android.common.log.utils.headerToBytes
import app.state2.CommonState

internal fun encodeHeader(state: CommonState): ByteArray {
    return state.buildHeaderBytes()
}

internal fun CommonState.buildHeaderBytes(): ByteArray {
    val commonInfo = mutableMapOf(
        "userId" to userId.toString(),
        "YFD_U" to deviceId,
        "hostProductId" to hostProductId.toString(),
        "osVersion" to osVersion,
        "hostAppVersion" to hostAppVersion,
        "model" to model,
        "manufacturer" to manufacturer,
        "appHubBuildId" to appHubBuildId
    )
    // An extension key equal to a default key replaces that value, and the insertion-ordered map
    // keeps the key in its original position.
    extension.forEach { (key, value) -> commonInfo[key.toString()] = value.toString() }

    val keyValues = commonInfo.map { KeyValue.newBuilder().setKey(it.key).setValue(it.value).build() }

    val header = Header.newBuilder()
        .addAllKeyValues(keyValues)
        .build()
    return header.headerToBytes()
}
