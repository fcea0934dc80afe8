/*
 * Interface exposing an active check, binding to an AIAgentInfo, and a release call.
 */
package com.vallenix.horizon.live.classroom.live;

import com.vallenix.horizon.live.classroom.repository.AIAgentInfo;

public interface LiveRoomController {

    boolean isActive();

    void bindRepository(AIAgentInfo redisInfo);

    void release();

}
