package livemessage

import com.velvovan.engine.api.YLAIAgent

/** 把 SDK `AIAgentMessage` 解码为 [LiveMessage]。 */
fun YLAIAgent.AIAgentMessage.decodeAgentMessage(): LiveMessage? =
    LiveMessageCodec.decode(message)

/** 把 [LiveMessage] 编码为 SDK `AIAgentMessage`。 */
fun LiveMessage.encodeToAgentMessage(): YLAIAgent.AIAgentMessage? =
    LiveMessageCodec.encode(this).let {
        // A null encode result still produces an AIAgentMessage, with message set to null.
        YLAIAgent.AIAgentMessage().apply {
            message = it
        }
    }
