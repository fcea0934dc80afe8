/*
 * Dispatches each media audio request by its operation name and returns a JSON status or empty
 * text. The same result is sent to the game when an operation callback is named. Players live in a
 * concurrent map keyed by audio id, and stop and release remove, stop and free them.
 */
package app.media

import android.media.MediaPlayer
import app.json2.JsonConverter
import com.vallenix.android.aries.dp.common.bussiness.cocos.media.AudioStatusConfig
import com.vallenix.android.aries.dp.common.bussiness.cocos.media.MediaAudioConfig
import com.vallenix.android.aries.dp.common.bussiness.cocos.media.Operation
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Plays the local audio files a Cocos game asks for through its "media_audio" message, one player
 * per audio id. Play and duration answer with the audio's id and duration; a finished play and
 * each operation are told back to the game under the callback names it gave.
 */
class MediaAudioManager private constructor() {

    private val players = ConcurrentHashMap<String, MediaPlayer>()

    fun handleAudioConfig(config: MediaAudioConfig): String {
        val result = when (config.operation) {
            Operation.PLAY.value -> play(config)
            // Duration loads the file into a temporary player, which is released right after its
            // length is read, so it never enters the map.
            Operation.DURATION.value -> prepare(config.path).run { status(config.id, duration).also { release() } }
            // Pause affects only a player that is playing. An unknown id does nothing, and these
            // operations all answer with empty text.
            Operation.PAUSE.value -> players[config.id]?.takeIf { it.isPlaying }?.pause().let { "" }
            Operation.RESUME.value -> players[config.id]?.start().let { "" }
            Operation.STOP.value -> stop(config.id).let { "" }
            Operation.PAUSE_ALL.value -> players.values.filter { it.isPlaying }.forEach { it.pause() }.let { "" }
            Operation.RESUME_ALL.value -> players.values.forEach { it.start() }.let { "" }
            Operation.STOP_ALL.value -> release().let { "" }
            else -> ""
        }
        if (config.operationCallback.isNotEmpty()) {
            CocosV2NativeInterface.callLuaMessage(config.operationCallback, result)
        }
        return result
    }

    private fun prepare(path: String): MediaPlayer = MediaPlayer().apply {
        setDataSource(path)
        prepare()
    }

    private fun play(config: MediaAudioConfig): String {
        // An empty id gets a random UUID, written back into config, so the returned status and the
        // completion message carry the same id.
        if (config.id.isEmpty()) {
            config.id = UUID.randomUUID().toString()
        }
        // Any player already under this id is stopped first, so replaying an id never leaves two
        // players on it.
        stop(config.id)
        val player = prepare(config.path)
        player.isLooping = config.loop
        player.setOnCompletionListener {
            // The duration is read before stop, because stop releases the player and its duration
            // can no longer be read afterwards.
            val duration = it.duration
            if (!config.loop) {
                stop(config.id)
            }
            if (config.playCompletionCallback.isNotEmpty()) {
                CocosV2NativeInterface.callLuaMessage(config.playCompletionCallback, status(config.id, duration))
            }
        }
        players[config.id] = player
        player.start()
        // The returned status carries the id and the player's duration in milliseconds.
        return status(config.id, player.duration)
    }

    private fun status(id: String, duration: Int): String =
        JsonConverter.toJson(AudioStatusConfig(id, duration), AudioStatusConfig::class.java).orEmpty()

    private fun stop(id: String) {
        players.remove(id)?.run {
            stop()
            release()
        }
    }

    fun release() {
        // The keys are copied to a list first, so each stop removes entries from the map while the
        // loop walks the copy.
        players.keys.toList().forEach { stop(it) }
    }

    companion object {
        /**
         * By default, lazy creates the instance on the first getInstance under a lock, so only one
         * is ever made.
         */
        private val shared by lazy { MediaAudioManager() }

        @JvmStatic
        fun getInstance(): MediaAudioManager = shared
    }
}
