/*
 * Wraps an arbitrary string-keyed property map, whose values may be null, as one value.
 */
package com.cytavel.octopus.android.rum.internal.model

data class Context(
    val additionalProperties: Map<String, Any?>
)
