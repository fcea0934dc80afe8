/*
 * Watches a set of tasks' state flows together and reports either that all are ready or which task
 * failed. Tasks must be added before startMonitoring, because the combined flow is built from the
 * list as it stands then. Loading results are dropped and repeats suppressed, so callbacks fire
 * only when the overall result changes.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ClientTaskManager(
    private val scope: CoroutineScope
) {
    private val tasks = mutableListOf<ErrorStateHolder>()
    private var monitorJob: Job? = null

    fun addTask(task: ErrorStateHolder) {
        tasks.add(task)
    }

    fun startMonitoring(
        onAllReady: () -> Unit,
        onError: (ErrorStateHolder) -> Unit
    ) {
        val allTaskState = combine(tasks.map { it.stateFlow }) {
            // An error in any task wins over tasks that are still initializing
            var allReady = true
            // Scans in task order, so with states [Init, Error] the result is Error of tasks[1],
            // not Loading.
            for ((index, result) in it.withIndex()) {
                if (result is ClassroomState.Error) {
                    return@combine TaskState.Error(tasks[index])
                } else if (result is ClassroomState.Init) {
                    allReady = false
                }
            }
            return@combine if (allReady) TaskState.AllReady else TaskState.Loading
        }

        // Cancelling the previous collector keeps a second call from delivering callbacks twice.
        monitorJob?.cancel()
        monitorJob = scope.launch {
            allTaskState.filter {
                it !is TaskState.Loading
            }.distinctUntilChanged().collect {
                if (it is TaskState.Error) {
                    onError.invoke(it.errorTask)
                } else {
                    onAllReady.invoke()
                }
            }
        }
    }

    sealed interface TaskState {
        data object Loading : TaskState {
            override fun toString(): String {
                return "Loading"
            }
        }

        data class Error(val errorTask: ErrorStateHolder) : TaskState

        data object AllReady : TaskState {
            override fun toString(): String {
                return "AllReady"
            }
        }
    }
}
