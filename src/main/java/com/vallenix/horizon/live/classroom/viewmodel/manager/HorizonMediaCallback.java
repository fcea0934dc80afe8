package com.vallenix.horizon.live.classroom.viewmodel.manager;

import proto.horizon.bridge.common.HorizonMediaDestroyMessage;
import proto.horizon.bridge.common.HorizonMediaListenEndMessage;
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage;
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage;
import proto.horizon.bridge.common.HorizonMediaLoadMessage;
import proto.horizon.bridge.common.HorizonMediaPlayMessage;
import proto.horizon.bridge.common.HorizonMediaStopMessage;

/**
 * 音频媒体消息回调接口
 * 定义处理音频相关消息的回调方法
 */
public interface HorizonMediaCallback {
    /**
     * 处理音频加载消息回调
     * 
     * @param msg 音频加载消息
     * @param cb 处理结果回调，用于返回音频资源状态
     */
    void onMediaLoad(HorizonMediaLoadMessage msg, MediaLoadCallback cb);
    
    /**
     * 处理音频播放消息回调
     * 
     * @param msg 音频播放消息
     */
    void onMediaPlay(HorizonMediaPlayMessage msg);
    
    /**
     * 处理音频停止消息回调
     * 
     * @param msg 音频停止消息
     */
    void onMediaStop(HorizonMediaStopMessage msg);
    
    /**
     * 处理音频销毁消息回调
     * 
     * @param msg 音频销毁消息
     */
    void onMediaDestroy(HorizonMediaDestroyMessage msg);
    
    /**
     * 处理音频播放结束通知
     * 
     * @param msg 音频结束通知
     * @param cb 完成回调，用于返回处理结果
     */
    void onMediaListenEnd(HorizonMediaListenEndMessage msg, CompletionCallback cb);
    
    /**
     * 处理音频播放错误通知
     * 
     * @param msg 音频错误通知
     * @param cb 完成回调，用于返回处理结果
     */
    void onMediaListenError(HorizonMediaListenErrorMessage msg, CompletionCallback cb);
    
    /**
     * 处理音频播放进度更新通知
     * 
     * @param msg 音频进度更新通知
     * @param cb 时间更新回调，用于返回处理结果
     */
    void onMediaListenTimeUpdate(HorizonMediaListenTimeUpdateMessage msg, TimeUpdateCallback cb);
}
