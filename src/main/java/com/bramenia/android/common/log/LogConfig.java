/*
 * An immutable bundle of sixteen numeric settings for the log component. The values are handed in
 * once through the constructor and read back through the public final fields or the matching
 * getters. equals, hashCode and toString all cover the same sixteen fields, so two configs built
 * from the same numbers compare equal and hash alike.
 */
package com.bramenia.android.common.log;

/**
 * 日志组件 Config 参数
 */
public final class LogConfig {
    /**
     * Every field is public and final, so callers may read it directly or through its getter, and
     * nothing can change it after construction.
     */
    public final int stashCacheLimit;
    public final int singleLogMaxSize;
    public final int cacheCapacity;
    public final long cacheUploadInterval;
    public final int retryQuantity;
    public final long retryUploadInterval;
    public final int uploadMaxParallelRequestNum;
    public final long uploadMaxSizePerSecond;
    public final int uploadConnectTimeout;
    public final int uploadReadTimeout;
    public final long persistOutdatedThreshold;
    public final int offlineCacheBufferSize;
    public final int offlineSingleLogMaxSize;
    public final long offlineOutdatedThreshold;
    public final int offlineFileMaxSize;
    public final long offlineMinFreeSpace;

    /**
     * Copies each argument into the field of the same name, in declaration order, with no range
     * checks, so zero or negative values are stored as given. All arguments are positional, and
     * several share a type, so swapping two int or long arguments at a call site still compiles
     * and silently misassigns them.
     */
    public LogConfig(int stashCacheLimit, int singleLogMaxSize, int cacheCapacity, long cacheUploadInterval,
                     int retryQuantity, long retryUploadInterval, int uploadMaxParallelRequestNum,
                     long uploadMaxSizePerSecond, int uploadConnectTimeout, int uploadReadTimeout,
                     long persistOutdatedThreshold, int offlineCacheBufferSize, int offlineSingleLogMaxSize,
                     long offlineOutdatedThreshold, int offlineFileMaxSize, long offlineMinFreeSpace) {
        this.stashCacheLimit = stashCacheLimit;
        this.singleLogMaxSize = singleLogMaxSize;
        this.cacheCapacity = cacheCapacity;
        this.cacheUploadInterval = cacheUploadInterval;
        this.retryQuantity = retryQuantity;
        this.retryUploadInterval = retryUploadInterval;
        this.uploadMaxParallelRequestNum = uploadMaxParallelRequestNum;
        this.uploadMaxSizePerSecond = uploadMaxSizePerSecond;
        this.uploadConnectTimeout = uploadConnectTimeout;
        this.uploadReadTimeout = uploadReadTimeout;
        this.persistOutdatedThreshold = persistOutdatedThreshold;
        this.offlineCacheBufferSize = offlineCacheBufferSize;
        this.offlineSingleLogMaxSize = offlineSingleLogMaxSize;
        this.offlineOutdatedThreshold = offlineOutdatedThreshold;
        this.offlineFileMaxSize = offlineFileMaxSize;
        this.offlineMinFreeSpace = offlineMinFreeSpace;
    }

    /**
     * The getters only return the stored fields and have no side effects, so each call on the same
     * instance gives the same value.
     */
    public int getStashCacheLimit() {
        return stashCacheLimit;
    }

    public int getSingleLogMaxSize() {
        return singleLogMaxSize;
    }

    public int getCacheCapacity() {
        return cacheCapacity;
    }

    public long getCacheUploadInterval() {
        return cacheUploadInterval;
    }

    public int getRetryQuantity() {
        return retryQuantity;
    }

    public long getRetryUploadInterval() {
        return retryUploadInterval;
    }

    public int getUploadMaxParallelRequestNum() {
        return uploadMaxParallelRequestNum;
    }

    public long getUploadMaxSizePerSecond() {
        return uploadMaxSizePerSecond;
    }

    public int getUploadConnectTimeout() {
        return uploadConnectTimeout;
    }

    public int getUploadReadTimeout() {
        return uploadReadTimeout;
    }

    public long getPersistOutdatedThreshold() {
        return persistOutdatedThreshold;
    }

    public int getOfflineCacheBufferSize() {
        return offlineCacheBufferSize;
    }

    public int getOfflineSingleLogMaxSize() {
        return offlineSingleLogMaxSize;
    }

    public long getOfflineOutdatedThreshold() {
        return offlineOutdatedThreshold;
    }

    public int getOfflineFileMaxSize() {
        return offlineFileMaxSize;
    }

