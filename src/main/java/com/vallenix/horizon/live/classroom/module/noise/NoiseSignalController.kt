/*
 * Subscribes once to noise tip and hide events from the classroom service and turns them into
 * showing and hiding a tip view. A tip fits its text into the view, makes the view visible, then
 * starts a coroutine on the service scope that hides it after the given duration. Only one timer
 * lives in tipsJob, so a newer tip or a hide event cancels the earlier one. The container
 * elevation is set once, right away if the content view is attached, otherwise on its first
 * attach.
 */
package com.vallenix.horizon.live.classroom.module.noise

import android.view.View
import com.vallenix.horizon.live.classroom.module.ClassroomModuleUi
import com.vallenix.horizon.live.classroom.module.ClassroomService
import com.vallenix.horizon.live.classroom.module.NoiseHideEvent
import com.vallenix.horizon.live.classroom.module.NoiseTipEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import textfit.TextFitter

class NoiseSignalController {
    companion object {
        private const val VISIBILITY_GONE = 8
    }

    private var initialized: Boolean = false
    private var tipsJob: Job? = null

    fun bind(classroomService: ClassroomService, ui: ClassroomModuleUi) {
        // Makes bind run only once; a second call would add duplicate subscribers, so each event
        // would be handled twice.
        if (initialized) return
        initialized = true

        // Elevation can be set at once only when the view is attached; otherwise it is deferred to
        // the attach listener.
        if (ui.contentView().isAttachedToWindow) {
            ui.containerView().setElevation(ui.contentView().dpToPx(50))
        } else {
            ui.contentView().addOnAttachStateChangeListener(AttachStateListener(ui.contentView(), ui))
        }

        classroomService.subscribe(NoiseTipEvent::class) {
            onTipEvent(this, classroomService, ui, it)
        }

        classroomService.subscribe(NoiseHideEvent::class) {
            onHideEvent(this, ui, it)
        }
    }

    fun cancelTips() {
        tipsJob?.cancel()
    }

    // Shows the tip text and hides it again once durationMs has passed.
    fun showTips(classroomService: ClassroomService, ui: ClassroomModuleUi, text: String, durationMs: Long) {
        TextFitter.fitText(
            ui.textView(),
            text,
            ui.contentView().dpToPx(1136),
            ui.contentView().dpToPx(26)
        )
        ui.contentView().visibility = 0

        // Cancel the previous timer first: with tip A of 5000 ms at t=0 and tip B of 10000 ms at
        // t=2000, A's old timer would otherwise hide B at t=5000 instead of t=12000.
        tipsJob?.cancel()
        tipsJob = classroomService.scope.launch {
            delay(durationMs)
            ui.contentView().visibility = VISIBILITY_GONE
        }
    }

    private class AttachStateListener(
        private val view: View,
        private val ui: ClassroomModuleUi,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The listener removes itself so the elevation is applied on the first attach only,
            // not on every later reattach.
            view.removeOnAttachStateChangeListener(this)
            ui.containerView().setElevation(ui.contentView().dpToPx(50))
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }
}

private fun onTipEvent(
    controller: NoiseSignalController,
    classroomService: ClassroomService,
    ui: ClassroomModuleUi,
    event: NoiseTipEvent
) {
    controller.showTips(classroomService, ui, event.text, event.durationMs)
}

private fun onHideEvent(
    controller: NoiseSignalController,
    ui: ClassroomModuleUi,
    event: NoiseHideEvent
) {
    // Hides at once whatever time is left, and cancels the timer so it does not fire after the
    // hide.
    controller.cancelTips()
    ui.contentView().visibility = 8
}
