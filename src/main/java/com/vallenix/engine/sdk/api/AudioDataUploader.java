/*
 * Static entry points that switch MediaDump's audio upload on or off and refresh uploaded data in
 * the live scene, each guarded by the engine's read lock.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.MediaDump;

/**
 * 提供音频数据上传控制
 */
public class AudioDataUploader {

    /**
     * 开始上传音频数据
     */
    public static void enableUpload() {
        // Without waiting, the call is skipped when the read lock is unavailable; unlock is in
        // finally, so it runs only after a successful tryLock.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Makes the same MediaDump call as AudioDataUpload.startUploadData, so both entry
                // points have the same effect.
                MediaDump.startUpload();
            } catch (NullPointerException ignore) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }
    /**
     * 暂停上传音频数据
     */
    public static void disableUpload() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                MediaDump.stopUpload();
            } catch (NullPointerException ignore) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * 刷新直播场景下上传的音频数据
     */
    public static void refreshUploadDataInLiveScene() {
        // Follows the same pattern: no call without the lock, a NullPointerException is ignored,
        // and the lock is always released.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                MediaDump.refreshUploadDataInLiveScene();
            } catch (NullPointerException ignore) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }
}
