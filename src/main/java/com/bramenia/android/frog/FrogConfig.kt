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
        val cacheUploadInterval: Long = UnitUtils.secondsToMillis(5L),
        val retryUploadInterval: Long = UnitUtils.secondsToMillis(30L),
        val retryQuantity: Int = 1_000,
        val retryCapacity: Int = UnitUtils.mbToBytes(1),
        val cacheCapacity: Int = UnitUtils.mbToBytes(1),
        val uploadParallelCount: Int = 5,
        val uploadConnectTimeout: Int = UnitUtils.secondsToMillis(10),
        val uploadReadTimeout: Int = UnitUtils.secondsToMillis(45),
        val sessionLimit: Int = 20,
        val frogHost: String = ""
)
