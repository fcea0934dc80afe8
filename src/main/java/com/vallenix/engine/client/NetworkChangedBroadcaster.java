/*
 * Passes a network-change event on to the engine parts held by EngineManager. The live play engine
 * goes first; the command client, network measurer, TV engine, media dump and native download
 * layer follow, but only when a client exists. Each target receives the current status read from
 * NetworkHelper, not the networkType string passed in. The room id taken from the live engine goes
 * into the measurer config. The TV engine and media dump are updated only when the shared read
 * lock can be taken at once.
 */
package com.vallenix.engine.client;

import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;
import com.vallenix.engine.sdk.impl.LivePlayEngineImpl;
import com.vallenix.engine.sdk.impl.MediaDump;
import com.vallenix.engine.sdk.impl.TvEngineImpl;

import org.webrtc.ContextUtils;

public class NetworkChangedBroadcaster implements NetworkHelper.INetworkChangeCallback {

    @Override
    public void onNetworkChange(String networkType) {
        // Stays 0 when no live engine exists, and the measurer config then carries room 0.
        int roomId = 0;
        LivePlayEngineImpl livePlayEngine = EngineManager.getInstance().getLive();
        if (livePlayEngine != null) {
            roomId = livePlayEngine.getRoomId();
            livePlayEngine.networkTypeChanged(NetworkHelper.getNetworkStatus(ContextUtils.getApplicationContext()));
        }
        if (EngineManager.getInstance().getClient() != null) {
            CommandClient commandClient = EngineManager.getInstance().getClient().getCommandClient();
            if (null != commandClient) {
                commandClient.networkTypeChanged(NetworkHelper.getNetworkStatus(ContextUtils.getApplicationContext()));
            }
            UserConfig userConfig = EngineManager.getInstance().getUserConfig();
            // The measurer is restarted only when user config is present and the device reports a
            // usable network.
            if (userConfig != null && NetworkHelper.isNetworkAvailable(ContextUtils.getApplicationContext())) {
                EngineManager.getInstance().getClient().startMeasurer(new MeasureConfig(userConfig.getAppVersion(),
                        EngineSdk.version(), userConfig.getSchedulerHost(), roomId, userConfig.getNetworkType(),
                        userConfig.getUserType(), userConfig.getProductId()));
            }
            // tryLock()不阻塞
            if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
                // If another thread holds the write lock, this event's TV and media dump updates
                // are dropped, not deferred. The finally releases the lock only on the path where
                // tryLock succeeded.
                try {
                    TvEngineImpl tvEngine = EngineManager.getInstance().getTv();
                    if (tvEngine != null) {
                        tvEngine.onNetworkChange(NetworkHelper.getNetworkStatus(ContextUtils.getApplicationContext()));
                    }
                    MediaDump.onNetworkChange();
                } finally {
                    EngineManager.getInstance().getRwLock().readLock().unlock();
                }
            }
            // The native layer is notified only once a download config has been set.
            if (EngineManager.getInstance().getDownloadConfig() != null) {
                FregataNative.onNetworkTypeChanged(NetworkHelper.getNetworkStatus(ContextUtils.getApplicationContext()));
            }
        }

    }
}
