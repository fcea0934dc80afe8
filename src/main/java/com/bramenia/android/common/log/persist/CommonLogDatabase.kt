/*
 * Room database holding the header and entry tables, exposing the log DAO.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HeaderItem::class, EntryItem::class], version = 1)
abstract class CommonLogDatabase : RoomDatabase() {
    abstract fun commonLogDao(): CommonLogDao
}
