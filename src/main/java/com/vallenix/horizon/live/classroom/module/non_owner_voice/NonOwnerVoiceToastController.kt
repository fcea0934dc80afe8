/*
 * Each call to bind builds one hidden toast in the room's container and drives it from room
 * events. A show event fills in the toast's text and button and shows it. A hide event hides it
 * only if the event names the id being shown. The close button and the hide event share one
 * method, which also forgets the tracked id.
 */
package com.vallenix.horizon.live.classroom.module.non_owner_voice

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.vallenix.horizon.R
import com.vallenix.horizon.live.classroom.module.ClassroomModuleUi
import com.vallenix.horizon.live.classroom.module.ClassroomService
import com.vallenix.horizon.live.classroom.module.NonOwnerVoiceToastHideEvent
import com.vallenix.horizon.live.classroom.module.NonOwnerVoiceToastShowEvent

/**
 * Shows the room's non-owner voice toast on a show event and hides it on the hide event of the
 * same id; its close button and its button go to [NonOwnerVoiceCallbacks].
 */
class NonOwnerVoiceToastController {

    /**
     * Null while the toast is hidden. Example: show id 7, then show id 8, then hide id 7. The
     * toast stays up with id 8's text, because 7 no longer matches.
     */
    private var shownId: Long? = null

    fun bind(classroomService: ClassroomService, ui: ClassroomModuleUi, callbacks: NonOwnerVoiceCallbacks?) {
        // Inflated against the container with attachToRoot false so it takes the container's
        // layout params, then added by hand. Every bind call adds another toast and another pair
        // of subscriptions.
        val toast = LayoutInflater.from(ui.containerView().context)
            .inflate(R.layout.horizon_live_non_owner_voice_toast, ui.containerView(), false)
        toast.visibility = View.GONE
        ui.containerView().addView(toast)
        val text = toast.findViewById<TextView>(R.id.non_owner_voice_toast_text)
        val button = toast.findViewById<TextView>(R.id.non_owner_voice_toast_button)
        toast.findViewById<View>(R.id.non_owner_voice_toast_close).setOnClickListener {
            hide(toast)
            callbacks?.onCloseView?.invoke()
        }
        // Tapping this button does not hide the toast.
        button.setOnClickListener {
            callbacks?.onClickGoToVoiceManageView?.invoke()
        }
        classroomService.subscribe(NonOwnerVoiceToastShowEvent::class) { event ->
            shownId = event.message.id
            text.text = event.message.text
            button.text = event.message.buttonText
            toast.visibility = View.VISIBLE
            callbacks?.onEnterView?.invoke()
        }
        classroomService.subscribe(NonOwnerVoiceToastHideEvent::class) { event ->
            if (event.message.id == shownId) {
                hide(toast)
            }
        }
    }

    private fun hide(toast: View) {
        shownId = null
        toast.visibility = View.GONE
    }
}
