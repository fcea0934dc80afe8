/*
 * Message holding only a type string, with no payload.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class UnknownMessage(type: String) : Message(type)
