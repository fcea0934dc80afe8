/*
 * Event holding a creator-bound message; enabled is true unless a caller passes false.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage

class CreatorReceiveEvent(
    val message: CreatorReceiveMessage,
    val enabled: Boolean = true,
) : ClassroomEvent
