/*
 * Room access for log headers and their entries. Entries are read back joined and grouped under
 * their header, written as a header plus its entries, and deleted by id or by age. Each delete
 * path then drops headers left without entries.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class CommonLogDao {
    @Insert
    abstract fun insertHeader(header: HeaderItem): Long

    @Insert
    abstract fun insertEntries(entries: List<EntryItem>)

    @Query("DELETE FROM CommonLogEntry WHERE pk in (:ids)")
    abstract fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM CommonLogEntry WHERE timestamp < :dateBefore")
    abstract fun deleteBefore(dateBefore: Long)

    /**
     * The inner join skips headers that have no entries. LIMIT counts joined rows, so count caps
     * entries, not headers, and the ordering keeps each header's rows together.
     */
    @Query("SELECT Hpk headerKey, Hdata headerData, Epk entryKey, Edata entryData FROM (SELECT h.pk Hpk, h.data Hdata, e.pk Epk, e.data Edata FROM CommonLogHeader h INNER JOIN CommonLogEntry e ON h.pk = e.parent ORDER BY h.pk ASC, e.pk ASC) LIMIT :count")
    abstract fun queryHeaderAndEntries(count: Int): List<HeaderAndEntry>

    @Transaction
    open fun loadGroupedEntries(count: Int): List<Pair<HeaderItem, List<EntryItem>>> {
        val result = queryHeaderAndEntries(count)
        val groupingMap = mutableMapOf<Long, MutableList<HeaderAndEntry>>()
        for (headerAndEntry in result) {
            // mutableMapOf keeps insertion order, so the groups come out in ascending header key
            // order.
            groupingMap.getOrPut(headerAndEntry.headerId) { mutableListOf() }.add(headerAndEntry)
        }
        return groupingMap.map {
            val header = HeaderItem(it.value.first().headerData, it.key)
            val entries = it.value.map { headerAndEntry ->
                EntryItem(headerAndEntry.entryData, header.id, headerAndEntry.entryId)
            }
            header to entries
        }
    }

    @Transaction
    open fun insertHeaderAndEntries(headerItem: HeaderItem, entryItems: List<EntryItem>) {
        val headerId = insertHeader(headerItem)
        // Each passed entry is changed in place to point at the new header key, so the foreign key
        // holds when it is inserted.
        entryItems.forEach { item ->
            @Suppress("AssignedValueIsNeverRead")
            item.headerId = headerId
        }
        insertEntries(entryItems)
    }

    @Transaction
    open fun deleteEntries(entryIds: List<Long>) {
        // Ids are deleted 100 at a time to keep each IN list small; for example, 250 ids run
        // deletes of 100, 100 and 50.
        entryIds.chunked(100) {
            deleteByIds(it)
        }
        onDataChanged()
    }

    @Transaction
    open fun clearOutdatedData(dateBefore: Long) {
        deleteBefore(dateBefore)
        onDataChanged()
    }

    // Removes headers that no longer have any entries.
    @Query("DELETE FROM CommonLogHeader WHERE pk NOT IN (SELECT DISTINCT parent FROM CommonLogEntry)")
    abstract fun onDataChanged()

    companion object {

    }
}
