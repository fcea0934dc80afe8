package com.vallenix.horizon.live.classroom.module.core;

import kotlinx.coroutines.flow.l1_2;

/**
 * 核心模块
 */
public interface ClassroomCoreController {

    /**
     * Callers read the core's state from getState and push CoreEvents through handleEvent.
     */
    l1_2 getState();

    void start();

    void handleEvent(CoreEvent event);
}
