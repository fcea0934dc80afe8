/*
 * Room data access for header rows and their entry rows. It inserts a header with its entries in
 * one transaction and reads joined header-entry rows grouped back per header. It deletes entries
 * by age or by id, then removes headers that no entry references any more.
 */
package com.bramenia.android.carp.persist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class CarpDao {

    /**
     * Drops headers that no entry points to, so deleting entries never leaves orphan headers
     * behind.
     */
    @Query("DELETE FROM header WHERE id NOT IN (SELECT DISTINCT headerId FROM entry)")
    abstract fun cleanUp()

    @Query(
        "SELECT header.id AS headerId, entry.id AS entryId, " +
                "header.data AS headerData, entry.data AS entryData " +
                "FROM header INNER JOIN entry ON header.id = entry.headerId LIMIT :count"
    )
    abstract fun queryRecords(count: Int): List<HeaderAndEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHeader(header: HeaderItem): Long

    @Insert
    abstract fun insertEntries(entries: List<EntryItem>)

    @Transaction
    open fun insertHeaderWithEntries(header: HeaderItem, entries: List<EntryItem>) {
        val id = insertHeader(header)
        // Each entry gets the header's new row id before it is inserted, so the foreign key holds.
        entries.forEach { it.headerId = id }
        insertEntries(entries)
    }

    @Query("DELETE FROM entry WHERE timestamp < :before")
    abstract fun deleteOlderThan(before: Long)
    @Query("DELETE FROM entry WHERE id IN (:entryIds)")
    abstract fun deleteByIds(entryIds: List<Long>)

    @Transaction
    open fun queryHeaderEntries(count: Int): List<Pair<HeaderItem, List<EntryItem>>> {
        // LIMIT counts joined rows, so count caps entries, not headers. groupBy keeps first-seen
        // order, so headers come out in query order.
        val entityMap = queryRecords(count).groupBy { it.headerId }
        val entries = arrayListOf<Pair<HeaderItem, List<EntryItem>>>()
        for (entity in entityMap) {
            val header = HeaderItem(entity.value.first().headerData, entity.key)
            val entryList = entity.value.map {
                EntryItem(
                    it.entryData,
                    it.headerId,
                    it.entryId
                )
            }
            entries.add(header to entryList)
        }
        return entries
    }

    @Transaction
    open fun clearOutdated(before: Long) {
        deleteOlderThan(before)
        cleanUp()
    }

    @Transaction
    open fun removeEntries(entryIds: List<Long>) {
        // Ids are deleted in batches of 100, so the IN list stays bounded; for example, 250 ids
        // make three DELETEs of 100, 100 and 50.
        entryIds.chunked(100)
            .forEach { deleteByIds(it) }
        cleanUp()
    }
}
