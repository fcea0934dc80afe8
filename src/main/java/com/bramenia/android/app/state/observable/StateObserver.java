package com.bramenia.android.app.state.observable;

/**
 * Receives the new value each time the watched boolean state changes.
 */
public interface StateObserver {
  /** 监听到目标状态发生变化 */
  void onStateChanged(boolean newState);
}
