/*
 * Room database holding the header and entry tables at schema version 2, exposing one DAO.
 */
package com.bramenia.android.carp.persist

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HeaderItem::class, EntryItem::class], version = 2)
abstract class CarpDatabase : RoomDatabase() {

    abstract fun getCarpDao(): CarpDao

}
