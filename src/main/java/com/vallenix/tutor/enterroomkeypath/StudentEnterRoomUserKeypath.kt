/*
 * Wraps a RoomKey; validate prefixes the key's failing field, giving "roomkey.signature" when the
 * signature is empty.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomUserKeypath(
        val roomkey: RoomKey
) : Serializable {
    fun validate(): String {
        if (roomkey == null) {
            return "roomkey"
        }
        val rSubKey = roomkey.validate()
        if (rSubKey.length > 0) {
            return "roomkey." + rSubKey
        }
        return ""
    }
}
