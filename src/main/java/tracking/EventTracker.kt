/*
 * Records named events with params; the flush flag is the only behaviour beyond logging.
 */
package tracking

import clog.ClogLogger
import com.bramenia.android.frog.Frog

/**
 * The app's event log. An event is its route ("/click/homepage/avatarclick") with params; it is
 * written twice by [ClogLogger.log3], as a frog event and as a clog entry. [immediate] events ask
 * frog to upload its cache now instead of on its next timer tick.
 */
object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun track(path: String, params: Map<String, Any?> = emptyMap(), immediate: Boolean = false) {
        ClogLogger.log3(path, params)
        // Flush is called only after log3 has taken this event.
        if (immediate) {
            Frog.flush()
        }
    }

    @JvmStatic
    fun logEvent(path: String, params: Map<String, Any?> = emptyMap()) = track(path, params)
}
