/*
 * Builds an ActorConfig per invoke from the current online flag, a fixed mock host and port 80 for
 * both modes.
 */
package com.bramenia.android.common.hollywood

import actor.ActorConfig
import com.bramenia.android.common.configuration.Config

internal object TutorActorConfig : () -> ActorConfig {
    override fun invoke(): ActorConfig =
        ActorConfig(
            isOnline = Config.isOnline(),
            host = "mock-test.example",
            onlinePort = 80,
            testPort = 80
        )
}
