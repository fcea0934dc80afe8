/*
 * Data holder for room configuration flags and numbers; androidHandWritingQuality is 0 when not
 * given.
 */
package com.vallenix.horizon.base.luban.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class RoomConfigResponse(
    val newProtocolVersion: Int,
    val isCreatorOffline: Boolean,
    val androidHandWritingQuality: Int = 0,
    val classListPartialRefresh: Boolean
) : BaseData() {
}
