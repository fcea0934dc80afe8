package com.bramenia.android.frog

import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.carp.SequenceIdGenerator

/**
 * SessionTracker tracks begin/end session properly.
 */
class SessionTracker(private val sessionLimit: Int) {
    private val sessions = linkedMapOf<String, Long>()
    private val idGenerator = SequenceIdGenerator()

    var sessionsSnapshot = mapOf<String, Long>()
        private set

    @Synchronized
    fun beginSession(sessionName: String) {
        // A negative limit means unlimited. At the limit, even a name already tracked is rejected.
        // Below it, reusing a name replaces its id.
        if (sessionLimit < 0 || sessions.size < sessionLimit) {
            // Not reach the session limit, add this session.
            val newSessionId = idGenerator.next()
            sessions[sessionName] = newSessionId
            // The snapshot is a fresh read-only copy, so maps handed out earlier never change
            // afterwards.
            sessionsSnapshot = sessions.toMap()
        } else {
            // Reach the session limit, stop handling this session.
            FrogDebugLogger.error("Begin new session failed because count is out of session limit. sessionName: $sessionName, limit: $sessionLimit")
        }
    }

    @Synchronized
    fun endSession(sessionName: String) {
        // if a session doesn't present, we would still be safe.
        sessions.remove(sessionName)
        sessionsSnapshot = sessions.toMap()
    }
}
