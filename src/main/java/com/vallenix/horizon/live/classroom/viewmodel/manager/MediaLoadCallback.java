package com.vallenix.horizon.live.classroom.viewmodel.manager;

/**
 * 音频加载回调接口
 * 用于通知音频资源加载结果
 */
public interface MediaLoadCallback {
    /**
     * 处理音频加载成功回调
     * 
     * @param url 已加载成功的音频资源URL
     */
    void onLoadSuccess(String url);
    
    /**
     * 处理音频加载失败回调
     * 
     * @param url 加载失败的音频资源URL
     */
    void onLoadError(String url);
}
