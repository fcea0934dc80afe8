/*
 * Handwriting report payload whose four string fields may all be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HandWritingReport(
    val areaId: String?,
    val mimeType: String?,
    val imageData: String?,
    val writingHandTrace: String?,
)
