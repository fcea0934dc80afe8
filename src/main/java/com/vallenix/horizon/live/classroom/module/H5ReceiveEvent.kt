/*
 * Classroom event wrapping a message bound for H5, as built by wrapH5Message.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage

class H5ReceiveEvent(val message: H5ReceiveMessage) : ClassroomEvent
