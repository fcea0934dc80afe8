package com.vallenix.horizon.live.classroom.live

import com.vallenix.engine.render.view.VideoView
import kotlinx.coroutines.flow.Flow

/**
 * The AI teacher's media as the three-panel module uses it: who speaks, audio levels (0..9), the
 * student's microphone and camera.
 */
interface LiveMediaService {
    val teacherSpeakingFlow: Flow<Boolean>
    val vadActiveFlow: Flow<Boolean>

    fun getTeacherAudioLevel(): Int

    fun getStudentAudioLevel(): Int

    fun setStudentMicEnabled(enabled: Boolean)

    /** True when the camera's preview started on [view]. */
    fun startCamera(view: VideoView): Boolean

    fun unpublishCamera()
}
