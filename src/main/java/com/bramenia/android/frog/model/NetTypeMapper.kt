/*
 * Maps each NetworkStateType to the FrogProto$Net constant of matching name, one to one.
 */
package com.bramenia.android.frog.model

import com.bramenia.android.frog.proto.`FrogProto$Net`
import com.bramenia.android.network.state.observable.NetworkStateType

/**
 * The network kind the state observable reports, as the frog event's net field names it.
 */
internal object NetTypeMapper {

    /**
     * The when has no else branch, so adding a NetworkStateType case stops compilation here until
     * it is mapped; NetWIFI, for example, becomes NET_WIFI.
     */
    fun toFrogNet(type: NetworkStateType): `FrogProto$Net` = when (type) {
        NetworkStateType.NetUnknown -> `FrogProto$Net`.NET_UNKNOWN
        NetworkStateType.NetOffline -> `FrogProto$Net`.NET_OFFLINE
        NetworkStateType.NetWIFI -> `FrogProto$Net`.NET_WIFI
        NetworkStateType.NetEthernet -> `FrogProto$Net`.NET_ETHERNET
        NetworkStateType.Net2G -> `FrogProto$Net`.NET_2G
        NetworkStateType.Net3G -> `FrogProto$Net`.NET_3G
        NetworkStateType.Net4G -> `FrogProto$Net`.NET_4G
        NetworkStateType.Net5G -> `FrogProto$Net`.NET_5G
    }
}
