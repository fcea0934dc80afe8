/*
 * Incoming message that carries nothing beyond its type string.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class CloseMessage(type: String) : Message(type)
