package com.bramenia.android.carp.persist

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "header"
)
/**
 * Raw encoded header bytes. An id of 0 lets Room assign a new one.
 *
 * Equality and hashing compare data by array reference, not content, since ByteArray does not
 * override equals.
 */
data class HeaderItem(
    val data: ByteArray,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
