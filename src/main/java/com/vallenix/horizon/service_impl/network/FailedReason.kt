/*
 * Failure kinds reported by NetworkCoroutineExceptionHandler; NetworkExceptionHandler maps each
 * one to the library enum value of the same name.
 */
package com.vallenix.horizon.service_impl.network

enum class FailedReason {
    NET_ERROR,
    SERVER_ERROR
}
