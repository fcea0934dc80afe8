/*
 * Immutable record tying an area id to an optional name and image URL.
 */
package handwriting

data class HandWritingItem(
    val areaId: String,
    val name: String?,
    val imageUrl: String?
)
