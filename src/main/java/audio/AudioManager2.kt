/*
 * Keeps a table of audio players keyed by generated ids and drives them from media-bridge
 * messages. createMediaListener turns each bridge message into a call on this class: load creates
 * and registers a player, the listen messages attach completion, error and progress listeners, and
 * play, stop and destroy act on an existing entry. Progress and completion are also reported to
 * the classroom server, but only when the load carried a message id. Calls with an id that is not
 * in the table do nothing, and some of them also write a log line.
 */
package audio

import com.vallenix.aries.business.horizon.message.HorizonTeacherAudioProgressMessage
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.viewmodel.manager.HorizonMediaCallback
import com.vallenix.horizon.live.classroom.viewmodel.manager.CompletionCallback
import com.vallenix.horizon.live.classroom.viewmodel.manager.MediaLoadCallback
import com.vallenix.horizon.live.classroom.viewmodel.manager.TimeUpdateCallback
import java.util.UUID
import app.log2.AppLog
import player.AudioPlayer
import player.PlayerStates
import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage

class AudioManager2(private val classroomService: ClassroomRoomCallbacks) {
    companion object {

        private fun notifyPrepared(player: AudioPlayer, id: String, function: (String) -> Unit) {
            AppLog.info(
                "AudioManager",
                "onPrepared, url: ${player.getUrl()}, id: $id"
            )
            function(id)
        }

        private fun notifyError(player: AudioPlayer, id: String, function: (String) -> Unit) {
            AppLog.error(
                "AudioManager",
                "onError, url: ${player.getUrl()}, id: $id"
            )
            function(id)
        }

        /**
         * Completion first sends a final progress report to the server, only if the load had a
         * message id, and then runs the caller's listener.
         */
        private fun notifyCompleted(
            player: AudioPlayer,
            id: String,
            audioMessageId: Int?,
            manager: AudioManager2,
            function: () -> Unit
        ) {
            AppLog.info(
                "AudioManager",
                "onCompleted, url: ${player.getUrl()}, id: $id"
            )
            audioMessageId?.let( manager::sendCurrentProgress )
            function()
        }

        /**
         * Each progress tick goes to the server when a message id exists, and the same position is
         * then handed to the caller.
         */
        private fun reportProgress(audioMessageId: Int?, manager: AudioManager2, function: (Long) -> Unit, position: Long) {
            audioMessageId?.let { manager.sendProgress(it, position) }
            function(position)
        }
    }

    // first: player, second: message id of the load request (used to send progress messages)
    private val players = LinkedHashMap<String, Pair<AudioPlayer, Int?>>()

    /**
     * The player is released before its entry is dropped; an unknown id leaves the table unchanged
     * and only logs an error.
     */
    fun destroy2(audioPlayerId: String) {
        players[audioPlayerId]?.let {
            it.first.release()
            players.remove(audioPlayerId)
        } ?: AppLog.error("AudioManager", "destroy()失败，无效的音频ID: $audioPlayerId")
    }

    fun destroyAll() {
        players.forEach {
            it.value.first.release()
        }
        // Clearing after the loop, rather than removing inside it, avoids changing the map while
        // it is being iterated.
        players.clear()
    }

    /**
     * Each callback maps one bridge message onto a manager method, using mediaId as the player id;
     * the bridge's callbacks are invoked from inside the manager's listeners.
     */
    fun createMediaListener(): HorizonMediaCallback {
        return object : HorizonMediaCallback {
            override fun onMediaDestroy(message: HorizonMediaDestroyMessage) {
                destroy2(message.mediaId)
            }

            override fun onMediaListenEnd(message: HorizonMediaListenEndMessage, callback: CompletionCallback) {
                addCompletionListener(message.mediaId) {
                    callback.onComplete()
                }
            }

            override fun onMediaPlay(message: HorizonMediaPlayMessage) {
                play2(message.mediaId)
            }

            override fun onMediaLoad(message: HorizonMediaLoadMessage, callback: MediaLoadCallback) {
                // The id passed to onLoadSuccess or onLoadError is the generated player id, the
                // only key later messages can use to reach this player.
                loadAudio(message.src, message.messageId, { callback.onLoadSuccess(it) }) {
                    callback.onLoadError(it)
                }
            }

            override fun onMediaListenTimeUpdate(message: HorizonMediaListenTimeUpdateMessage, callback: TimeUpdateCallback) {
                setProgressListener(message.mediaId, message.callFrequency.toLong()) {
                    callback.onTimeUpdate(it)
                }
            }

            override fun onMediaListenError(message: HorizonMediaListenErrorMessage, callback: CompletionCallback) {
                // An error is reported through the same onComplete call as the end listener, so
                // the bridge callback alone cannot tell the two apart.
                addErrorListener(message.mediaId) {
                    callback.onComplete()
                }
            }

            override fun onMediaStop(message: HorizonMediaStopMessage) {
                stop2(message.mediaId)
            }
        }
    }

