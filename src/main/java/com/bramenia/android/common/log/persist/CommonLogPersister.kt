/*
 * Stores serialized log batches in Room and reads them back as byte blobs capped in size. put
 * splits incoming bytes into header groups and saves each one. peek packs the oldest grouped
 * entries up to a byte limit and returns their keys, which the caller then passes to remove. If
 * building the database threw, every call returns a failure value without touching it.
 */
package com.bramenia.android.common.log.persist

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.common.log.LoggerHolder
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.utils.CommonLogger
import com.bramenia.android.common.log.utils.splitAsCommonLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonLogPersister(
    context: Context,
    isProduction: Boolean
) {

    /**
     * Cleared when the build throws, in which case database is never assigned, so every public
     * method checks this first.
     */
    private var enabled = true
    private lateinit var database: CommonLogDatabase

    init {
        val databaseName = if (isProduction)
            "CommonLogV2Database"
        else
            "CommonLogV2Database_InHouse"
        try {
            database = Room.databaseBuilder(context, CommonLogDatabase::class.java, databaseName)
                .build()
        } catch (e: SQLException) {
            CommonLogger.logError("Database init failed, disable data persisting.")
            enabled = false
        }
    }

    suspend fun peek(count: Int, limitSize: Int): Pair<ByteArray?, List<Long>> {
        if (!enabled) return null to listOf()
        return withContext(Dispatchers.IO) {
            try {
                val data = database.commonLogDao().loadGroupedEntries(count)
                packEntries(data, limitSize)
            } catch (t: Throwable) {
                LoggerHolder.logger?.onError(t)
                CommonLogger.logError("Query database entries failed.")
                null to emptyList()
            }
        }
    }

    suspend fun put(data: ByteArray): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                val parsedData = unpackEntries(data)
                // Each group is inserted in its own transaction, so if a later group fails,
                // earlier groups stay stored while false is returned.
                for ((header, entries) in parsedData) {
                    database.commonLogDao().insertHeaderAndEntries(header, entries)
                }
                true
            } catch (e: InvalidProtocolBufferException) {
                false
            } catch (e: SQLException) {
                false
            }

        }
    }

    suspend fun clearOutdatedData(dateBefore: Long): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                database.commonLogDao().clearOutdatedData(dateBefore)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    suspend fun remove(ids: List<Long>): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                database.commonLogDao().deleteEntries(ids)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    // Concatenates headers and their entries until limitSize bytes would be exceeded.
    private fun packEntries(
        list: List<Pair<HeaderItem, List<EntryItem>>>,
        limitSize: Int
    ): Pair<ByteArray?, List<Long>> {
        if (list.isEmpty()) return null to listOf()
        var index = 0
        val tempList = mutableListOf<ByteArray>()
        // Only entry keys are collected; the DAO removes headers once they have no entries left.
        val removeIds = mutableListOf<Long>()
        loop@ for ((header, entries) in list) {
            if (entries.isEmpty()) continue
            val headData = header.data
            val firstEntries = entries.first()
            val firstEntryData = firstEntries.data
            // A header is written only together with its first entry; if the pair does not fit,
            // packing stops.
            if (index + headData.size + firstEntryData.size > limitSize) break
            tempList.add(headData)
            tempList.add(firstEntryData)
            index += headData.size + firstEntryData.size
            removeIds.add(firstEntries.id)
            // With limitSize 100, a 10-byte header and entries of 30, 30 and 40 reach 40 and then
            // 70. The 40-byte entry would make 110, so the whole loop ends.
            for (entryItem in entries.drop(1)) {
                val size = index + entryItem.data.size
                if (size > limitSize) break@loop
                tempList.add(entryItem.data)
                removeIds.add(entryItem.id)
                index = size
            }
        }
        // The buffer is exactly the packed size; if nothing fit, this returns an empty array and
        // no ids rather than null.
        val logs = ByteArray(index)
        val outputStream = CodedOutputStream.newInstance(logs)
        tempList.forEach {
            outputStream.writeRawBytes(it)
        }
        outputStream.flush()
        return logs to removeIds
    }

    private fun unpackEntries(data: ByteArray): List<Pair<HeaderItem, MutableList<EntryItem>>> {
        val list = mutableListOf<Pair<HeaderItem, MutableList<EntryItem>>>()
        // Entries that come before the first header collect here but are dropped, because the
        // first addItem sees a null header.
        var entries = mutableListOf<EntryItem>()
        var header: HeaderItem? = null

        // A header with no following entries is still added, with an empty list.
        fun addItem() {
            val record = header
            if (record != null)
                list.add(record to entries)
        }

        // A header starts a new group, an entry joins the latest group, and other types are
        // ignored.
        data.splitAsCommonLog().forEach { part ->
            when (part.first) {
                DataType.HEADER -> {
                    addItem()
                    header = HeaderItem(part.second).also {
                        entries = mutableListOf()
                    }
                }
                DataType.ENTRY -> {
                    entries.add(EntryItem(part.second))
                }
                else -> {
                }
            }
        }
        // Adds the final group, which no later header closes.
        addItem()
        return list
    }

    companion object
}
