/*
 * As a data class, two events with equal type and queryId are equal and hash alike.
 */
package com.vallenix.horizon.live.classroom.module

import proto.horizon.bridge.h5.H5ToNativeQueryReportType

data class HandWritingQueryMessage(
    val type: H5ToNativeQueryReportType,
    val queryId: Int
) : ClassroomEvent
