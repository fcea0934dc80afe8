/*
 * Deprecated priority levels P0 to P2, with no behaviour of their own.
 */
package com.bramenia.android.common.log.model

@Deprecated("Deprecated.")
internal enum class CommonLogPriority {
    P0,

    P1,

    P2,
}
