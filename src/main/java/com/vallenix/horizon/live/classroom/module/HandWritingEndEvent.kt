/*
 * Classroom event carrying the H5 proto message that reports handwriting ended.
 */
package com.vallenix.horizon.live.classroom.module

import proto.horizon.bridge.h5.H5ToNativeHandWritingEndMessage

class HandWritingEndEvent(val data: H5ToNativeHandWritingEndMessage) : ClassroomEvent
