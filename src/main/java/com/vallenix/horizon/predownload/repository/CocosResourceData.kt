package com.vallenix.horizon.predownload.repository

import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.ResNode
import com.vallenix.horizon.predownload.ClassroomResourceType

data class CocosResourceData(
    override val type: ClassroomResourceType,
    val resNode: ResNode,
) : DownloadableResource {
    /**
     * Taken from resNode on each read; equality compares type and resNode.
     */
    override val url: String
        get() = resNode.url
}
