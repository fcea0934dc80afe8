/*
 * Static facade over the engine's audio render module for pull mode, where init hands over a
 * callback that supplies the audio to play. Each call takes the engine read lock without waiting
 * and forwards to EngineManager's module. Status codes come back as 0 or -1, and lock contention
 * and exceptions both end as -1.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 独立引擎音频渲染模块（outside mode）
 */
public class YLAudioRenderModule {

    /**
     * 初始化，开始音频渲染的主要流程。
     * @param sampleRate [IN] 最终播放的音频采样率
     * @param channelCount [IN] 最终播放的音频声道数
     * @param callback [IN] 拉取音频数据回调
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int init(int sampleRate, int channelCount, int bufferDuration, @NonNull YLAudioRenderModuleCallback callback) {
        // If the read lock is not free at once, nothing is forwarded and the method falls through
        // to return -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The module's own status is returned from inside the try block; the finally block
                // still releases the lock before the value reaches the caller.
                return EngineManager.getInstance().getAudioRenderModule()
                        .initPullMode(sampleRate, channelCount, bufferDuration, callback);
            } catch (Exception e) {
                // Any exception is logged and turned into the -1 below, so callers cannot tell it
                // apart from lock contention.
                Logger.e("YLAudioRenderModule", "init Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Reached only when the lock was not taken or the forwarded call threw.
        return -1;
    }

    /**
     * 开始播放最终的音频数据。
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int start() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "start Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止播放音频。
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int stop() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().stop();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "stop Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 释放音频渲染模块
     */
    public static void release() {
        // release returns nothing, so a skipped call or an exception shows up only in the log.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "release Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }
}
