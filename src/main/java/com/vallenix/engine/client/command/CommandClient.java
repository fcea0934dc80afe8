/*
 * Wraps a native command-channel client, given as a pointer, and relays its connection, radio,
 * timestamp and user-data events to a caller-supplied CommandClientCallback. start must run before
 * events flow. It builds a JNICommandClientCallback, creates its native counterpart and passes
 * both pointers to nativeStart. Once stop has zeroed the pointer, each send or query method does
 * nothing and returns false, null or -1 where it returns a value. stop also frees the native
 * callback and drops the caller's callback.
 */
package com.vallenix.engine.client.command;

import com.vallenix.engine.sdk.api.CommandNetworkCondition;
import com.vallenix.engine.sdk.impl.LiveEngine;

public class CommandClient implements CommandClientCallback{
    /**
     * Sent with every remote-video-URL list so native code knows whose URLs they are.
     */
    private final int userId;
    private long nativeCommandClientPointer = 0L;
    private CommandClientCallback callback;
    JNICommandClientCallback commandClientCallback;

    public CommandClient(long nativeCommandClientPointer, int userId) {
        this.nativeCommandClientPointer = nativeCommandClientPointer;
        this.userId = userId;
    }

    private native void nativeStart(long nativeCommandClientPointer, long nativeCallbackPointer);

    private native void nativeStop(long nativeCommandClientPointer);

    private native void nativeSyncClock(long nativeCommandClientPointer);

    private native boolean nativeSendUserData(long nativeCommandClientPointer, byte[] data);

    private native boolean nativeSendRadioData(long nativeCommandClientPointer, byte[] data);

    private native void nativeNetworkTypeChanged(long nativeCommandClientPointer, int networkType);


    private native int nativeGetCommandNetworkCondition(long nativeCommandClientPointer, CommandNetworkCondition networkCondition);

    private native void nativeSendRemoteVideoUrls(long nativePointer, int userId, String[] remoteVideoUrls);


    public CommandNetworkCondition getCommandNetworkCondition() {
        if (nativeCommandClientPointer == 0) {
            return null;
        }
        CommandNetworkCondition networkCondition = new CommandNetworkCondition();
        // Native code fills the passed object in place; a negative result yields null instead of
        // the object.
        int result = nativeGetCommandNetworkCondition(nativeCommandClientPointer, networkCondition);
        if (result < 0) {
            networkCondition = null;
        }
        return networkCondition;
    }

    public void networkTypeChanged(int networkType) {
        if (nativeCommandClientPointer == 0) {
            return;
        }
        nativeNetworkTypeChanged(nativeCommandClientPointer, networkType);
    }

    @Override
    public void onCommandConnected() {
        if (callback != null) {
            callback.onCommandConnected();
        }
        // After the connect event is relayed, an empty URL array is sent for this user on each
        // connection.
        String[] remoteVideoUrls = {};
        sendRemoteVideoUrls(remoteVideoUrls);
    }

    @Override
    public void onCommandConnecting() {
        if (callback != null) {
            callback.onCommandConnecting();
        }
    }

    @Override
    public void onCommandDisconnected(int errorCode, int stage, String errorMsg,int retryAfter) {
        if (callback != null) {
            callback.onCommandDisconnected(errorCode, stage, errorMsg, retryAfter);
        }
    }

    @Override
    public void onCommandReconnecting(String callId) {
        if (callback != null) {
            callback.onCommandReconnecting(callId);
        }
    }

    @Override
    public void onRadioChannelConnected() {
        if (callback != null) {
            callback.onRadioChannelConnected();
        }
    }

    @Override
    public void onRadioChannelConnecting() {
        if (callback != null) {
            callback.onRadioChannelConnecting();
        }
    }

    @Override
    public void onRadioMessage(byte[] message) {
        if (callback != null) {
            callback.onRadioMessage(message);
        }
    }

    @Override
    public void onServerTimestampOffset(long offsetMs) {
        if (callback != null) {
            callback.onServerTimestampOffset(offsetMs);
        }
    }

    @Override
    public void onUserData(byte[] data) {
        if (callback != null) {
            callback.onUserData(data);
        }
    }

    /**
     * 发送广播信消息
     *
     * @param data 二进制数据
     */
    public boolean sendRadioData(byte[] data) {
        if (nativeCommandClientPointer == 0) {
            return false;
        }
        return nativeSendRadioData(nativeCommandClientPointer, data);
    }

    /**
     * 发送远端视频URL
     *
     * @param remoteVideoUrls 远端视频URL数组
     */
    public void sendRemoteVideoUrls(String[] remoteVideoUrls) {
        if (nativeCommandClientPointer == 0) {
            return;
        }
        nativeSendRemoteVideoUrls(nativeCommandClientPointer, userId, remoteVideoUrls);
    }

    /**
     * 发送用户定制数据
     *
     * @param data 二进制数据
     */
    public boolean sendUserData(byte[] data) {
        if (nativeCommandClientPointer == 0) {
            return false;
        }
        return nativeSendUserData(nativeCommandClientPointer, data);
    }

    public void start(CommandClientCallback callback) {
        // A second start is ignored while a JNI callback is held; stop clears it so start can run
        // again.
        if (commandClientCallback != null) {
            return;
        }
        this.callback = callback;
        // When the source flag is set, native events go straight to the caller's callback and skip
        // this class's relays, so no empty URL list is sent on connect; otherwise this object sits
        // in between.
        if (LiveEngine.getSourceFlag("disableRegisterCommandClient250425")) {
            commandClientCallback =  new JNICommandClientCallback(callback);
        } else {
            // 设置回调
            this.callback = callback;
            commandClientCallback = new JNICommandClientCallback(this);
        }
        // The native callback must exist before nativeStart, which receives its pointer.
        long nativeCallback = commandClientCallback.createNativeCallback();
        // 启动命令连接
        nativeStart(nativeCommandClientPointer, nativeCallback);
    }


    /**
     * 停止并销毁信令通道客户端
     */
    public void stop() {
        // The native client is stopped before the callback it reports to is destroyed, and the
        // zeroed pointer turns later calls into no-ops.
        if (nativeCommandClientPointer != 0) {
            nativeStop(nativeCommandClientPointer);
        }
        nativeCommandClientPointer = 0;

        if (commandClientCallback != null) {
            commandClientCallback.destroyNativeCallback();
        }
        commandClientCallback = null;
        callback = null;
    }

    /**
     * 同步服务器时间
     *
     * @return 0是成功，-1是失败
     */
    public int syncClock() {
        if (nativeCommandClientPointer == 0) {
            return -1;
        }
        // Returns 0 only to show that the native call was made; nativeSyncClock reports nothing
        // back.
        nativeSyncClock(nativeCommandClientPointer);
        return 0;
    }

}
