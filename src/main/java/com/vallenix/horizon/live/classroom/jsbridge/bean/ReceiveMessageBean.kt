/*
 * Empty subclass of HorizonJsBridgeBean that adds no members of its own.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class ReceiveMessageBean : HorizonJsBridgeBean()
