/*
 * Room entity for one entry row, linked to its header by headerId with cascading delete,
 * timestamped at creation for age-based cleanup, and indexed on headerId and timestamp.
 */
package com.bramenia.android.carp.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "entry", foreignKeys = [
        ForeignKey(
            entity = HeaderItem::class,
            parentColumns = ["id"],
            childColumns = ["headerId"],
            onDelete = ForeignKey.CASCADE
        )
    ], indices = [Index("headerId")]
)
data class EntryItem(
    val data: ByteArray,
    var headerId: Long = 0,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(index = true)
    val timestamp: Long = System.currentTimeMillis()
)
