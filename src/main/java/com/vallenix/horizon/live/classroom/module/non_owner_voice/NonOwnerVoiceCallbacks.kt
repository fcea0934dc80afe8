package com.vallenix.horizon.live.classroom.module.non_owner_voice

/**
 * What the non-owner voice toast reports: shown, closed by the student, its button tapped.
 */
class NonOwnerVoiceCallbacks(
    val onEnterView: () -> Unit,
    val onCloseView: () -> Unit,
    val onClickGoToVoiceManageView: () -> Unit,
)
