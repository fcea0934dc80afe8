/*
 * Holds a start and end time, and orders and compares instances by start time alone; the end time
 * affects neither ordering, equality nor hashing.
 */
package com.bramenia.tutor.model.common.episode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensazo.android.common.data.BaseData;

public class TimeRangeData extends BaseData implements Comparable<TimeRangeData> {
    public long startTime;
    public long endTime;
    public void copyTime(TimeRangeData timeRangeData) {
        startTime = timeRangeData.startTime;
        endTime = timeRangeData.endTime;
    }

    /**
     * Sorting a list of these puts earlier start times first; equal start times compare as 0.
     */
    @Override
    public int compareTo(@NonNull TimeRangeData timeRangeData) {
        if ( startTime > timeRangeData.startTime) {
            return 1;
        } else if ( startTime < timeRangeData.startTime) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if ( !(obj instanceof TimeRangeData) ) {
            return false;
        }
        TimeRangeData compareData = (TimeRangeData)obj;
        return this.startTime == compareData.startTime;
    }

    /**
     * Casts startTime to int, keeping only its low 32 bits, so equal start times always hash
     * alike.
     */
    @Override
    public int hashCode() {
           return (int)startTime;
    }
}
