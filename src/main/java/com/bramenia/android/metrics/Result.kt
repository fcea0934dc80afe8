/*
 * Outcome constants, each paired with a lowercase string readable only within this module.
 */
package com.bramenia.android.metrics

enum class Result(internal val value: String) {
    OK("ok"),
    FAILED("failed"),
    CANCELLED("cancelled")

}
