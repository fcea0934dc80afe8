/*
 * Reacts to system Bluetooth SCO audio-state broadcasts on behalf of a DeviceManagerV3, reading
 * and writing its isBackground, bluetoothScoState, deviceHandler and delayedDisconnectTask fields
 * directly. A connect marks SCO on and schedules a volume adjustment. A disconnect is deferred
 * through the manager's main-looper handler; if SCO was on when that task runs, the drop counts as
 * unexpected and SCO is restarted in the foreground. The manager creates deviceHandler before
 * registering this receiver, so the handler exists before any broadcast arrives.
 */
package com.vallenix.engine.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;

class BluetoothScoReceiver extends BroadcastReceiver {
    private static final String TAG = "DeviceManagerV3";
    /**
     * These values mirror the STATE_BLUETOOTH_SCO_* constants in DeviceManagerV3 and must stay
     * equal to them, because both classes write the same bluetoothScoState field.
     */
    private static final int STATE_BLUETOOTH_SCO_OFF = 0;
    private static final int STATE_BLUETOOTH_SCO_ON = 1;
    private static final int STATE_BLUETOOTH_SCO_TURNING_OFF = 3;

    final DeviceManagerV3 manager;

    public BluetoothScoReceiver(DeviceManagerV3 manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which is AudioManager.SCO_AUDIO_STATE_DISCONNECTED, so
        // such an intent takes the disconnect path.
        int action = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", 0);
        switch (action) {
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                // In the background the connect is dropped entirely: the state is not set to on,
                // and any pending disconnect task still runs.
                if (manager.isBackground) {
                    Logger.i(TAG, "Bluetooth SCO connected background, ignore");
                    return;
                }
                // Cancelling the pending task stops it from later moving the state to off after
                // this reconnect.
                if (manager.delayedDisconnectTask != null) {
                    Logger.i(TAG, "Bluetooth SCO connected, clear delayedDisconnectTask");
                    manager.deviceHandler.removeCallbacks(manager.delayedDisconnectTask);
                    manager.delayedDisconnectTask = null;
                }
                manager.bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
                int delay = EngineParametersGetter.getInt(
                        new String[] {
                                "audioParams", "bluetoothScoVolumeDelayMs"
                        },
                        1000,
                        3
                );
                // The volume change runs on the manager's handler after the delay, not inside this
                // broadcast callback.
                manager.deviceHandler.postDelayed(() -> {
                    manager.updateBluetoothSCOVolume();
                }, delay);
                Logger.i(TAG, "Bluetooth SCO connected");
                break;
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                // Handle the disconnect after a delay so a quick reconnect can cancel it.
                manager.delayedDisconnectTask = () -> {
                    // If stopBluetoothSco set TURNING_OFF, the drop was requested and the state
                    // only settles to off. If the state was ON, the drop was not requested, so it
                    // is recorded as off and, in the foreground, startBluetoothSco runs again; it
                    // passes its guard because the state is no longer ON. TURNING_ON and other
                    // states are left unchanged.
                    if (manager.bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_OFF) {
                        Logger.i(TAG, "Bluetooth SCO is turning off, set state to off");
                        manager.bluetoothScoState = STATE_BLUETOOTH_SCO_OFF;
                    } else if (manager.bluetoothScoState == STATE_BLUETOOTH_SCO_ON) {
                        manager.bluetoothScoState = STATE_BLUETOOTH_SCO_OFF;
                        Logger.w(TAG, "Bluetooth SCO disconnected unexpected");
                        if (!manager.isBackground) {
                            manager.startBluetoothSco();
                        }
                    }
                    manager.delayedDisconnectTask = null;
                };
                int delayTime = EngineParametersGetter.getInt(
                        new String[] {
                                "audioParams", "bluetoothDisconnectDelayMs"
                        },
                        3000,
                        3
                );
                manager.deviceHandler.postDelayed(manager.delayedDisconnectTask, delayTime);
                Logger.i(TAG, "Bluetooth SCO disconnected");
                break;
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                Logger.i(TAG, "Bluetooth SCO connecting");
                break;
            default:
                break;
        }
    }
}
