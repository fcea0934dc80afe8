/*
 * Holds preview settings: an offline flag, a cocos id, resource nodes and a web URL, all
 * defaulting empty.
 */
package com.vallenix.horizon.live.classroom.debug

import androidx.annotation.Keep
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.ResNode

@Keep
class CreatorPreviewData(
    val isOfflineMode: Boolean = false,
    val cocosId: String = "",
    val resources: List<ResNode> = emptyList(),
    val webUrl: String = ""
)
