package actor

import com.bramenia.android.module.hollywood_actor.connector.UserContext
import com.bramenia.android.module.hollywood_actor.processor.interceptor.ActorInterceptorSet
import com.bramenia.android.module.hollywood_actor.processor.interceptor.InterceptorMarker

data class ActorConfig(
    /**
     * [enable] controls turning the Hollywood-Actor feature on or off
     */
    var enable: Boolean = false,

    /**
     * [ip] control the ip address of Hollywood-Actor
     */
    var ip: String = "127.0.0.1",

    /**
     * [wsPort] control the WebSocket port of Hollywood-Actor
     */
    var wsPort: Int = 9000,

    /**
     * [httpPort] control the HTTP port of Hollywood-Actor
     */
    var httpPort: Int = 9001,

    var engineCallback: Any? = null,

    /**
     * [httpInterceptorEnable] controls whether the HTTP interceptor is enabled
     */
    var httpInterceptorEnable: Boolean = false,

    /**
     * [httpInterceptor] is the [InterceptorMarker] used for HTTP interception
     */
    var httpInterceptor: InterceptorMarker? = ActorInterceptorSet(),

    /**
     * [userContext] is the app layer developer customized condition
     */
    var userContext: UserContext? = null,
) {
    /**
     * The empty companion lets other code declare extensions on ActorConfig.Companion.
     */
    companion object {}
}