    /**
     * A fresh UUID names every player, so loading the same URL twice gives two independent
     * entries; listeners are attached before the entry is stored.
     */
    fun loadAudio(
        audioUrl: String,
        audioMessageId: Int?,
        onLoadPrepared: (String) -> Unit,
        onLoadError: (String) -> Unit
    ) {
        val audioPlayerId = UUID.randomUUID().toString()
        val player = AudioPlayer()
        player.init(getApplication())
        // When no message id was given, audioMessageId.toString() puts the text "null" into the
        // extras.
        player.setExtras(
            mapOf(
                "url" to audioUrl,
                "audioPlayerId" to audioPlayerId,
                "audioMessageId" to audioMessageId.toString()
            )
        )
        player.setDataSource(audioUrl)
        player.setOnPreparedListener {
            notifyPrepared(player, audioPlayerId, onLoadPrepared)
        }
        player.setOnErrorListener {
            notifyError(player, audioPlayerId, onLoadError)
        }
        // Buffering events are accepted and discarded.
        player.setBufferingListener(NoOpPlayerListener())
        players[audioPlayerId] = (player to audioMessageId)
    }

    fun sendCurrentProgress(audioMessageId: Int) {
        // Int.MAX_VALUE survives the toInt() in sendProgress unchanged, so completion is always
        // sent as that fixed time rather than the real position.
        sendProgress(audioMessageId, Int.MAX_VALUE.toLong())
    }

    fun sendProgress(audioMessageId: Int, currentTime: Long) {
        // currentTime is narrowed to Int, which keeps only its low 32 bits for values above
        // Int.MAX_VALUE.
        val message = HorizonTeacherAudioProgressMessage(audioMessageId = audioMessageId, audioCurrentTime = currentTime.toInt())
        classroomService.sendJSONMessageToServer(message.type, message, false)
    }

    fun addCompletionListener(audioPlayerId: String, listener: () -> Unit) {
        players[audioPlayerId]?.let {
            it.first.setOnCompletedListener {
                notifyCompleted(it.first, audioPlayerId, it.second, this, listener)
            }
            // If playback already finished before the listener was attached, the completed
            // listener fires at once, so a late registration still sees the end and still triggers
            // the server report.
            if (PlayerStates.isCompleted(it.first.getState())) {
                it.first.getOnCompletedListener()?.invoke()
            }
        }
    }

    fun addErrorListener(audioPlayerId: String, listener: () -> Unit) {
        // The listener is called as given, without the logging and id that notifyError adds; an
        // unknown id is ignored silently.
        players[audioPlayerId]?.first?.setOnErrorListener(listener)
    }

    fun setProgressListener(audioPlayerId: String, interval: Long, listener: (Long) -> Unit) {
        AppLog.info("AudioManager", "setOnProgressListener: Frequency=$interval")
        players[audioPlayerId]?.let { pair ->
            pair.first.setProgressInterval( interval )
            pair.first.setOnProgressListener {
                reportProgress(pair.second, this, listener, it)
            }
            // When playback has already moved, the current position is pushed once right away
            // instead of waiting for the first interval; at position 0 it waits for the player's
            // own ticks.
            if (pair.first.getCurrentPosition() > 0) {
                pair.first.getOnProgressListener()?.invoke(pair.first.getCurrentPosition())
            }
        }
    }

    /**
     * An unknown id only logs an error; the same holds for stop2.
     */
    fun play2(audioPlayerId: String) {
        players[audioPlayerId]?.first?.let {
            it.play()
        } ?: AppLog.error("AudioManager", "play()失败，无效的音频ID: $audioPlayerId")
    }

    fun stop2(audioPlayerId: String) {
        players[audioPlayerId]?.first?.let {
            it.stop()
        } ?: AppLog.error("AudioManager", "stop()失败，无效的音频ID: $audioPlayerId")
    }


    private class NoOpPlayerListener : AudioPlayer.BufferingListener {
        override fun onBufferingUpdate(percent: Int) {}
        override fun onBufferingStart() {}
        override fun onBufferingEnd() {}
    }
}
