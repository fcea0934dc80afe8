/*
 * Connects a room module to a media message router. onInit builds the router from the inherited
 * classroomService. The two setters then hand callbacks of the same type to that router, one as
 * its audio listener and one as its video listener.
 */
package app.classroom.media

import androidx.fragment.app.FragmentActivity
import com.vallenix.horizon.live.classroom.module.BaseRoomModule
import com.vallenix.horizon.live.classroom.viewmodel.manager.HorizonMediaCallback
import com.vallenix.horizon.live.classroom.viewmodel.manager.MediaMessageRouter

class ClassroomMediaModule(activity: FragmentActivity) : BaseRoomModule(activity),
    MediaBridgeInterface {

    private lateinit var mediaWebBridgeManager: MediaMessageRouter


    /**
     * Calling setMediaCallback or registerMediaListener before onInit throws
     * UninitializedPropertyAccessException, because the router is lateinit.
     */
    override fun onInit() {
        mediaWebBridgeManager = MediaMessageRouter(classroomService)
    }

    /**
     * Sends the callback to the router's audio listener, unlike registerMediaListener.
     */
    override fun setMediaCallback(callback: HorizonMediaCallback) {
        mediaWebBridgeManager.setAudioListener(callback)
    }

    /**
     * Despite the general name, this sets the router's video listener, not the audio one.
     */
    override fun registerMediaListener(callback: HorizonMediaCallback) {
        mediaWebBridgeManager.setVideoListener(callback)
    }

    override fun onDestroy() {
    }
}
