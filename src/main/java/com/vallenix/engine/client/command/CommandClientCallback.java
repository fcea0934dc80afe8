/*
 * Callbacks from the command client: the signalling channel's connecting, connected, disconnected
 * and reconnecting states, the radio channel's states and messages, the server clock offset, and
 * user data.
 */
package com.vallenix.engine.client.command;

/**
 * 信令连接回调: connection state of the command (signalling) channel and the data it carries.
 */
public interface CommandClientCallback {
    void onCommandConnected();

    void onCommandConnecting();

    void onCommandDisconnected(int errorCode, int stage, String errorMsg, int retryAfter);

    void onCommandReconnecting(String callId);

    void onRadioChannelConnected();

    void onRadioChannelConnecting();

    void onRadioMessage(byte[] message);

    void onServerTimestampOffset(long offsetMs);

    void onUserData(byte[] data);
}
