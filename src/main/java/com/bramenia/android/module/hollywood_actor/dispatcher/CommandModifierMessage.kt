/*
 * Message whose JSON "payload" field Gson deserializes into a CommandModifier.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.google.gson.annotations.SerializedName

class CommandModifierMessage(
        type: String,
        @SerializedName("payload")
        val modifier: CommandModifier
) : Message(type)
