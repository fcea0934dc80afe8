/*
 * Describes a single resource: its URL, its type string and its numeric placement, purpose and
 * subject fields.
 */
package com.vallenix.horizon.hdownload.data

import androidx.annotation.Keep

@Keep
data class ResourceItem(
	val log: String,
	val placement: Int,
	val purpose: Int,
	val subject: Int,
	val type: String,
	val url: String
)