    public long getOfflineMinFreeSpace() {
        return offlineMinFreeSpace;
    }

    /**
     * Two configs are equal only when all sixteen fields match one by one; the first field that
     * differs returns false at once.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so an instanceof test cannot let a subclass break symmetry. A null
        // argument fails this check and returns false.
        if (!(other instanceof LogConfig)) return false;

        LogConfig that = (LogConfig) other;
        if (stashCacheLimit != that.stashCacheLimit) return false;
        if (singleLogMaxSize != that.singleLogMaxSize) return false;
        if (cacheCapacity != that.cacheCapacity) return false;
        if (cacheUploadInterval != that.cacheUploadInterval) return false;
        if (retryQuantity != that.retryQuantity) return false;
        if (retryUploadInterval != that.retryUploadInterval) return false;
        if (uploadMaxParallelRequestNum != that.uploadMaxParallelRequestNum) return false;
        if (uploadMaxSizePerSecond != that.uploadMaxSizePerSecond) return false;
        if (uploadConnectTimeout != that.uploadConnectTimeout) return false;
        if (uploadReadTimeout != that.uploadReadTimeout) return false;
        if (persistOutdatedThreshold != that.persistOutdatedThreshold) return false;
        if (offlineCacheBufferSize != that.offlineCacheBufferSize) return false;
        if (offlineSingleLogMaxSize != that.offlineSingleLogMaxSize) return false;
        if (offlineOutdatedThreshold != that.offlineOutdatedThreshold) return false;
        if (offlineFileMaxSize != that.offlineFileMaxSize) return false;
        // The last field's comparison becomes the result directly, which ends the field-by-field
        // chain.
        return offlineMinFreeSpace == that.offlineMinFreeSpace;
    }

    /**
     * Keeps to the equals contract by hashing exactly the fields equals compares, in the same
     * order.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, stashCacheLimit 2 and singleLogMaxSize 3 give 31*2+3 = 65 before the third
        // field is folded in. Overflow simply wraps in int arithmetic.
        int result = Integer.hashCode(stashCacheLimit);
        result = 31 * result + Integer.hashCode(singleLogMaxSize);
        result = 31 * result + Integer.hashCode(cacheCapacity);
        // Long.hashCode folds the upper 32 bits into the lower ones with XOR, so long fields that
        // differ only in their high half still change the hash.
        result = 31 * result + Long.hashCode(cacheUploadInterval);
        result = 31 * result + Integer.hashCode(retryQuantity);
        result = 31 * result + Long.hashCode(retryUploadInterval);
        result = 31 * result + Integer.hashCode(uploadMaxParallelRequestNum);
        result = 31 * result + Long.hashCode(uploadMaxSizePerSecond);
        result = 31 * result + Integer.hashCode(uploadConnectTimeout);
        result = 31 * result + Integer.hashCode(uploadReadTimeout);
        result = 31 * result + Long.hashCode(persistOutdatedThreshold);
        result = 31 * result + Integer.hashCode(offlineCacheBufferSize);
        result = 31 * result + Integer.hashCode(offlineSingleLogMaxSize);
        result = 31 * result + Long.hashCode(offlineOutdatedThreshold);
        result = 31 * result + Integer.hashCode(offlineFileMaxSize);
        result = 31 * result + Long.hashCode(offlineMinFreeSpace);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Config(" rather than the class name and lists every field as
        // name=value, which is handy for logging a whole configuration.
        return "Config(stashCacheLimit=" + stashCacheLimit + ", singleLogMaxSize=" + singleLogMaxSize
                + ", cacheCapacity=" + cacheCapacity + ", cacheUploadInterval=" + cacheUploadInterval
                + ", retryQuantity=" + retryQuantity + ", retryUploadInterval=" + retryUploadInterval
                + ", uploadMaxParallelRequestNum=" + uploadMaxParallelRequestNum
                + ", uploadMaxSizePerSecond=" + uploadMaxSizePerSecond
                + ", uploadConnectTimeout=" + uploadConnectTimeout
                + ", uploadReadTimeout=" + uploadReadTimeout
                + ", persistOutdatedThreshold=" + persistOutdatedThreshold
                + ", offlineCacheBufferSize=" + offlineCacheBufferSize
                + ", offlineSingleLogMaxSize=" + offlineSingleLogMaxSize
                + ", offlineOutdatedThreshold=" + offlineOutdatedThreshold
                + ", offlineFileMaxSize=" + offlineFileMaxSize
                + ", offlineMinFreeSpace=" + offlineMinFreeSpace + ")";
    }
}
