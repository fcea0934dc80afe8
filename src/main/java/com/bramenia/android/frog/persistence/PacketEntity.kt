/*
 * Each row holds one serialized entry; a sequence of 0 lets Room assign the key on insert.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "packets")
internal class PacketEntity(
        val data: ByteArray,
        val createdAt: Long = System.currentTimeMillis(),
        @PrimaryKey(autoGenerate = true)
        val sequence: Long = 0
)
