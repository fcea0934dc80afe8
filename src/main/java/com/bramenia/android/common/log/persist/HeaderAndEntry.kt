/*
 * One row of the joined header and entry query, mapped by its column aliases.
 */
package com.bramenia.android.common.log.persist

import androidx.room.ColumnInfo

data class HeaderAndEntry(
    @ColumnInfo(name = "headerKey") val headerId: Long,
    @ColumnInfo(name = "entryKey") val entryId: Long,
    @ColumnInfo(name = "headerData") val headerData: ByteArray,
    @ColumnInfo(name = "entryData") val entryData: ByteArray
)
