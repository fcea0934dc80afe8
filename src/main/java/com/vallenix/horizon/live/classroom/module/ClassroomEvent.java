/*
 * Empty marker interface for the event types passed to dispatchEvent and handleEvent.
 */
package com.vallenix.horizon.live.classroom.module;

public interface ClassroomEvent {

}
