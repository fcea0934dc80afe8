/*
 * Resolves the protocol version from the room config, keeping it within the allowed values 4 and
 * 5.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.base.extensions.getLuban

internal class LayoutSizeResolver {

    private val allowedValues: List<Int> = listOf(4, 5)

    val configuredValue: Int
        get() {
            val luban = getLuban()
            // Unset in the room config falls back to 5
            val raw = luban.roomConfig.protocolVersion ?: return 5
            // A configured value outside the list, such as 3, falls back to defaultValue, which is
            // 4.
            val filtered = raw.takeIf { isAllowed(it) }
            return filtered ?: defaultValue
        }

    val defaultValue: Int
        get() = allowedValues.first()

    fun isAllowed(value: Int): Boolean = allowedValues.contains(value)

    companion object
}
