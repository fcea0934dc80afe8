package com.vallenix.horizon.live.classroom.layer.video.player.state

/**
 * Reordering entries changes their ordinals, so ordinal comparisons would change too.
 */
enum class AriesVideoState {
    IDLE,             // 空闲状态
    INIT,             // 初始化状态
    PREPARED,         // 资源准备完毕
    PREPARE_FAILED,   // 资源准备失败
    SEEKING,          // 正在跳转进度
    STARTED,          // 播放已经开始
    PAUSED,           // 暂停状态
    COMPLETED,        // 播放结束
    DESTROY,          // 播放器已经销毁
    ERROR             // 发生错误
}
