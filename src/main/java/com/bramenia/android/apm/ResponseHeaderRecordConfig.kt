/*
 * Enumerates two modes, ALL and ONLY_FAILED, with no fields or behavior of their own.
 */
package com.bramenia.android.apm

enum class ResponseHeaderRecordConfig {
    ALL,
    ONLY_FAILED
}
