/*
 * Keeps one AppConfigClient per params id in a concurrent map, built on first registration with
 * the caller's builder block, and at most one refresh timer per id. registerAppConfigClient sets
 * the network mode, creates or reuses the client, and then starts a timer when minutes are
 * positive. startTimer needs the client to exist already and replaces any earlier timer for that
 * id.
 */
package com.bramenia.android.appconfig

import com.bramenia.android.appconfig.extension.startWithTimer
import com.bramenia.android.appconfig.network.NetworkSettings
import java.util.concurrent.ConcurrentHashMap
import qa.Timer
import qa.TimerCallback

/**
 * - Description: 生成AppConfigClient, 管理AppConfigClient的生命周期
 */
internal object AppConfigFactory {

  private val clients = ConcurrentHashMap<Int, AppConfigClient>()

  private val timers = ConcurrentHashMap<Int, Timer?>()

  @JvmStatic
  fun getClient(id: Int): AppConfigClient {
    return clients[id]
      ?: throw UninitializedPropertyAccessException("You have not created an AppConfig instance")
  }

  @JvmStatic
  fun registerAppConfigClient(
    appConfigParams: AppConfigParams,
    isOnline: Boolean,
    timerMinutes: Long = 0L,
    block: AppConfigClient.Builder.() -> Unit = {}
  ): AppConfigClient {
    NetworkSettings.setOnline(isOnline)

    val id = appConfigParams.id
    // An existing client is reused unchanged, so a later call's builder block and its params other
    // than id have no effect on it.
    var client = clients[id]
    if (client == null) {
      client = AppConfigClient.Builder(
        appConfigParams.application,
        appConfigParams.cacheKey,
        appConfigParams.appFlags
      ).apply(block).build()
      clients[id] = client
    }

    if (timerMinutes > 0L) {
      startTimer(id, timerMinutes)
    }

    return client
  }

  @JvmStatic
  fun startTimer(id: Int, minutes: Long, callback: TimerCallback? = null) {
    // Throws if no client is registered for the id; the timer stored for it is stopped and the
    // new one replaces it.
    val timer = getClient(id).startWithTimer(minutes, callback)
    timers[id]?.stop()
    if (timer == null) timers.remove(id) else timers[id] = timer
  }

}
