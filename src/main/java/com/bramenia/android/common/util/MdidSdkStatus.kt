/*
 * One of three answers; only SUPPORTED says the OAID could be read.
 */
package com.bramenia.android.common.util

/**
 * Whether the device's OAID could be read, as far as OaidHelper knows.
 */
enum class MdidSdkStatus {
    UNKNOWN,
    SUPPORTED,
    NOT_SUPPORT
}
