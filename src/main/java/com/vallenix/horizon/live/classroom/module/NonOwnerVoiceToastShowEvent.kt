package com.vallenix.horizon.live.classroom.module

import com.vallenix.aries.business.horizon.message.HorizonNonOwnerVoiceToastShowMessage

/**
 * Shows the toast that the voice heard is not the student's own.
 */
data class NonOwnerVoiceToastShowEvent(val message: HorizonNonOwnerVoiceToastShowMessage) : ClassroomEvent
