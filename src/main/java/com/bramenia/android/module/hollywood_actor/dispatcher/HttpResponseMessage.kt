/*
 * Message wrapping an HTTP response payload that may be null.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class HttpResponseMessage(type: String,
                          val payload: HttpResponsePayload?)
    : Message(type)
