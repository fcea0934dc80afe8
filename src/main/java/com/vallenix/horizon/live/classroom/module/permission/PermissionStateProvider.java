package com.vallenix.horizon.live.classroom.module.permission;

import kotlinx.coroutines.flow.f1_2;

public interface PermissionStateProvider {
    /**
     * Exposes permission state for modules that need to observe it.
     */
    f1_2 getPermissionState();
}
