package com.vallenix.horizon.live.classroom.viewmodel.manager;

/**
 * 时间更新回调接口
 * 用于更新音频播放进度
 */
public interface TimeUpdateCallback {
    /**
     * 处理时间更新回调
     * 
     * @param currentTime 当前播放时间
     */
    void onTimeUpdate(long currentTime);
}
