/*
 * Static entry points that start or pause MediaDump's audio upload, each done while holding the
 * engine's shared read lock.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.MediaDump;

/**
 * 提供音频数据上传控制
 */
public class AudioDataUpload {

    /**
     * 开始上传音频数据
     */
    public static void startUploadData() {
        // tryLock does not wait: if the read lock cannot be taken at once, for example while a
        // writer holds it, the call silently does nothing.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // A NullPointerException from the upload call is swallowed, and the finally block
                // still releases the lock taken above.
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
    public static void pauseUploadData() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                MediaDump.stopUpload();
            } catch (NullPointerException ignore) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

}
