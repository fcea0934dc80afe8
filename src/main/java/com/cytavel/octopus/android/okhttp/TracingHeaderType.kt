/*
 * Tracing header formats, each holding its lowercase string name in type.
 */
package com.cytavel.octopus.android.okhttp

enum class TracingHeaderType(val type: String) {
    TRACECONTEXT("tracecontext"),
    SKYWALKING("skywalking")
}
