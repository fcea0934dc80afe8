/*
 * Classroom event holding a built 2dx envelope, as produced by createTo2dxEvent.
 */
package com.vallenix.horizon.live.classroom.module

import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessage

class NativeTo2dxEvent(val message: HorizonNativeTo2dxMessage) : ClassroomEvent
