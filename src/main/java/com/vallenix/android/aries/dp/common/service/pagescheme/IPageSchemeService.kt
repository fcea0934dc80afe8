package com.vallenix.android.aries.dp.common.service.pagescheme

import com.vallenix.android.aries.dp.service.iinterface.IDPService

/**
 * 提供 Scheme 相关能力
 *
 */
interface IPageSchemeService : IDPService
