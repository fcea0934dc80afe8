package com.vallenix.horizon.replayvideo

/** Play rates offered by the speed popup, top to bottom. */
internal val ReplaySpeedOptions: List<Float> = listOf(2.0f, 1.5f, 1.25f, 1.0f, 0.75f)
