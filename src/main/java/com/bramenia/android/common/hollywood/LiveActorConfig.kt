/*
 * Builds a fresh ActorConfig on each invoke, pairing the current Config.isOnline() value with the
 * host read from the live_hollywood_ip string resource.
 */
package com.bramenia.android.common.hollywood

import com.vallenix.horizon.R
import actor.ActorConfig
import com.bramenia.android.common.configuration.Config
import com.bramenia.android.common.util.getString

internal object LiveActorConfig : () -> ActorConfig {
    override fun invoke(): ActorConfig =
        ActorConfig(
            isOnline = Config.isOnline(),
            host = getString(R.string.live_hollywood_ip)
        )
}
