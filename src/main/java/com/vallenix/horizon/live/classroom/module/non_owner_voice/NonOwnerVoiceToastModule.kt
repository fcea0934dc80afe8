/*
 * Binds the non-owner voice toast controller to the classroom UI, giving it callbacks only in live
 * sessions and null during playback. The callbacks log when the toast is shown, send a
 * manual-close message through the classroom service when it is closed, and on the manage action
 * log the click, finish the activity and route to the voice management page.
 */
package com.vallenix.horizon.live.classroom.module.non_owner_voice

import androidx.fragment.app.FragmentActivity
import com.vallenix.aries.business.horizon.message.HorizonNonOwnerVoiceToastManualCloseMessage
import com.vallenix.horizon.live.classroom.logger.LiveLogger
import com.vallenix.horizon.live.classroom.module.BaseLiveModule
import com.vallenix.horizon.live.classroom.module.ClassroomModuleUi
import com.vallenix.horizon.live.classroom.module.LiveModule
import app.router.UrlRouter

class NonOwnerVoiceToastModule(
    activity: FragmentActivity,
    val controller: NonOwnerVoiceToastController,
    val liveFrog: LiveLogger
) : BaseLiveModule(activity), LiveModule {
    companion object {
        private fun showManualCloseMessage(module: NonOwnerVoiceToastModule) {
            val message = HorizonNonOwnerVoiceToastManualCloseMessage()
            module.classroomService().sendMessage(message.type, message)
        }

        private fun closeAndOpenVoiceSettings(module: NonOwnerVoiceToastModule) {
            module.liveFrog.nonOwnerVoiceToastManageClicked()
            // The activity is finished before routing, and the same activity reference is still
            // passed to the router afterwards.
            module.activity().finish()
            UrlRouter.routeUrlFromActivity(module.activity(), "native://horizon/voiceManage")
        }
    }

    override fun onStop() {}

    override fun onDestroy() {}

    override fun bindUi(ui: ClassroomModuleUi) {
        // Playback gets null instead of callbacks, so no live logging or close message is wired up
        // for it.
        controller.bind(classroomService(), ui, if (classroomService().isPlayback()) null else createLiveCallbacks())
    }

    fun createLiveCallbacks(): NonOwnerVoiceCallbacks {
        return NonOwnerVoiceCallbacks(
            onEnterView = {
                liveFrog.nonOwnerVoiceToastShown()
            },
            onCloseView = {
                showManualCloseMessage(this)
            },
            onClickGoToVoiceManageView = {
                closeAndOpenVoiceSettings(this)
            },
        )
    }
}
