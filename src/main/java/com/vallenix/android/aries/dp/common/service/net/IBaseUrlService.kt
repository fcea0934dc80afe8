/*
 * Supplies the base URL for requests and builds a user avatar URL from an image id.
 */
package com.vallenix.android.aries.dp.common.service.net

import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IBaseUrlService : IDPService {
    /**
     * 获取基础url
     */
    fun getBaseUrl(): String

    fun getUserAvatarUrl(imageId: String): String
}
