/*
 * Parses an exam type string case-insensitively. Null, or any value matching neither giftPack nor
 * normal, defaults to NORMAL rather than failing.
 */
package com.bramenia.tutor.model.common.episode.agenda

enum class JamType(val value: String) {

    GIFTPACK("giftPack"),
    NORMAL("normal");

    companion object {

        @JvmStatic
        fun fromString(s: String?): JamType {
            for (type in values()) {
                if (type.value.equals(s, true)) {
                    return type
                }
            }
            return NORMAL
        }
    }
}
