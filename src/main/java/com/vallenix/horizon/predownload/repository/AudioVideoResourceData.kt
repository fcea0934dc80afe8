/*
 * A downloadable audio or video item that holds its resource type and the URL read from the
 * payload's url field. Equal type and URL make two items equal, so the repository's set keeps only
 * one of them.
 */
package com.vallenix.horizon.predownload.repository

import com.vallenix.horizon.predownload.ClassroomResourceType

data class AudioVideoResourceData(
    val resourceType: ClassroomResourceType,
    val resourceUrl: String
) : DownloadableResource {
    override fun getType(): ClassroomResourceType = resourceType

    override fun getUrl(): String = resourceUrl
}
