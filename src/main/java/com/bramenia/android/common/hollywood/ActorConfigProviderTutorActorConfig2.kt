/*
 * Returns a new ActorConfig on each call, pairing the current test-mode flag with a fixed host and
 * the value 80 passed twice.
 */
package com.bramenia.android.common.hollywood

import actor.ActorConfig
import com.bramenia.android.common.configuration.Config

/**
 * ActorConfigProvider 中辅导的 Actor 配置, 地址和端口是写死的
 */
private object ActorConfigProviderTutorActorConfig2 : () -> ActorConfig {
    override operator fun invoke() = ActorConfig(
        Config.isTestMode(),
        "mock-test.example",
        80,
        80
    )
}
