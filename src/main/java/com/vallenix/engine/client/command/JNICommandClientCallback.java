/*
 * Holds a CommandClientCallback and a pointer to a native callback object, which
 * createNativeCallback creates and destroyNativeCallback frees. Its on* methods pass each event,
 * unchanged, to the held callback under the interface's command-prefixed names. The callback is
 * never null-checked here, so it must be non-null.
 */
package com.vallenix.engine.client.command;

public class JNICommandClientCallback {

    private final CommandClientCallback callback;

    private long nativeCommandCallback = 0L;

    public JNICommandClientCallback(CommandClientCallback callback) {
        this.callback = callback;
    }

    // 创建 native 回调对象，返回其指针
    private native long nativeCreate();

    private native void nativeDestroy(long nativeCallbackPointer);

    public long createNativeCallback() {
        // Each call creates a new native object and overwrites the stored pointer, so call it once
        // per destroyNativeCallback.
        nativeCommandCallback = nativeCreate();
        return nativeCommandCallback;
    }

    public void destroyNativeCallback() {
        if (nativeCommandCallback != 0) {
            nativeDestroy(nativeCommandCallback);
        }
        // Zeroing makes a second destroy a no-op.
        nativeCommandCallback = 0;
    }

    public long getNativeCallback() {
        return nativeCommandCallback;
    }

    public void onConnected() {
        callback.onCommandConnected();
    }

    public void onConnecting() {
        callback.onCommandConnecting();
    }

    public void onDisconnected(int errorCode, int stage,String errorMsg,int retryAfter) {
        callback.onCommandDisconnected(errorCode, stage,errorMsg,retryAfter);
    }

    public void onRadioChannelConnected() {
        callback.onRadioChannelConnected();
    }

    public void onRadioChannelConnecting() {
        callback.onRadioChannelConnecting();
    }

    public void onRadioMessage(byte[] message) {
        callback.onRadioMessage(message);
    }

    public void onReconnecting(String callId) {
        callback.onCommandReconnecting(callId);
    }

    public void onServerTimestampOffset(long offsetMs) {
        callback.onServerTimestampOffset(offsetMs);
    }

    public void onUserData(byte[] data) {
        callback.onUserData(data);
    }

}
