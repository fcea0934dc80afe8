package com.vallenix.horizon.live.classroom.module.three_panel

import com.vallenix.horizon.live.classroom.module.ClassroomEvent
import proto.horizon.bridge.h5.H5ToNativeMicBorderState

/**
 * The state of the microphone border that H5 shows.
 */
data class MicBorderStateEvent(val state: H5ToNativeMicBorderState) : ClassroomEvent
