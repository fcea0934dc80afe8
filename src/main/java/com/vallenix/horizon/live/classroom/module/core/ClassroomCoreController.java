package com.vallenix.horizon.live.classroom.module.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * 核心模块
 */
public interface ClassroomCoreController {

    /**
     * Callers read the core's state from getState and push ClassroomEvents through handleEvent.
     */
    StateFlow<RoomState> getState();

    void reopenClassroom();

    void handleEvent(ClassroomEvent event);
}
