/*
 * Room entity for a log header; entries refer to its generated key as parent.
 */
package com.bramenia.android.common.log.persist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CommonLogHeader")
data class HeaderItem(
    @ColumnInfo(name = "data") val data: ByteArray,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "pk")
    val id: Long = 0
)
