/*
 * Once registered as a lifecycle observer, this ends a still-usable task on ON_DESTROY: the task
 * is made invalid and completed, which posts it so PopupManager drops it.
 */
package com.vallenix.android.aries.base.popup_task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 在生命周期销毁时自动结束的 [PopupTask]
 */
abstract class LifecyclePopupTask : PopupTask(), LifecycleObserver {
    /**
     * 生命周期销毁时, 将任务标记为无效并结束
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (usable()) {
            valid = false
            updateTaskState(State.COMPLETE)
        }
    }
}
