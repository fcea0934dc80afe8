/*
 * Checks the order in which LoginMigrateManager calls its handlers. registerWithPriority returns
 * the manager, so registrations chain. loginMigrate hands the given number to every kept handler,
 * first as a warning and then as a message.
 */
package app.callback2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginMigrateManagerTest {

    private class Recorder(val name: String, val calls: MutableList<String>) : EventHandler {
        override fun onStart() {}
        override fun onMessage(message: String) { calls.add("$name message $message") }
        override fun onWarning(errorMsg: String) { calls.add("$name warning $errorMsg") }
        override fun onCancel() {}
    }

    /**
     * Delegates every call to a Recorder, yet it is a class of its own. At the shared priority it
     * is therefore not taken as a duplicate of the low Recorder.
     */
    private class Second(calls: MutableList<String>) : EventHandler by Recorder("second", calls)

    @Test
    fun loginMigrateWarnsLowPriorityFirstAndMessagesHighPriorityFirst() {
        val calls = mutableListOf<String>()
        LoginMigrateManager.registerWithPriority(Recorder("high", calls), 5f)
            .registerWithPriority(Recorder("low", calls), -5f)
            // the same class at the same priority counts as registered already
            .registerWithPriority(Recorder("low again", calls), -5f)
            // another class at that priority is kept, placed by class name
            .registerWithPriority(Second(calls), -5f)

        LoginMigrateManager.loginMigrate("13800000000")

        /**
         * Warnings run from the lowest priority to the highest, and messages run the other way. At
         * -5, the Recorder entry precedes Second in warnings. "low again" never appears because it
         * was dropped at registration.
         */
        assertEquals(
            listOf(
                "low warning 13800000000", "second warning 13800000000", "high warning 13800000000",
                "high message 13800000000", "second message 13800000000", "low message 13800000000",
            ),
            calls,
        )
    }
}
