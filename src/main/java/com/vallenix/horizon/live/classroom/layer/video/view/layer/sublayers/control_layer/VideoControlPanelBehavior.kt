/*
 * Defines two control panel behaviors: Cancel, a singleton, and ReStartAutoClose, which by default
 * carries a random UUID, so separately created instances hold different values.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer

import com.vallenix.android.aries.dp.common.service.data.BaseData
import java.util.UUID

sealed class VideoControlPanelBehavior : BaseData() {
    object Cancel : VideoControlPanelBehavior()

    class ReStartAutoClose(
        val state: UUID = UUID.randomUUID(),
    ) : VideoControlPanelBehavior()
}
