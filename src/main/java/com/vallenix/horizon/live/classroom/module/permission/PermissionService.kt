/*
 * Modules collect this flow to react when camera access is granted or taken away.
 */
package com.vallenix.horizon.live.classroom.module.permission

import kotlinx.coroutines.flow.Flow

/**
 * Whether the camera may be used, as it changes.
 */
interface PermissionService {
    fun cameraPermissionFlow(): Flow<Boolean>
}
