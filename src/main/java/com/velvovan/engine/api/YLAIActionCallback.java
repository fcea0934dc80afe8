/*
 * A single-method listener that receives the agent's action status updates.
 */
package com.velvovan.engine.api;

/**
 * AI Agent 动作回调, registered with YLAIAgent.registerActionCallback.
 */
public interface YLAIActionCallback {
    void onActionStatus(YLAIActionStatus status);
}
