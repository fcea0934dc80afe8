/*
 * Room database with a single PacketEntity table at schema version 1, reached through PacketDao.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = arrayOf(PacketEntity::class),
    version = 1
)
internal abstract class StorageDatabase : RoomDatabase() {
    abstract fun storageDao(): PacketDao
}
