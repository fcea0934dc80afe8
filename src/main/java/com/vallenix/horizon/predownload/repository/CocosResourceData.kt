/*
 * A downloadable item for one Cocos ResNode. Its URL comes from the node, and its type comes from
 * the resource entry that contained it.
 */
package com.vallenix.horizon.predownload.repository

import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.ResNode
import com.vallenix.horizon.predownload.ClassroomResourceType

data class CocosResourceData(
    val resourceType: ClassroomResourceType,
    val resNode: ResNode,
) : DownloadableResource {
    override fun getUrl(): String = resNode.url

    override fun getType(): ClassroomResourceType = resourceType
}
