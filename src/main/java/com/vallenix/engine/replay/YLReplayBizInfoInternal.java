/*
 * Holds a copy of a YLReplayBizInfo's bizType, userId and groupId so that it can be compared and
 * hashed by value.
 */
package com.vallenix.engine.replay;

import androidx.annotation.NonNull;

import java.util.Objects;

class YLReplayBizInfoInternal {
    int bizType;
    long userId;
    int groupId;

    public YLReplayBizInfoInternal(@NonNull YLReplayBizInfo source) {
        bizType = source.bizType;
        userId = source.userId;
        groupId = source.groupId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        YLReplayBizInfoInternal that = (YLReplayBizInfoInternal) obj;
        return bizType == that.bizType && userId == that.userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bizType, userId);
    }
}
