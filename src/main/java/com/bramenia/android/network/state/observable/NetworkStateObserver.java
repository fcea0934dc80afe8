package com.bramenia.android.network.state.observable;

/**
 * 网络状态变化的观察者。
 */
public interface NetworkStateObserver {
    /**
     * 当网络状态更新的时候，会触发此方法。
     *
     * @param newState 新状态
     * @param oldState 旧状态，首次订阅时为 null
     */
    void onStateChanged(NetworkStateType newState, NetworkStateType oldState);
}
