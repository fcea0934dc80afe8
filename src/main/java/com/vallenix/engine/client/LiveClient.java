/*
 * Holds native pointers for a live client, an optional command client and an optional network
 * measurer, with the latter two created through JNI against the live client. The constructor
 * registers a network-change receiver and then builds the native client from a LiveClientConfig.
 * The command-client, out-room and update methods do nothing when the live-client pointer is zero.
 * createCommandClient tears down any previous command client before making a new one, and
 * destroyClient frees the measurer before the live client it belongs to.
 */
package com.vallenix.engine.client;

import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.client.command.CommandClientCallback;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

public class LiveClient {

    /**
     * Zero means no native live client exists; the command-client, out-room and update methods
     * check it before any native call.
     */
    private long nativeLiveClient = 0;
    private long nativeCommandClient = 0;
    CommandClient commandClient;
    LiveClientConfig liveClientConfig;

    /**
     * Zero when no measurer exists; startMeasurer reuses or replaces a nonzero value and
     * destroyClient frees it.
     */
    private long nativeMeasurer = 0;

    public LiveClient() {
        InitCommon(null, false);
    }


    private void InitCommon(NetworkRequestGenerator generator, boolean isTestEnvironment) {
        NetworkHelper.initNetworkReceiver(new NetworkChangedBroadcaster());
        // 初始化LiveClient
        liveClientConfig = new LiveClientConfig(generator, isTestEnvironment);
        nativeLiveClient = nativeCreateLiveClient(liveClientConfig);
    }

    /**
     * Returns -1 when there is no native client and 0 otherwise; the measurer goes first because
     * its destroy call still needs the live-client pointer.
     */
    private int destroyClient() {
        if (nativeLiveClient == 0) {
            return -1;
        }
        if (nativeMeasurer != 0) {
            nativeDestroyMeasurer(nativeLiveClient, nativeMeasurer);
            nativeMeasurer = 0;
        }
        nativeDestroyLiveClient(nativeLiveClient);
        nativeLiveClient = 0;
        return 0;
    }

    private native long nativeCreateLiveClient(LiveClientConfig liveClientConfig);

    private native void nativeDestroyLiveClient(long liveClient);


    private native long nativeCreateCommandClient(long nativeLiveClientPointer, String clientConfig);

    private native void nativeDestroyCommandClient(long nativeLiveClientPointer, long nativeCommandClientPointer);

    private native long nativeCreateMeasurer(long liveClient, MeasureConfig measureConfig);

    private native void nativeDestroyMeasurer(long liveClient, long nativeMeasurer);

    private native boolean nativeIsMeasureFinished(long liveClient, long nativeMeasurer);

    private native void nativeMeasurerStart(long nativeMeasurer);

    private native void nativeSetIsTestEnvironment(long nativeLiveClient, boolean isTestEnvironment);

    private native void nativeSetOutRoomParameters(long nativeLiveClient, String parameters);

    /**
     * 创建并启动命令通道客户端
     *
     * @param commandClientConfig 命令通道配置
     * @return 0是成功，-1是失败
     */
    public int createCommandClient(CommandClientConfig commandClientConfig, CommandClientCallback callback) {
        if (nativeLiveClient == 0) {
            return -1;
        }
        // Any existing command client is stopped and freed first, so a LiveClient holds at most
        // one; the -1 returned when none exists is ignored.
        destroyCommandClient();
        nativeCommandClient = nativeCreateCommandClient(nativeLiveClient, commandClientConfig.toJson());
        if (nativeCommandClient == 0) {
            return -1;
        }
        // The Java wrapper is built and started only once the native pointer is nonzero; from then
        // on the callback receives connection events.
        commandClient = new CommandClient(nativeCommandClient, commandClientConfig.getUserId());
        commandClient.start(callback);
        return 0;
    }

    /**
     * 销毁已创建的命令通道客户端
     *
     * @return 0是成功，-1是失败
     */
    public int destroyCommandClient() {
        if (nativeLiveClient == 0 || commandClient == null) {
            return -1;
        }
        // stop() halts the native client and frees its native callback before the native command
        // client itself is destroyed here.
        commandClient.stop();
        commandClient = null;
        if (nativeCommandClient != 0) {
            nativeDestroyCommandClient(nativeLiveClient, nativeCommandClient);
        }
        nativeCommandClient = 0;
        return 0;
    }


    public CommandClient getCommandClient() {
        return commandClient;
    }

    public LiveClientConfig getLiveClientConfig() {
        return liveClientConfig;
    }

    public long getNativeCommandClient() {
        return nativeCommandClient;
    }

    public long getNativeLiveClient() {
        return nativeLiveClient;
    }

    /**
     * 设置出房间信息
     *
     * @param params 出房间信息
     * @return 0是成功，-1是失败
     */
    public int setOutRoomParameters(String params) {
        // Null or empty parameters are rejected with -1 without reaching native code.
        if (nativeLiveClient == 0 || params == null || params.isEmpty()) {
            return  -1;
        }
        nativeSetOutRoomParameters(nativeLiveClient, params);
        return 0;
    }

    public int startMeasurer(MeasureConfig config) {
        // A measurement still running is left alone and reported as success (0); a finished one is
        // destroyed and replaced by a new measurer built from config.
        if (nativeMeasurer != 0) {
            // 测量未完成，直接返回
            if (!nativeIsMeasureFinished(nativeLiveClient, nativeMeasurer)) {
                return 0;
            }
            // 测量已完成，销毁旧的
            nativeDestroyMeasurer(nativeLiveClient, nativeMeasurer);
            nativeMeasurer = 0;
        }
        nativeMeasurer = nativeCreateMeasurer(nativeLiveClient, config);
        if (nativeMeasurer == 0) {
            return -1;
        }
        nativeMeasurerStart(nativeMeasurer);
        return 0;
    }

    public void update(NetworkRequestGenerator generator, boolean isTestEnvironment) {
        if (nativeLiveClient == 0) {
            return;
        }
        // Only the request generator and the test-environment flag change; the native client is
        // not recreated.
        liveClientConfig.getHttpExecutor().updateNetworkGenerator(generator);
        nativeSetIsTestEnvironment(nativeLiveClient, isTestEnvironment);
    }
}
