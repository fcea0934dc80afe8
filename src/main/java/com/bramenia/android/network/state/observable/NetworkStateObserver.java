package com.bramenia.android.network.state.observable;

/**
 * 网络状态变化的观察者。
 */
public interface NetworkStateObserver {
    /**
     * 当网络状态更新的时候，会触发此方法。
     *
     * @param oldState 旧状态
     * @param newState 新状态
     */
    void onStateChanged(NetworkStateType oldState, NetworkStateType newState);
}
