package com.vallenix.android.aries.dp.service.cocos.service

import com.vallenix.android.aries.dp.service.iinterface.IDPService

/**
 * 与android 公共的能力
 */
interface CocosCommonService : IDPService {
    /**
     * android侧执行http请求
     */
    fun httpRequest(dataStr: String)

    /**
     * 获取android是否开启cocos文字精度开关
     */
    fun isTtfCharPrecisionEnable() : Boolean
}
