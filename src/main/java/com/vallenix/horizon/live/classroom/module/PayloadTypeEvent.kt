/*
 * Same fields as PayloadIdEvent but a distinct class, so type checks tell the two apart.
 */
package com.vallenix.horizon.live.classroom.module

class PayloadTypeEvent(val payload: String, val id: Int) : ClassroomEvent
