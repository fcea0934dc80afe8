/*
 * Data holder for one config entry: a required title plus an optional expiry time, host and
 * several web or zip URLs, each null when not given.
 */
package com.vallenix.horizon.base.luban.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

class QuickEnvConfigItem constructor(
    val title: String,
    val expireTime: String? = null,
    val virtualEnvHost: String? = null,
    val h5WebUrl: String? = null,
    val cocosCreatorWebUrl: String? = null,
    val cocosCreatorZipUrl: String? = null,
    val cocos2dxCommonUrl: String? = null,
    val cocos2dxTemplateUrl: String? = null,
    val cocos2dxResourceUrl: String? = null,
) : BaseData()
