/*
 * Room entity for one stored log record, linked to its header by the parent column.
 */
package com.bramenia.android.common.log.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "CommonLogEntry",
    foreignKeys = [
        ForeignKey(
            entity = HeaderItem::class,
            parentColumns = ["pk"],
            childColumns = ["parent"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["parent"])]
)
/**
 * Deleting the parent header also deletes this entry. headerId is filled in on insert, id 0 lets
 * Room assign the key, and timestamp drives deletion by age.
 */
data class EntryItem(
    @ColumnInfo(name = "data") val data: ByteArray,
    @ColumnInfo(name = "parent") var headerId: Long = 0L,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "pk")
    val id: Long = 0,
    @ColumnInfo(name = "timestamp") val timestamp: Long = System.currentTimeMillis()
)
