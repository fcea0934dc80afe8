/*
 * Holds one CarpConfig, built lazily on first use, and getConfig returns that same instance on
 * every call.
 */
@file:JvmName("CarpConfigKt")

package com.bramenia.android.carp

private val config by lazy {
    // defaultTtl works out to 604,800,000, which is seven days in milliseconds.
    CarpConfig(
        bufferCapacity = 20,
        batchBytes = 1024_000,
        intervalMs = 5_000,
        controlPlaneInterval = 1_000,
        controlPlaneFixedDelay = 20_000L,
        controlPlaneCooldown = 5,
        minFreeSpaceBytes = 32 * 1024L,
        controlPlaneSlowRequest = 10_000,
        controlPlaneSlowDecode = 45_000,
        defaultTtl = 7 * 24 * 60 * 60 * 1000L,
    )
}

fun getConfig() = config
