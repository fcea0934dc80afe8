/*
 * Immutable value holder for ten cache, retry and upload settings, built once through the
 * constructor and then only read. Equality, hashing and the string form each cover all ten fields
 * in declaration order, so two configs built from the same arguments are interchangeable as map
 * keys or in sets.
 */
package com.bramenia.android.carp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CarpConfig {
    /**
     * All fields are public and final, so values can be read directly but never change after
     * construction.
     */
    public final int stashCacheLimit;
    public final int cacheCapacity;
    public final long cacheUploadInterval;
    public final int retryQuantity;
    public final long retryUploadInterval;
    public final int uploadMaxParallelRequestNum;
    public final long uploadMaxSizePerSecond;
    public final int uploadConnectTimeout;
    public final int uploadReadTimeout;
    public final long outdatedThreshold;

    /**
     * Arguments are stored as given with no range checks, so zero or negative limits, intervals
     * and timeouts are accepted. Parameter order matches field order, and because several
     * neighbouring parameters share a type, swapping two of them still compiles.
     */
    public CarpConfig(
            int stashCacheLimit,
            int cacheCapacity,
            long cacheUploadInterval,
            int retryQuantity,
            long retryUploadInterval,
            int uploadMaxParallelRequestNum,
            long uploadMaxSizePerSecond,
            int uploadConnectTimeout,
            int uploadReadTimeout,
            long outdatedThreshold) {
        this.stashCacheLimit = stashCacheLimit;
        this.cacheCapacity = cacheCapacity;
        this.cacheUploadInterval = cacheUploadInterval;
        this.retryQuantity = retryQuantity;
        this.retryUploadInterval = retryUploadInterval;
        this.uploadMaxParallelRequestNum = uploadMaxParallelRequestNum;
        this.uploadMaxSizePerSecond = uploadMaxSizePerSecond;
        this.uploadConnectTimeout = uploadConnectTimeout;
        this.uploadReadTimeout = uploadReadTimeout;
        this.outdatedThreshold = outdatedThreshold;
    }

    /**
     * Getters return the same values as the public fields they wrap.
     */
    public final int getStashCacheLimit() {return stashCacheLimit;}

    public final int getCacheCapacity() {return cacheCapacity;}

    public final long getCacheUploadInterval() {return cacheUploadInterval;}

    public final int getRetryQuantity() {return retryQuantity;}

    public final long getRetryUploadInterval() {return retryUploadInterval;}

    public final int getUploadMaxParallelRequestNum() {return uploadMaxParallelRequestNum;}

    public final long getUploadMaxSizePerSecond() {return uploadMaxSizePerSecond;}

    public final int getUploadConnectTimeout() {return uploadConnectTimeout;}

    public final int getUploadReadTimeout() {return uploadReadTimeout;}

    public final long getOutdatedThreshold() {return outdatedThreshold;}

    /**
     * Identity is checked first, then instanceof rejects null and other types, then fields are
     * compared in declaration order, returning false at the first mismatch.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarpConfig)) {
            return false;
        } else {
            CarpConfig that = (CarpConfig)other;
            if (this.stashCacheLimit != that.stashCacheLimit) {
                return false;
            } else if (this.cacheCapacity != that.cacheCapacity) {
                return false;
            } else if (this.cacheUploadInterval != that.cacheUploadInterval) {
                return false;
            } else if (this.retryQuantity != that.retryQuantity) {
                return false;
            } else if (this.retryUploadInterval != that.retryUploadInterval) {
                return false;
            } else if (this.uploadMaxParallelRequestNum != that.uploadMaxParallelRequestNum) {
                return false;
            } else if (this.uploadMaxSizePerSecond != that.uploadMaxSizePerSecond) {
                return false;
            } else if (this.uploadConnectTimeout != that.uploadConnectTimeout) {
                return false;
            } else if (this.uploadReadTimeout != that.uploadReadTimeout) {
                return false;
            } else {
                // Once the other nine fields match, the last field alone decides the result.
                return this.outdatedThreshold == that.outdatedThreshold;
            }
        }
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with int
     * overflow wrapping harmlessly. Integer.hashCode(x) is x, and Long.hashCode(v) is (int)(v ^ (v
     * >>> 32)), so a long from 0 to Integer.MAX_VALUE hashes to itself. With every field 0 except
     * uploadReadTimeout = 2 the result is 2 * 31 = 62; with only outdatedThreshold = 3000 it is
     * 3000.
     */
    public int hashCode() {
        return ((((((((Integer.hashCode(this.stashCacheLimit) * 31 + Integer.hashCode(this.cacheCapacity)) * 31 + Long.hashCode(this.cacheUploadInterval)) * 31 + Integer.hashCode(this.retryQuantity)) * 31 + Long.hashCode(this.retryUploadInterval)) * 31 + Integer.hashCode(this.uploadMaxParallelRequestNum)) * 31 + Long.hashCode(this.uploadMaxSizePerSecond)) * 31 + Integer.hashCode(this.uploadConnectTimeout)) * 31 + Integer.hashCode(this.uploadReadTimeout)) * 31 + Long.hashCode(this.outdatedThreshold);
    }

    /**
     * Prints every field as name=value in declaration order, for example
     * CarpConfig(stashCacheLimit=1, cacheCapacity=2, ...).
     */
    @NotNull
    public String toString() {
        return "CarpConfig(stashCacheLimit=" + this.stashCacheLimit + ", cacheCapacity=" + this.cacheCapacity + ", cacheUploadInterval=" + this.cacheUploadInterval + ", retryQuantity=" + this.retryQuantity + ", retryUploadInterval=" + this.retryUploadInterval + ", uploadMaxParallelRequestNum=" + this.uploadMaxParallelRequestNum + ", uploadMaxSizePerSecond=" + this.uploadMaxSizePerSecond + ", uploadConnectTimeout=" + this.uploadConnectTimeout + ", uploadReadTimeout=" + this.uploadReadTimeout + ", outdatedThreshold=" + this.outdatedThreshold + ")";
    }
}
