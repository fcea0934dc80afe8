package com.vallenix.horizon.live.classroom.viewmodel.manager;

/**
 * 操作完成回调接口
 * 用于通知异步操作完成
 */
public interface CompletionCallback {
    /**
     * 处理操作完成回调
     */
    void onComplete();
}
