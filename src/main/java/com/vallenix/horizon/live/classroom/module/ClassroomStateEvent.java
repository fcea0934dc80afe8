/*
 * Memberless subinterface of ClassroomEvent, usable as a narrower event type.
 */
package com.vallenix.horizon.live.classroom.module;

public interface ClassroomStateEvent extends ClassroomEvent {

}
