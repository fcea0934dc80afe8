/*
 * Room data-access object for the packets table: reads the newest rows, inserts rows, and deletes
 * them by sequence id or by creation time.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal abstract class PacketDao {

    /**
     * Highest sequence first, so the most recently inserted rows come back.
     */
    @Query("SELECT * FROM packets ORDER BY sequence DESC LIMIT :count")
    abstract fun getRecentItems(count: Int): List<PacketEntity>

    @Insert
    abstract fun insertItems(items: List<PacketEntity>)

    @Query("DELETE FROM packets WHERE sequence IN (:itemIds)")
    abstract fun deleteByIds(itemIds: List<Long>)

    @Query("DELETE FROM packets WHERE createdAt <= :dateBeforeInMillis")
    abstract fun deleteOlderThan(dateBeforeInMillis: Long)

    // Deletes the ids in batches of 100
    @Transaction
    open fun replaceItems(itemIds: List<Long>) {
        // 250 ids run as three deletes of 100, 100 and 50, all in one transaction.
        itemIds.chunked(100).forEach(::deleteByIds)
    }

    companion object
}
