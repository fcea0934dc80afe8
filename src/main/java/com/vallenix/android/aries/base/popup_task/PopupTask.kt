/*
 * Base type for a popup that PopupManager schedules. Its state moves from IDLE to PROGRESS to
 * COMPLETE. executable, executing and usable combine valid, ready and state to decide whether the
 * manager may start the task, must wait for it, or may keep it. Subclasses show the popup in
 * execute and report through updateTaskState, whose COMPLETE step posts the task on the EventBus.
 */
package com.vallenix.android.aries.base.popup_task

import androidx.annotation.MainThread
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.UUID

/**
弹窗任务, 交由 [PopupManager] 统一管理.
 */
abstract class PopupTask : BaseData() {

    /**
     * 任务标识, 写入日志参数
     */
    private val id = UUID.randomUUID().toString()
    var priority: Int = 0
    var rules: PageRules? = null
    private var showTime: Date? = null
    private var hideTime: Date? = null

    var valid: Boolean = true
    var ready: Boolean = true
    var state = State.IDLE
    private var executed = false

    enum class State {
        IDLE,
        PROGRESS,
        COMPLETE
    }

    /**
     * A task with ready set to false is skipped by the manager's scan, even when it is valid and
     * IDLE.
     */
    fun executable() = valid && ready && state == State.IDLE

    fun executing() = valid && state == State.PROGRESS

    /**
     * 当前页面与规则匹配
     */
    fun pageRulesMatch(pageName: String): Boolean {
        // With no rules, or a type other than WHITE_RULE or BLACK_RULE, every page matches; for
        // example, BLACK_RULE with pages ["home"] fails only for "home".
        val rule = rules ?: return true
        return when (rule.pageRuleType) {
            PageRules.WHITE_RULE -> rule.pages.contains(pageName)
            PageRules.BLACK_RULE -> !rule.pages.contains(pageName)
            else -> true
        }
    }

    @MainThread
    abstract fun execute()

    fun updateTaskState(state: State) {
        this.state = state
        if (state == State.PROGRESS) {
            executed = true
            showTime = Date()
            DPServiceProvider.newInstance<CLogger>().apply {
                extras(logParams())
                log("execute_popup_task")
            }
        }
        if (state == State.COMPLETE) {
            hideTime = Date()
            // Posting this task triggers PopupManager.onTaskEvent, which purges it and starts the
            // next matching task.
            EventBus.getDefault().post(this)
            DPServiceProvider.newInstance<CLogger>().apply {
                extras(logParams())
                log("complete_popup_task")
            }
        }
    }

    fun usable(): Boolean = valid && state != State.COMPLETE

    fun logParams(): MutableMap<String, String> {
        return mutableMapOf(
                "popuptask.id" to id,
                "popuptask.name" to this::class.simpleName.toString(),
                "popuptask.valid" to valid.toString(),
                "popuptask.ready" to ready.toString(),
                "popuptask.state" to state.toString(),
                "popuptask.priority" to priority.toString(),
                "popuptask.executed" to executed.toString()
        ).also {
            showTime?.let { d ->  it["popuptask.showTime"] = d.toString() }
            showTime?.let { show ->
                hideTime?.let { d ->
                    val duration = (d.time - show.time) / 1000.0
                    it["popuptask.hideTime"] = d.toString()
                    it["popuptask.duration"] = duration.toString()
                }
            }
        }
    }
}
