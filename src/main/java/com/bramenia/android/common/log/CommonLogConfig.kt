package com.bramenia.android.common.log

/**
 * Built once on first access; Kotlin's default lazy is synchronized.
 */
val DefaultConfig: LogConfig by lazy {
    LogConfig(
        /* stashCacheLimit */ 500,
        /* singleLogMaxSize */ 32 * 1024,
        /* cacheCapacity */ 512 * 1024,
        /* cacheUploadInterval */ 5_000L,
        /* retryQuantity */ 100,
        /* retryUploadInterval */ 30_000L,
        /* uploadMaxParallelRequestNum */ 5,
        /* uploadMaxSizePerSecond */ 512 * 1024L,
        /* uploadConnectTimeout */ 10_000,
        /* uploadReadTimeout */ 45_000,
        /* persistOutdatedThreshold */ 7 * 24 * 60 * 60 * 1000L,
        /* offlineCacheBufferSize */ 256 * 1024,
        /* offlineSingleLogMaxSize */ 64 * 1024,
        /* offlineOutdatedThreshold */ 7 * 24 * 60 * 60 * 1000L,
        /* offlineFileMaxSize */ 4 * 1024 * 1024,
        /* offlineMinFreeSpace */ 32 * 1024 * 1024L,
    )
}
