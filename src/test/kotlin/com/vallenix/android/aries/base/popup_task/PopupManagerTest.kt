/*
 * Tests PopupManager's queue of popup tasks. On a page change, a task allowed on that page runs,
 * and the next runs only after the shown one is marked complete and removed from the queue. Page
 * rules either limit a task to listed pages or keep it off them, and a disabled page shows
 * nothing. setUp registers a silent logger, clears the manager's shared queue and page, and makes
 * its executor run tasks at once on the calling thread.
 */
package com.vallenix.android.aries.base.popup_task

import android.content.Context
import app.media.option.Described
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A CLogger whose methods do nothing, the chaining ones returning the logger itself, so logging
 * during the tests has no effect.
 */
class QuietLogger : CLogger {
    override fun init(context: Context) {}
    override fun log(vararg items: String) {}
    override fun extra(key: String, value: String?): CLogger = this
    override fun extras(extras: MutableMap<String, String>?): CLogger = this
    override fun log(extras: Map<String, String>, vararg items: String) {}
}

@RunWith(RobolectricTestRunner::class)
class PopupManagerTest {

    private val shown = mutableListOf<String>()

    /**
     * Records its name when executed, so shown lists popups in the order they ran. Null rules let
     * the task run on any page, as the first test shows.
     */
    private inner class Popup(val name: String, rules: PageRules?) : PopupTask() {
        init {
            this.rules = rules
        }

        override fun execute() {
            shown += name
        }
    }

    private class Page(private val label: String, private val enabled: Boolean = true) : Described {
        override fun getLabel2() = label
        override fun isEnabled() = enabled
        override fun isPrimary() = false
    }

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // Maps the CLogger interface name to QuietLogger, so the service provider supplies it when
        // a logger is asked for.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        PopupManager.tasks.clear()
        PopupManager.pageScheme = null
        // Runs each task inline, so the assertions right after onPageChanged see the result
        // without waiting.
        PopupManager.executor = java.util.concurrent.Executor { it.run() }
    }

    @Test
    fun popupsOnAPageShowOneAtATimeAndTheNextFollowsWhenOneCompletes() {
        val first = Popup("privacy", null)
        PopupManager.tasks += first
        PopupManager.tasks += Popup("upgrade", null)

        PopupManager.onPageChanged(Page("/home"))
        assertEquals(listOf("privacy"), shown)

        // Completing the shown task removes it from the queue and lets the next one run on the
        // same page.
        first.updateTaskState(PopupTask.State.COMPLETE)
        assertEquals(listOf("privacy", "upgrade"), shown)
        assertFalse(first in PopupManager.tasks)
    }

    @Test
    fun pageRulesAndADisabledPageDecideWherePopupsShow() {
        PopupManager.tasks += Popup("homeOnly", PageRules(PageRules.WHITE_RULE, listOf("/home")))
        PopupManager.tasks += Popup("notOnHome", PageRules(PageRules.BLACK_RULE, listOf("/home")))

        // While disabled, the home page shows neither popup, not even the one listed for it.
        PopupManager.onPageChanged(Page("/home", enabled = false))
        assertEquals(emptyList<String>(), shown)

        // On /login only the black-rule task may run; the white-rule task is limited to /home.
        PopupManager.onPageChanged(Page("/login"))
        assertEquals(listOf("notOnHome"), shown)

        PopupManager.onPageChanged(Page("/home"))
        assertEquals(listOf("notOnHome", "homeOnly"), shown)
    }
}
