/*
 * Declares a Room database at schema version 1 that holds only the LocalResource table, reached
 * through one DAO accessor.
 */
package com.vallenix.horizon.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.vallenix.horizon.predownload.database.LocalResource
import com.vallenix.horizon.predownload.database.LocalResourceDao

@Database(entities = [LocalResource::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

  abstract fun getLocalResourceDao(): LocalResourceDao
}
