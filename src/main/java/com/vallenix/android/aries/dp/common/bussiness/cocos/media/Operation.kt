package com.vallenix.android.aries.dp.common.bussiness.cocos.media

/**
 * 操作类型
 *
 * @property value String
 *
 * PLAY：播放
 * DURATION：获取音频时长
 * PAUSE：暂停
 * RESUME：继续
 * STOP：停止播放
 * PAUSE_ALL：暂停所有音乐
 * STOP_ALL：停止所有音乐
 * RESUME_ALL：对当前音乐全部恢复播放
 */
enum class Operation(var value: String) {
    /**
     * The values are lowercase camel-case strings; play, pause, resume and stop match those
     * documented for MediaAudioConfig.operation.
     */
    PLAY("play"),
    DURATION("duration"),
    PAUSE("pause"),
    RESUME("resume"),
    STOP("stop"),
    PAUSE_ALL("pauseAll"),
    STOP_ALL("stopAll"),
    RESUME_ALL("resumeAll")
}
