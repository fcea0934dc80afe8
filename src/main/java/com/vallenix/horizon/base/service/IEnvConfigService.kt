package com.vallenix.horizon.base.service

import com.vallenix.android.aries.dp.service.iinterface.IDPService

/**
 * Environment-dependent hosts and URL prefixes. quickEnvConfigTitle is the only nullable member;
 * every other member must return a non-null string.
 */
interface IEnvConfigService : IDPService {
    /**
     * 快捷环境配置标题
     */
    val quickEnvConfigTitle: String?

    /**
     * 虚拟环境域名
     */
    val virtualEnvironmentHost: String

    /**
     * 教室外 H5 页面前缀
     */
    val outRoomH5Prefix: String

    /**
     * 课堂 Web 相关 URL
     */
    val classroomWebUrl: String

    /**
     * 课堂资源 URL
     */
    val classroom2dxResourceUrl: String

    /**
     * 课堂 Common 相关 URL
     */
    val classroom2dxCommonUrl: String

    /**
     * 课堂模板 URL
     */
    val classroom2dxTemplateUrl: String

    /**
     * 课堂 Creator 相关 URL
     */
    val classroomCreatorWebUrl: String

    /**
     * 课堂 离线资源包
     */
    val classroomCreatorOfflineZipUrl: String
}
