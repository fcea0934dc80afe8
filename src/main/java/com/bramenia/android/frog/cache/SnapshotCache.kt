/*
 * Contract shared by the heap and mapped caches, which append snapshot bytes and hand them back
 * when cleared.
 */
package com.bramenia.android.frog.cache

interface SnapshotCache {

    var snapshot: ByteArray?

    suspend fun clearSnapshot(): ByteArray?

    suspend fun loadSnapshot(size: Int): Boolean

    suspend fun saveSnapshot(data: ByteArray): Boolean
}
