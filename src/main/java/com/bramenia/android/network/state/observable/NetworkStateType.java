/*
 * A plain set of eight network kinds, with no data or behavior attached.
 */
package com.bramenia.android.network.state.observable;

/**
 * The kind of network the device is on, as NetworkStateObservable reports it.
 */
public enum NetworkStateType {
    NetUnknown,
    NetOffline,
    NetWIFI,
    NetEthernet,
    Net2G,
    Net3G,
    Net4G,
    Net5G
}
