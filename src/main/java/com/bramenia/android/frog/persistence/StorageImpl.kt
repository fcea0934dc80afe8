/*
 * Keeps packets in a Room database and returns them in size-limited batches. peek reads the newest
 * rows and returns a PeekToken with their sequence ids, and passing that token to
 * deleteByPeekToken removes exactly those rows. put stores new entries, cleanOutdatedData drops
 * rows by age, and all database work runs on Dispatchers.IO.
 */
package com.bramenia.android.frog.persistence

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.utils.FrogDebugLogger
import time.Clock
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * peek, deleteByPeekToken, put and cleanOutdatedData check enabled first, so they never touch database
 * after its creation failed.
 */
internal class StorageImpl(context: Context, private val clock: Clock, isProduction: Boolean) : FrogRepository {

    /**
     * Sequence ids of the rows returned by one peek; a null or empty list means there is nothing
     * to delete.
     */
    class PeekToken(val items: List<Long>? = null) : FrogRepository.Marker

    /**
     * Left uninitialized when the build fails, and reading it then would throw, so every access
     * stays behind enabled.
     */
    private lateinit var database: StorageDatabase

    internal var enabled = true

    init {
        val databaseName = if (isProduction) {
            "frog_database"
        } else {
            "frog_database_dev"
        }
        try {
            database = Room.databaseBuilder(
                context,
                StorageDatabase::class.java,
                databaseName
            ).build()
        } catch (e: SQLException) {
            FrogDebugLogger.error("Init database failed, incoming data will not be persisted!") {
                appendError(e)
            }
            enabled = false
        }
    }

    override suspend fun peek(count: Int, limitSize: Int): Pair<FrogPacket?, FrogRepository.Marker> =
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Fetch no data.")
            Pair<FrogPacket?, FrogRepository.Marker>(null, PeekToken())
        } else {
            withContext(Dispatchers.IO) {
                try {
                    val items = database.storageDao().getRecentItems(count)
                    if (!items.isNullOrEmpty()) {
                        var totalSize = 0
                        val subItems = arrayListOf<PacketEntity>()
                        // Take items until the accumulated size reaches the limit; a negative limit means no limit
                        items.onEach {
                            // Each size is added before the check, so the row that reaches the
                            // limit is left out, and so is every later row. With a limit of 100
                            // and sizes 40, 50 and 30, the totals run 40, 90 and 120, and two rows
                            // are taken.
                            totalSize += it.data.size
                            if (limitSize < 0 || totalSize < limitSize) {
                                subItems.add(it)
                            } else {
                                return@onEach
                            }
                        }
                        // If the first row alone reaches the limit, the packet and the token are
                        // both empty.
                        Pair<FrogPacket?, FrogRepository.Marker>(
                            FrogPacket(subItems.map { it.data }),
                            PeekToken(subItems.map { it.sequence })
                        )
                    } else {
                        Pair<FrogPacket?, FrogRepository.Marker>(null, PeekToken())
                    }
                } catch (e: Throwable) {
                    // Any failure, not only SQLException, yields no packet and an empty token, so
                    // a later delete with that token does nothing.
                    Frog.handleError(e)
                    FrogDebugLogger.error("Fetch data from storage failed!") { appendError(e) }
                    Pair<FrogPacket?, FrogRepository.Marker>(
                        null,
                        PeekToken()
                    )
                }
            }
        }

    override suspend fun deleteByPeekToken(token: FrogRepository.Marker): Boolean = if (!enabled) {
        FrogDebugLogger.info("Storage is disabled. Cannot delete data.")
        false
    } else if (token !is PeekToken || token.items.isNullOrEmpty()) {
        FrogDebugLogger.info("PeekToken is invalid. Cannot delete data.")
        false
    } else {
        withContext(Dispatchers.IO) {
            try {
                // Removes only the peeked rows, so rows put after the peek survive.
                database.storageDao().replaceItems(token.items)
                true
            } catch (e: SQLException) {
                FrogDebugLogger.error("Delete data by PeekToken failed!") {
                    appendError(e)
                }
                false
            }
        }
    }

    override suspend fun put(packet: FrogPacket): Boolean = if (!enabled) {
        FrogDebugLogger.info("Storage is disabled. Drop data!") {
            appendPacket(packet)
        }
        false
    } else {
        withContext(Dispatchers.IO) {
            var error = false
            try {
                // A null serializedEntries stores nothing and returns false. Otherwise each entry
                // becomes its own row, stamped with clock.now() instead of the entity's default
                // time.
                val entities = packet.serializedEntries?.map { data ->
                    PacketEntity(data, clock.now())
                } ?: return@withContext false
                database.storageDao().insertItems(entities)
            } catch (e: IOException) {
                error = true
                FrogDebugLogger.error("Save data to storage failed!") {
                    appendError(e)
                }
            } catch (e: SQLException) {
                error = true
                FrogDebugLogger.error("Save data to storage failed!") {
                    appendError(e)
                }
            }
            return@withContext !error
        }
    }

    suspend fun cleanOutdatedData(dateBeforeInMillis: Long): Boolean = withContext(Dispatchers.IO) {
        // Checked on the IO dispatcher and, unlike the other operations, returns false without
        // logging.
        if (!enabled) return@withContext false
        try {
            // Rows created exactly at the cutoff are removed too, since the query uses <=.
            database.storageDao().deleteOlderThan(dateBeforeInMillis)
            true
        } catch (e: SQLException) {
            FrogDebugLogger.error("Clean outdated data failed!") { appendError(e) }
            false
        }
    }

    companion object
}
