package com.vallenix.horizon.live.classroom.module

import com.vallenix.aries.business.horizon.message.HorizonNonOwnerVoiceToastHideMessage

/**
 * Hides the non-owner voice toast that was shown under the same id.
 */
data class NonOwnerVoiceToastHideEvent(val message: HorizonNonOwnerVoiceToastHideMessage) : ClassroomEvent
