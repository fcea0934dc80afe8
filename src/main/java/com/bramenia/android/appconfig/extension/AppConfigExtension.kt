/*
 * Builds and starts a Timer that calls refreshConfigs every given number of minutes, converted to
 * milliseconds; zero yields no timer, and values 1 to 9 fail the require check with
 * IllegalArgumentException.
 */
package com.bramenia.android.appconfig.extension

import com.bramenia.android.appconfig.AppConfigClient
import java.util.concurrent.TimeUnit
import qa.Timer
import qa.TimerCallback

/**
 * 按分钟间隔定时刷新配置，0 表示不启动定时器
 */
internal fun AppConfigClient.startWithTimer(minutes: Long, callback: TimerCallback?): Timer? {
  if (minutes == 0L) {
    return null
  }
  require(minutes !in 1..9) {
    "The AppConfigClient timer interval must be greater then 10 minutes"
  }
  return Timer(TimeUnit.MINUTES.toMillis(minutes)) {
    refreshConfigs()
  }.apply {
    if (callback != null) {
      setCallback(callback)
    }
  }.start()
}
