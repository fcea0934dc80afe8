package com.bramenia.android.frog

/**
 * A helper object to keep Frog's config.
 *
 * @property uploadLegacyCacheWhenStartUp upload frog lgacy cches when frog starts up
 *      or add them to queue
 * @property cacheUploadInterval periodically cache to file on disk strategy in millis
 * @property retryUploadInterval periodically retry strategy in millis
 * @property retryQuantity retry logs max capacity
 * @property retryCapacity retry buffer volume in byte
 * @property cacheCapacity cache buffer volume in byte
 * @property uploadParallelCount network upload parallel count
 * @property uploadConnectTimeout network connect timeout in millis
 * @property uploadReadTimeout network read timeout in millis
 */
data class FrogConfig(
        val uploadLegacyCacheWhenStartUp: Boolean = true,
        val cacheUploadInterval: Long = 5L.secondsToMillis(),
        val retryUploadInterval: Long = 30L.secondsToMillis(),
        val retryQuantity: Int = 1_000,
        val retryCapacity: Int = 1.mbToBytes(),
        val cacheCapacity: Int = 1.mbToBytes(),
        val uploadParallelCount: Int = 5,
        val uploadConnectTimeout: Int = 10.secondsToMillis(),
        val uploadReadTimeout: Int = 45.secondsToMillis(),
        val sessionLimit: Int = 20,
        val frogHost: String = ""
)
