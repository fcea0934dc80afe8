/*
 * One row of the header-entry join, carrying both ids and both payloads.
 */
package com.bramenia.android.carp.persist

data class HeaderAndEntry(
    val headerId: Long,
    val entryId: Long,
    val headerData: ByteArray,
    val entryData: ByteArray
)
