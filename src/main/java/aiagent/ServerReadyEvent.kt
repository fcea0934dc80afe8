package aiagent

import com.vallenix.horizon.live.classroom.module.ClassroomEvent

/**
 * The agent's downstream SERVER_READY, handed to the room's listeners.
 */
class ServerReadyEvent : ClassroomEvent
