/*
 * Classroom event carrying the H5 proto message that reports handwriting started.
 */
package com.vallenix.horizon.live.classroom.module

import proto.horizon.bridge.h5.H5ToNativeHandWritingStartMessage

class HandWritingStartEvent(val data: H5ToNativeHandWritingStartMessage) : ClassroomEvent
