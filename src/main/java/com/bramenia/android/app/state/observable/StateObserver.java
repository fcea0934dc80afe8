package com.bramenia.android.app.state.observable;

/**
 * Receives the new value each time the app moves between foreground and background.
 */
public interface StateObserver {
  /** 监听到前后台状态发生变化 */
  void onForegroundChanged(boolean onForeground);
}
