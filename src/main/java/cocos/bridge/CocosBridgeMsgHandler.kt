/*
 * Routes Cocos messages by key to audio, file-existence and speech handlers, parsing each JSON
 * payload into a config object. handleCocosMsg ignores results. handleCocosMsgWithReturnValue
 * answers only "media_audio" and returns an empty string for any other key. Exceptions from
 * parsing or handling are caught for each message and dropped, so a malformed payload never
 * reaches the caller.
 */
package cocos.bridge

import app.json2.JsonConverter
import app.media.MediaAudioManager
import app.speech.SpeechManager
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.PronunciationConfig
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.SpeechConfig
import com.vallenix.android.aries.dp.common.bussiness.cocos.filehand.FileCheckExistUtils
import com.vallenix.android.aries.dp.common.bussiness.cocos.media.MediaAudioConfig
import com.vallenix.android.aries.dp.service.cocos.CocosV2MsgHandle
import org.json.JSONObject

abstract class CocosBridgeMsgHandler : CocosV2MsgHandle() {
    private fun handleMediaAudio(dataStr: String): String {
        val data = JSONObject(dataStr)
        // opt getters fill in defaults for missing keys: "" for strings and false for loop.
        val config = MediaAudioConfig(
            operation = data.optString("operation"),
            path = data.optString("path"),
            id = data.optString("id"),
            playCompletionCallback = data.optString("playCompletionCallback"),
            operationCallback = data.optString("operationCallback"),
            loop = data.optBoolean("loop")
        )
        return MediaAudioManager.getInstance().handleAudioConfig(config)
    }

    private fun splitToList(str: String, delimiter: String): List<String> {
        // Guards against "".split(","), which would return [""] rather than an empty list.
        if (str.isEmpty() || delimiter.isEmpty()) {
            return emptyList()
        }
        return str.split(delimiter)
    }

    override fun handleCocosMsg(keyStr: String, dataStr: String) {
        when (keyStr) {
            "media_audio" -> {
                try {
                    handleMediaAudio(dataStr)
                } catch (e: Exception) {

                }
            }
            "check_file" -> {
                try {
                    val data = JSONObject(dataStr)
                    val pathsStr = data.optString("paths")
                    // The millisecond suffix makes each registration distinct. For example,
                    // fileName "a" becomes "a_<current millis>".
                    val fileName = data.optString("fileName") + "_" + System.currentTimeMillis()
                    // Drops the first and last characters. For example, "[p1,p2]" becomes "p1,p2"
                    // and splits into ["p1", "p2"]. Strings shorter than 2 characters throw here
                    // and are caught below.
                    val paths = pathsStr.substring(1, pathsStr.length - 1)
                    val list = splitToList(paths, ",")
                    FileCheckExistUtils.addPaths(fileName, list)
                } catch (e: Exception) {

                }
            }
            "speech_recognition" -> {
                try {
                    val data = JSONObject(dataStr)
                    val config = SpeechConfig(
                        operation = data.optString("operation"),
                        text = data.optString("text"),
                        languageType = data.optInt("languageType"),
                        identity = data.optString("identity"),
                        resultCallback = data.optString("resultCallback"),
                        operationCallback = data.optString("operationCallback"),
                        wordPronunciation = JsonConverter.parseList(data.optString("wordPronunciation"), PronunciationConfig::class.java) ?: emptyList()
                    )
                    val manager = SpeechManager.instance
                    manager.handleSpeechConfig(config)
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun handleCocosMsgWithReturnValue(keyStr: String, dataStr: String): String {
        when (keyStr) {
            "media_audio" -> {
                try {
                    // The manager's result string is passed back to Cocos.
                    return handleMediaAudio(dataStr)
                } catch (e: Exception) {

                }
            }
        }
        // Reached for keys other than "media_audio" and when audio handling throws.
        return ""
    }
}
