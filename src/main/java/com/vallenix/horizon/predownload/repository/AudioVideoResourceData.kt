package com.vallenix.horizon.predownload.repository

import com.vallenix.horizon.predownload.ClassroomResourceType

/**
 * Equality on type and url lets the repository's set drop repeats.
 */
data class AudioVideoResourceData(
    override val type: ClassroomResourceType,
    override val url: String
) : DownloadableResource
