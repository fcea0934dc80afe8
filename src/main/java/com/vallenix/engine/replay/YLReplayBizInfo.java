/*
 * Plain holder of three public values, read and written directly.
 */
package com.vallenix.engine.replay;

/**
 * 回放业务信息: which stream of a replay (business type, user and group).
 */
public class YLReplayBizInfo {
    public int bizType;
    public long userId;
    public int groupId;
}
