/*
 * Runs popup tasks one at a time against the current page. Page changes and task events both end
 * in executeTasksForCurrentPage. On a primary page, that call purges the tasks matching it.
 * Otherwise it hands the first executable matching task, in list order, to the executor. A
 * completing task posts itself back, so finished tasks are purged and the next one is tried.
 */
package com.vallenix.android.aries.base.popup_task

import org.greenrobot.eventbus.EventBus
import app.log2.AppLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.option.Described
import java.util.LinkedList
import java.util.concurrent.Executor

/**
 * 用于管理弹窗弹出时机的类，提供了运行任务、管理页面路由的接口
 *
 * @property tasks LinkedList<[PopupTask]> 任务列表
 * @property pageName String 当前页面标识
 * @property pageScheme [Described] 当前页面路由
 * @property executor Executor? 用于执行任务
 */

object PopupManager {

    val tasks: LinkedList<PopupTask> = LinkedList()

    var pageName: String = ""
    var pageScheme: Described? = null

    var executor: Executor? = null

    /**
     * Registering here makes onTaskEvent receive every PopupTask posted on the default EventBus,
     * on the main thread.
     */
    init {
        EventBus.getDefault().register(this)
    }

    private fun PopupTask.matchesCurrentPage(): Boolean = pageRulesMatch(pageName)
    private fun PopupTask.isUnusable(): Boolean = !usable()

    private fun runTask(task: PopupTask) {
        task.execute()
    }

    fun removeMatchingTasks() {
        tasks.removeAll { it.matchesCurrentPage() }
    }

    fun removeUnusableTasks() {
        tasks.removeAll { it.isUnusable() }
    }

    fun executeTasksForPage(pageName: String) {
        // Only one task runs per page at a time: if any valid task in PROGRESS matches this page,
        // nothing new starts.
        val currentExecuteTask = tasks.firstOrNull { it.executing() && it.pageRulesMatch(pageName) }
        AppLog.info(TAG, "executeTasks currentExecuteTask $currentExecuteTask")
        if (currentExecuteTask != null) {
            return
        }

        if (pageScheme?.isEnabled == false) {
            AppLog.info(TAG, "executeTasks isEnablePageScheme false")
            return
        }

        val taskToExecute = tasks.firstOrNull { it.pageRulesMatch(pageName) && it.executable() }
        if (taskToExecute != null) {
            AppLog.info(TAG, "executeTasks $pageName task $taskToExecute")
            // The state is set to PROGRESS before the executor runs the task, so a second scan in
            // between sees it as executing and starts nothing else.
            taskToExecute.state = PopupTask.State.PROGRESS
            executor?.execute {
                runTask(taskToExecute)
            }
        }
    }

    fun executeTasksForCurrentPage() {
        if (pageScheme?.isPrimary == true) {
            // 当前页面为 primary 时, 移除与当前页面匹配的任务
            removeMatchingTasks()
            AppLog.info(TAG, "executeTasksForCurrentPage destory")
            return
        }
        executeTasksForPage(pageName)
    }

    private const val TAG = "PopupManager"
    fun setCurrentPage(pageName: String, scheme: Described?) {
        // Leaving a primary page drops the tasks that matched it, using the old pageName before it
        // is overwritten.
        if (pageScheme?.isPrimary == true) {
            removeMatchingTasks()
        }
        this.pageName = pageName
        this.pageScheme = scheme
        executeTasksForCurrentPage()
    }

    fun onPageChanged(page: Described) {
        AppLog.debug(TAG, "name: ${page.label2} page: $page")
        setCurrentPage(page.label2, page)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskEvent(event: PopupTask) {
        AppLog.info(TAG, "onTaskEvent $event")
        removeUnusableTasks()
        executeTasksForCurrentPage()
    }


}
