/*
 * Classroom event pairing a string payload with an integer id.
 */
package com.vallenix.horizon.live.classroom.module

class PayloadIdEvent(val payload: String, val id: Int) : ClassroomEvent
