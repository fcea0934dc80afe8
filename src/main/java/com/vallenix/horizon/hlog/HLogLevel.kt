/*
 * Five log severities, ranked by value from Minor at 1 to Error at 5.
 */
package com.vallenix.horizon.hlog

enum class HLogLevel(val value: Int, val desc: String) {
    Minor(1, "minor"),
    Debug(2, "debug"),
    Info(3, "info"),
    Warning(4, "warning"),
    Error(5, "error")
}
