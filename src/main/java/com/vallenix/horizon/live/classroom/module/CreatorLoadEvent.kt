/*
 * Classroom event pairing an H5 load-creator proto message with an integer id.
 */
package com.vallenix.horizon.live.classroom.module

import proto.horizon.bridge.h5.H5ToNativeLoadCreatorMessage

class CreatorLoadEvent(
    val message: H5ToNativeLoadCreatorMessage,
    val id: Int,
) : ClassroomEvent
