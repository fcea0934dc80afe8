/*
 * Holds a user type and signature; validate returns "signature" when the signature is empty, else
 * an empty string.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class RoomKey(
        val userType: Int,
        val signature: String
) : Serializable {
    fun validate(): String {
        if (signature.isNullOrEmpty()) {
            return "signature"
        }
        return ""
    }
}
