/*
 * Where a reported error comes from: network, source, logger or custom.
 */
package com.cytavel.octopus.android.rum

enum class ErrorSource {
    NETWORK, SOURCE, LOGGER, CUSTOM
}
