/*
 * Supplies an ActorConfig as a no-argument function object, building a new one on each call from
 * the current test-mode flag and the string resource read at that moment.
 */
package com.bramenia.android.common.hollywood

import actor.ActorConfig
import com.bramenia.android.common.configuration.Config
import com.bramenia.android.common.util.ResourceUtils
import com.vallenix.horizon.R

/**
 * ActorConfigProvider 中直播的 Actor 配置, 地址取自资源 live_hollywood_ip
 */
private object ActorConfigProviderLiveActorConfig2 : () -> ActorConfig {
    override operator fun invoke() = ActorConfig(
        Config.isTestMode(),
        ResourceUtils.getString(R.string.live_hollywood_ip)
    )
}
