package com.bramenia.android.carp.persist

/**
 * Equality and hashing compare data by array reference, not content, since ByteArray does not
 * override equals.
 */
data class HeaderItem(val data: ByteArray, val id: Long = 0)
