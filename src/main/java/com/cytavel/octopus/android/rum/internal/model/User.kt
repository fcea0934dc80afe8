/*
 * Identifies a user by an optional id and name, both defaulting to null.
 */
package com.cytavel.octopus.android.rum.internal.model

data class User(
    val id: String? = null,
    val name: String? = null
)
