/*
 * Fetches the teacher bubble text. It falls back to a random local phrase on error, timeout, empty
 * text or text over 21 characters. The fallback list comes from configuration, or from the
 * built-in phrases when that list is empty.
 */
package com.vallenix.horizon.home.teacher

import com.vallenix.horizon.base.utils.SwitchConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

class HomeTeacherRepository(private val api: AiTeacherApi) {

    /**
     * 拉同步文案：失败/超时/空串/超长 均返回本地兜底。整体以 [SwitchConfig.teacherLlmTimeoutSeconds]
     * 为超时。
     */
    suspend fun fetchBubbleText(callCount: Int, teacherState: String): String {
        // The timeout is configured in seconds, so 5 becomes 5000 ms; on expiry this yields null.
        val text = withTimeoutOrNull(SwitchConfig.teacherLlmTimeoutSeconds * 1000L) {
            try {
                api.getAiTeacherBubble(AiTeacherBubbleRequest(callCount, teacherState)).text
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }?.takeIf { it.isNotEmpty() && it.length <= 21 }
        return text ?: pickFallbackText()
    }

    fun pickFallbackText(): String {
        // random() throws on an empty list, hence the built-in phrases.
        val list = SwitchConfig.defaultTeacherTextList2.takeIf { it.isNotEmpty() } ?: FALLBACK_PHRASES
        return list.random()
    }

    companion object {
        private val FALLBACK_PHRASES = listOf(
            "嗯…这道题换个出法",
            "课件差不多了，再过一遍",
            "哎，这一步总有人卡住",
            "这块上次讲得太快了…",
            "这个知识点前后关联挺多的，得理一理思路",
            "错题本上这道出现三次了，换个角度再出一道",
            "上节课那个方法其实还可以再延伸一下，先记着",
        )
    }
}
