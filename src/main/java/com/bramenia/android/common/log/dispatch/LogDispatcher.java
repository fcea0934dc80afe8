package com.bramenia.android.common.log.dispatch;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 日志Dispatcher
 */

@SuppressWarnings("unchecked")
public interface LogDispatcher {

    /**
     * 聚合Header+Entry
     * @param endTime 截止的时间戳
     * @param thresholdSize 大小限制
     */
    Object fetchBatch(int endTime, int thresholdSize, Continuation $completion);

    /**
     * 持久化一段日志数据
     * @param data 日志数据
     */
    Object persistBlob(byte[] data, Continuation $completion);

    /**
     * 删除表中过期的数据
     * @param expireTime 过期时间限制
     */
    Object deleteOutdated(long expireTime, Continuation $completion);

    /**
     * 依据id集合删除
     * @param entryIds id集合
     */
    Object deleteByIds(List entryIds, Continuation $completion);

}
