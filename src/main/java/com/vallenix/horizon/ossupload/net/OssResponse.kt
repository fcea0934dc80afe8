/*
 * Holds an upload target: address, content type, method defaulting to PUT, and extra headers.
 */
package com.vallenix.horizon.ossupload.net

import androidx.annotation.Keep

@Keep
data class OssResponse(
    val url: String= "",
    val contentType: String= "",
    val method: String = "PUT",
    val canonicalizedOSSHeaders: Map<String, String> = emptyMap()
)
