/*
 * Message carrying a room command as its payload.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class RoomCommandMessage(type: String,
                         val payload: CommandPayload
) : Message(type)
