/*
 * Logs each event under its position name, merging roomId into the extras. An extras key named
 * roomId replaces the room, because later map entries win.
 */
package com.vallenix.horizon.replayvideo

import logging.Logger2

/**
 * Page events of the replay screen (expose, clicks, heartbeat), written to the app log with the
 * room they belong to.
 */
class ReplayFrogReporter {
    fun report(roomId: String, position: String, extras: Map<String, String> = emptyMap()) {
        Logger2.log(position, mapOf<String, Any?>("roomId" to roomId) + extras)
    }
}
