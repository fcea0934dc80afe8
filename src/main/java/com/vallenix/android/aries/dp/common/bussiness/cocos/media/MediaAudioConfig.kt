package com.vallenix.android.aries.dp.common.bussiness.cocos.media

import com.vallenix.android.aries.dp.common.service.data.BaseData as BaseCacheData

/**
 * 操作音频参数
 *
 * @property operation String
 * 操作类别：
 * play: 播放
 * pause: 暂停
 * resume: 恢复
 * stop: 停止
 *
 * @property path String
 * 播放的地址：
 * 音乐地址
 *
 * @property loop Boolean
 *
 * @property id String
 *
 * @property playCompletionCallback String
 * 播放完成回调
 * @property operationCallback String
 * 操作后回调
 * @constructor
 */
data class MediaAudioConfig(
    val operation: String = "",
    val path: String = "",
    val loop: Boolean = false,
    var id: String = "",
    val playCompletionCallback: String = "",
    val operationCallback: String = ""
) : BaseCacheData()
