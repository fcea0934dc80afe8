/*
 * Wires an AudioManager2 into the room module lifecycle: it is created in onInit, registered as
 * the media callback in onPostInit, and releases all players in onDestroy.
 */
package audio

import androidx.fragment.app.FragmentActivity
import app.classroom.media.MediaBridgeInterface
import com.vallenix.horizon.live.classroom.module.BaseRoomModule

class AudioModule(activity: FragmentActivity,
                  private val mediaService: MediaBridgeInterface): BaseRoomModule(activity) {
    lateinit var audioManager: AudioManager2

    override fun onInit() {
        audioManager = AudioManager2(classroomService)
    }

    override fun onPostInit() {
        // onInit must run first, because audioManager is lateinit.
        mediaService.setMediaCallback(audioManager.createMediaListener())
    }

    override fun onDestroy() {
        audioManager.destroyAll()
    }
}
