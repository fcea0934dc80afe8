/*
 * Carries the app version, the Android platform version formatted as "android" plus a number, and
 * the device model; each one is a constructor default that callers may override.
 */
package com.vallenix.horizon.data

import com.vallenix.android.aries.dp.base.lib.utils.PlatformInfo
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.base.utils.DeviceUtils

class UserActiveData(
  val appVersion: String = "1.3.2",
  val systemVersion: String = String.format("android%d", PlatformInfo.getInstance().getPlatformVersion()),
  val deviceModel: String = DeviceUtils.getDeviceModel()
) : BaseData()
