/*
 * Immutable room settings for a classroom; only protocolVersion may be null.
 */
package app.classroom.config

data class RoomConfig(
    val protocolVersion: Int?,
    val isCreatorOffline: Boolean,
    val handWritingQuality: Int,
    val classListPartialRefresh: Boolean,
)
