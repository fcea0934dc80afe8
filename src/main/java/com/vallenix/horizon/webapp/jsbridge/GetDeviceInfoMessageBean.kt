/*
 * Request type that maps getDeviceInfo calls to the device-info handler.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class GetDeviceInfoMessageBean  : HorizonJsBridgeBean()
