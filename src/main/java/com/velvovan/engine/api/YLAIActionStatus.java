package com.velvovan.engine.api;

/**
 * AI Agent 动作状态.
 */
public class YLAIActionStatus {
    /**
     * 动作类型, 0 为停止
     */
    public int actionType;
    /**
     * 附加数据, byte[1] 为角色 ID
     */
    public byte[] extraData = new byte[0];
    /**
     * 动作时长，毫秒
     */
    public int durationMs;
}
