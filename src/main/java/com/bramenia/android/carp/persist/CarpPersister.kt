/*
 * Stores and retrieves batches of serialized records in a Room database on the IO dispatcher. put
 * splits an incoming byte stream into headers, each followed by its entries, and saves each group.
 * peek reads up to count entries and concatenates header and entry bytes up to a size limit,
 * returning the chosen entry ids so that remove can delete them later. clearOutdatedData drops
 * entries by timestamp, and if database setup throws, every operation returns an empty or false
 * result.
 */
package com.bramenia.android.carp.persist

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.carp.CarpLogBuffer
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.dispatcher.CarpDispatcher2
import com.bramenia.android.carp.utils.CarpLogger
import com.bramenia.android.carp.utils.split
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarpPersister(context: Context, isRelease: Boolean) : CarpDispatcher2 {

    private lateinit var database: CarpDatabase
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nothing to migrate.
        }
    }
    /**
     * Cleared when the database could not be built; each public method checks it first, so the
     * uninitialized lateinit database is never read.
     */
    private var enabled = true

    init {
        val dbName = if (isRelease) "CarpDatabase" else "CarpDatabase_InHouse"
        try {
            database = Room.databaseBuilder(
                context,
                CarpDatabase::class.java,
                dbName
            ).addMigrations(MIGRATION_1_2).build()
        } catch (e: SQLException) {
            CarpLogger.logError("Database init failed, disable data persisting.")
            enabled = false
        }
    }

    override suspend fun peek(
        count: Int,
        limitSize: Int
    ): Pair<ByteArray?, List<Long>> {
        if (!enabled) {
            return null to emptyList()
        }
        return withContext(Dispatchers.IO) {
            try {
                val headerEntries = database.getCarpDao().queryHeaderEntries(count)
                packEntries(headerEntries, limitSize)
            } catch (e: Throwable) {
                CarpLogBuffer.instance.onError(e)
                CarpLogger.logError("Query carp database entries failed.")
                null to emptyList()
            }
        }
    }

    override suspend fun clearOutdatedData(dateBefore: Long): Boolean {
        if (!enabled) {
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                database.getCarpDao().clearOutdated(dateBefore)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    override suspend fun remove(ids: List<Long>): Boolean {
        if (!enabled) {
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                database.getCarpDao().removeEntries(ids)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    private fun packEntries(
        entries: List<Pair<HeaderItem, List<EntryItem>>>,
        maxSize: Int
    ): Pair<ByteArray?, List<Long>> {
        if (entries.isEmpty()) {
            return null to emptyList()
        }
        val tempEntries = arrayListOf<ByteArray>()
        val ids = arrayListOf<Long>()
        var size = 0
        // A header and its first entry are added together or not at all, so a header is never
        // written without an entry. Further entries are added while the total stays at or under
        // maxSize, and the first entry that would exceed it ends all packing.
        outer@ for ((header, dataList) in entries) {
            if (dataList.isEmpty()) {
                continue
            }
            val headerSize = header.data.size
            val firstEntry = dataList.first()
            val entrySize = firstEntry.data.size
            size += headerSize + entrySize
            // With maxSize 100, a 30-byte header and two 40-byte entries: size reaches 70, the
            // second entry would make 110, so packing ends with 70 bytes and one id.
            if (size > maxSize) {
                size -= headerSize + entrySize
                break
            }
            tempEntries.add(header.data)
            tempEntries.add(firstEntry.data)
            ids.add(firstEntry.id)
            for (item in dataList.drop(1)) {
                val dataSize = size + item.data.size
                if (dataSize > maxSize) {
                    break@outer
                }
                tempEntries.add(item.data)
                ids.add(item.id)
                size = dataSize
            }
        }
        // The buffer is sized exactly to the kept total, so the raw writes fill it completely.
        val data = ByteArray(size)
        val outputStream = CodedOutputStream.newInstance(data)
        for (item in tempEntries) {
            outputStream.writeRawBytes(item)
        }
        outputStream.flush()
        return data to ids
    }

    override suspend fun put(data: ByteArray): Boolean {
        if (!enabled) {
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                val entries = parseEntries(data)
                // Each group is inserted in its own transaction, so a failure partway leaves
                // earlier groups stored while put returns false.
                for ((header, dataList) in entries) {
                    database.getCarpDao().insertHeaderWithEntries(header, dataList)
                }
                true
            } catch (e: SQLException) {
                false
            } catch (e: InvalidProtocolBufferException) {
                false
            }
        }
    }


    /**
     * Each HEADER segment closes the previous group and starts a new one, ENTRY segments join the
     * current group, and other types are ignored. Entries that come before the first header are
     * dropped when that header replaces the list.
     */
    private fun parseEntries(data: ByteArray): List<Pair<HeaderItem, List<EntryItem>>> {
        val entries = arrayListOf<Pair<HeaderItem, List<EntryItem>>>()
        var dataList = arrayListOf<EntryItem>()
        var header: HeaderItem? = null
        for (dataEntry in data.split()) {
            when (dataEntry.first) {
                DataType.HEADER -> {
                    header?.let { entries.add(it to dataList) }
                    header = HeaderItem(dataEntry.second)
                    dataList = arrayListOf()
                }
                DataType.ENTRY -> dataList.add(EntryItem(dataEntry.second))
                else -> {
                }
            }
        }
        // The last group has no following header, so it is added after the loop.
        header?.let { entries.add(it to dataList) }
        return entries
    }


}
