package events

import com.vallenix.horizon.live.classroom.module.ClassroomEvent

/**
 * The room came back to the foreground.
 */
class ForegroundEvent : ClassroomEvent
