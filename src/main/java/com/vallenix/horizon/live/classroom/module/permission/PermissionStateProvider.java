/*
 * Exposes a Boolean StateFlow that callers observe or read for permission state.
 */
package com.vallenix.horizon.live.classroom.module.permission;

import kotlinx.coroutines.flow.StateFlow;

public interface PermissionStateProvider {
    StateFlow<Boolean> getPermissionState();
}
