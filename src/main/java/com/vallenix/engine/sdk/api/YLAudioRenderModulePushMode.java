/*
 * Static facade over the engine's audio render module for push mode: after init, the caller pushes
 * its own PCM buffers in, queries free space, clears queued data, and starts, stops and releases
 * playback. It reaches the module through the same EngineManager accessor as YLAudioRenderModule,
 * so start, stop and release have the same forwarding in both classes. Each call takes the engine
 * read lock without waiting and reports -1 when the lock is busy or the module throws.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;

/**
 * 独立引擎音频渲染模块（outside mode, push）
 */
public class YLAudioRenderModulePushMode {

    /**
     * 初始化，开始音频渲染的主要流程
     * @param sampleRate [IN] 最终播放的音频采样率
     * @param channelCount [IN] 最终播放的音频声道数
     * @param maxBufferDuration [IN] 最大存储的音频时长
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int init(int sampleRate, int channelCount, int maxBufferDuration) {
        // Unlike pull mode, no callback is passed; maxBufferDuration is forwarded as given and
        // limits how much pushed audio is stored, as the parameter doc says.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The module's status is returned as is; the lock is released by the finally block
                // in every path.
                return EngineManager.getInstance().getAudioRenderModule()
                        .initPushMode(sampleRate, channelCount, maxBufferDuration);
            } catch (Exception e) {
                // The exception is logged by its string form only, and the method then returns -1.
                Logger.e("YLAudioRenderModulePushMode", "init Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始播放压入的音频数据
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int start() {
        // Skipped when the read lock is busy, which gives -1 without reaching the module.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "start Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止播放音频
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int stop() {
        // Same lock and error handling as start; the module's stop result is returned.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().stop();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "stop Exception: " + e);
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
        // No status is returned, so a busy lock or a thrown exception is visible only as silence
        // or a log line.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "release Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * 此方法用于获取音频渲染模块当前还能压入多少字节的音频数据
     * @return 可以压入的音频数据的字节数，失败返回-1
     */
    public static int getSpaceCanPushInBytes() {
        // A caller can compare this value with the size of its next buffer before pushing; -1
        // means the query could not be made, not that there is negative space.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The byte count comes straight from the module; this wrapper adds no conversion.
                return EngineManager.getInstance().getAudioRenderModule().getSpaceCanPushInBytes();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "getSpaceCanPushInBytes Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 此方法将外部产生的音频数据压入音频渲染模块
     * @param audioFrame [IN] 要渲染的音频数据
     * @param sizeInBytes [IN] 要渲染的音频数据长度
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int pushAudioData(ByteBuffer audioFrame, int sizeInBytes) {
        // audioFrame and sizeInBytes are passed through unchecked, so any check on the buffer is
        // left to the module.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The module's push status is returned; a busy lock or an exception yields -1
                // instead.
                return EngineManager.getInstance().getAudioRenderModule().pushAudioData(audioFrame, sizeInBytes);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "pushAudioData Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 此方法清除已压入数据
     * @return 成功和失败，0表示成功，-1表示失败
     */
    public static int clearPushedAudioData() {
        // Clears the pushed data queued in the module, under the same non-blocking lock guard as
        // the other calls.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The clear status is returned from the module; on any exception the method logs
                // it and returns -1.
                return EngineManager.getInstance().getAudioRenderModule().clearPushedAudioData();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "clearPushedAudioData Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }
}
