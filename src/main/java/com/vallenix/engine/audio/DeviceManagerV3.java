/*
 * Tracks which audio outputs are attached (speaker, Bluetooth SCO headset, wired or USB headset)
 * and routes audio to the highest-priority one by toggling speakerphone and Bluetooth SCO. It
 * reports device, headset and volume changes to native code through a handle. init() snapshots the
 * current devices, registers the system device callback and the volume and SCO receivers, and then
 * applies routing. destroy() clears the handle under callbackLock before unregistering, so no
 * native call follows it. BluetoothScoReceiver shares bluetoothScoState, isBackground,
 * deviceHandler and delayedDisconnectTask with this class, and the loopback methods save and
 * restore the audio mode around a loopback session.
 */
package com.vallenix.engine.audio;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioManager.AudioPlaybackCallback;
import android.media.AudioManager.AudioRecordingCallback;
import android.media.AudioPlaybackConfiguration;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.util.List;

/** 监听、管理设备变化. */
class DeviceManagerV3 {
    private static final String TAG = "DeviceManagerV3";
    /**
     * Name of the feature flag that decides in init() whether the playback and recording callbacks
     * are registered up front.
     */
    private static final String kUseAndroidStatusCallback = "UseAndroidStatusCallback";

    /**
     * Indices into audioDevices. A higher index has higher routing priority in updateAudioDevice,
     * so wired beats Bluetooth, which beats the speaker.
     */
    private static final int DEVICE_SPEAKER_PHONE = 0;
    private static final int DEVICE_BLUETOOTH_HEADSET = 1;
    private static final int DEVICE_WIRED_HEADSET = 2;
    private static final int DEVICE_COUNT = DEVICE_WIRED_HEADSET + 1;

    /**
     * Guards callbackHandle so a notify call cannot pass its non-zero check while destroy() is
     * clearing it.
     */
    private final Object callbackLock = new Object();
    /**
     * Native handle passed back to every native callback; zero means destroyed and suppresses all
     * notifications.
     */
    private long callbackHandle;
    /**
     * Availability flags indexed by the DEVICE_* constants; initDevices() overwrites all three
     * before init() makes any routing decision.
     */
    private final boolean[] audioDevices = {false, false, true};
    private final AudioManager audioManager;
    private final Context appContext;

    /**
     * Written by onAppBackground and onAppForeground, and read by BluetoothScoReceiver, which
     * ignores SCO connects while this is true.
     */
    boolean isBackground = false;
    /**
     * Mirrors audioDevices[DEVICE_WIRED_HEADSET]; initDevices and the wired branches of the device
     * callback update both together.
     */
    private boolean headSetPluggedState = false;
    /**
     * Holds one of the STATE_BLUETOOTH_SCO_* values. It starts at INVALID so the first
     * startBluetoothSco is not skipped, and both this class and BluetoothScoReceiver change it.
     */
    int bluetoothScoState = -1;

    private AudioDeviceCallback audioDeviceCallback = null;

    private BroadcastReceiver volumeChangedReceiver = null;

    private BroadcastReceiver bluetoothScoReceiver = null;
    /**
     * Main-looper handler created in registerBluetoothScoReceiver; null until then.
     */
    Handler deviceHandler = null;
    /**
     * The disconnect runnable currently posted on deviceHandler, or null. The receiver sets it, a
     * reconnect clears it, and the runnable clears it when it runs.
     */
    Runnable delayedDisconnectTask = null;

    private AudioPlaybackCallback audioPlaybackCallback = null;
    private AudioRecordingCallback audioRecordingCallback = null;

    /**
     * Set once registerAudioCallback runs, so init() and startSystemAudioLoopback do not register
     * the callbacks twice.
     */
    private boolean deviceIsRegister = false;

    private boolean isInLoopback = false;
    /**
     * Loaded in init(). When true, loopback forces communication mode and, through the playback
     * callback, forces the speaker off.
     */
    private boolean isForceSpeakerOff = true;
    /**
     * Mode captured at loopback start and restored at loopback stop.
     */
    private int modeBeforeLoopback = AudioManager.MODE_NORMAL;

    /**
     * True only when the last mode change in setAudioMode both requested and obtained
     * MODE_IN_COMMUNICATION. It lets isModeInCommunicationConflict tell this class's mode change
     * from one made elsewhere.
     */
    private boolean isCommunicationModeSetByUs = false;

    /**
     * The speaker should be on only when neither a wired headset nor a Bluetooth SCO device is
     * present. For example, with a wired headset plugged in the result is false, so a speaker that
     * is on gets turned off. setSpeakerphoneOn is called only when the current state differs, and
     * exceptions are logged rather than thrown.
     */
    private void checkShouldIsSpeakerOn() {
        boolean shouldIsSpeakerOn = !(headSetPluggedState || audioDevices[DEVICE_BLUETOOTH_HEADSET]);
        try {
            if (shouldIsSpeakerOn != audioManager.isSpeakerphoneOn()) {
                Logger.i(TAG, "checkShouldIsSpeakerOn: " + shouldIsSpeakerOn);
                audioManager.setSpeakerphoneOn(shouldIsSpeakerOn);
            }
        } catch (Exception e) {
            Logger.w(TAG, "checkShouldIsSpeakerOn:" + e.toString());
        }
    }

    /**
     * Transitions of bluetoothScoState: startBluetoothSco moves any other state to TURNING_ON, or
     * straight to ON if the system already reports SCO on and the bypass flag is set. The
     * receiver's connect moves it to ON. stopBluetoothSco moves ON or TURNING_ON to TURNING_OFF,
     * and the delayed disconnect task settles it to OFF.
     */
    private static final int STATE_BLUETOOTH_SCO_INVALID = -1;
    private static final int STATE_BLUETOOTH_SCO_OFF = 0;
    private static final int STATE_BLUETOOTH_SCO_ON = 1;
    private static final int STATE_BLUETOOTH_SCO_TURNING_ON = 2;
    private static final int STATE_BLUETOOTH_SCO_TURNING_OFF = 3;

    /**
     * The handle is only stored and passed back to native callbacks. appContext and audioManager
     * come from the engine's app context and are never reassigned.
     */
    public DeviceManagerV3(long handler) {
        callbackHandle = handler;
        appContext = EngineManager.getInstance().getAppContext();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Snapshots the attached devices. Wired headphones, wired headset and USB headset all count as
     * wired, and SCO counts as Bluetooth; other types such as A2DP are not recorded. The speaker
     * is always marked available, so after this runs the updateAudioDevice search always finds an
     * index.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initDevices() {
        AudioDeviceInfo[] deviceInfos =
                audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        boolean hasBluetooth = false;
        boolean hasWiredHeadset = false;
        for (AudioDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                hasWiredHeadset = true;
                Logger.i(
                        TAG,
                        "initDevices: has Wired headset, type: "
                                + deviceInfo.getType()
                                + " name: "
                                + deviceInfo.getProductName().toString());
            } else if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                hasBluetooth = true;
                Logger.i(
                        TAG,
                        "initDevices: has Bluetooth headset, type: "
                                + deviceInfo.getType()
                                + " name: "
                                + deviceInfo.getProductName().toString());
            }
        }
        audioDevices[DEVICE_SPEAKER_PHONE] = true;
        audioDevices[DEVICE_BLUETOOTH_HEADSET] = hasBluetooth;
        audioDevices[DEVICE_WIRED_HEADSET] = hasWiredHeadset;
        headSetPluggedState = hasWiredHeadset;
    }

    private static native void nativeOnDeviceChanged(long nativeHandler);

    private static native void nativeOnHeadsetChanged(long nativeHandler, boolean isHeadsetOn);

    private static native void nativeOnVolumeChanged(
            long nativeHandler, int volumeValue, int maxVolume);

    /**
     * Each notify method holds callbackLock across the native call, so destroy() waits for an
     * in-flight call to finish before clearing the handle.
     */
    private void notifyDeviceChanged() {
        synchronized (callbackLock) {
            if (callbackHandle != 0) {
                nativeOnDeviceChanged(callbackHandle);
            }
        }
    }

    private void notifyHeadsetChanged(boolean isHeadSetOn) {
        synchronized (callbackLock) {
            if (callbackHandle != 0) {
                nativeOnHeadsetChanged(callbackHandle, isHeadSetOn);
            }
        }
    }

    private void notifyVolumeChanged(int volumeValue, int maxVolume) {
        synchronized (callbackLock) {
            if (callbackHandle != 0) {
                nativeOnVolumeChanged(callbackHandle, volumeValue, maxVolume);
            }
        }
    }

    /**
     * Both callbacks are registered with a null handler, and the recording callback only logs.
     */
    private void registerAudioCallback() {
        audioPlaybackCallback = new AudioPlaybackCallback() {

            @Override
            public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
                // On every playback change during loopback with isForceSpeakerOff, this reapplies
                // communication mode and turns the speaker off, whatever headset is attached.
                if (isInLoopback && isForceSpeakerOff) {
                    if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                        setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
            }
        };
        audioManager.registerAudioPlaybackCallback(audioPlaybackCallback, null);

        audioRecordingCallback = new AudioRecordingCallback() {
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                for (AudioRecordingConfiguration config: configs) {
                    Logger.i(
                            TAG,
                            "AudioSource: "
                                    + config.getClientAudioSource()
                                    + " SessionId: "
                                    + config.getClientAudioSessionId());
                }
            }
        };
        audioManager.registerAudioRecordingCallback(audioRecordingCallback, null);

        deviceIsRegister = true;
    }

    /**
     * Returns early if already registered, so repeated init() calls add no second callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void registerAudioDeviceCallback() {
        if (audioDeviceCallback != null) {
            return;
        }

        audioDeviceCallback =
                new AudioDeviceCallback() {
                    @Override
                    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                        for (AudioDeviceInfo device : addedDevices) {
                            if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                    || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                                    || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                                // Acts only on a false-to-true transition, so a repeated add event
                                // for another wired device does not reroute or notify again.
                                if (!audioDevices[DEVICE_WIRED_HEADSET]) {
                                    audioDevices[DEVICE_WIRED_HEADSET] = true;
                                    headSetPluggedState = true;
                                    // Routing is updated before the native side is notified, so
                                    // native code sees the new speaker and SCO state.
                                    updateAudioDevice();
                                    notifyHeadsetChanged(true);
                                    notifyDeviceChanged();
                                }
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesAdded: has Wired headset, type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString());
                            } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                                if (!audioDevices[DEVICE_BLUETOOTH_HEADSET]) {
                                    audioDevices[DEVICE_BLUETOOTH_HEADSET] = true;
                                    // In the background a new Bluetooth headset is recorded but
                                    // not routed; onAppForeground runs updateAudioDevice later.
                                    if (!isBackground) {
                                        updateAudioDevice();
                                    }
                                    notifyDeviceChanged();
                                }
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesAdded: bluetooth headset, type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString()
                                                + " background: "
                                                + isBackground);
                            } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                    || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE) {
                                // A2DP and plain USB devices are not tracked in audioDevices; they
                                // only trigger a device-changed notification.
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesAdded: type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString());
                                notifyDeviceChanged();
                            }
                        }
                    }

                    @Override
                    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                        for (AudioDeviceInfo device : removedDevices) {
                            if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                    || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                                    || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                                if (audioDevices[DEVICE_WIRED_HEADSET]) {
                                    audioDevices[DEVICE_WIRED_HEADSET] = false;
                                    headSetPluggedState = false;
                                    updateAudioDevice();
                                    notifyHeadsetChanged(false);
                                    notifyDeviceChanged();
                                }
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesRemoved: has Wired headset, type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString());
                            } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                                // Unlike the add path, a Bluetooth removal reroutes even in the
                                // background, so updateAudioDevice can stop SCO.
                                if (audioDevices[DEVICE_BLUETOOTH_HEADSET]) {
                                    audioDevices[DEVICE_BLUETOOTH_HEADSET] = false;
                                    updateAudioDevice();
                                    notifyDeviceChanged();
                                }
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesRemoved: bluetooth headset, type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString()
                                                + " background: "
                                                + isBackground);
                            } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                    || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE) {
                                Logger.i(
                                        TAG,
                                        "onAudioDevicesRemoved: type: "
                                                + device.getType()
                                                + " name: "
                                                + device.getProductName().toString());
                                notifyDeviceChanged();
                            }
                        }
                    }
                };
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    /**
     * Creates deviceHandler before registering the receiver, because the receiver posts to it on
     * its first broadcast. Returns early if the receiver is already registered.
     */
    private void registerBluetoothScoReceiver() {
        if (bluetoothScoReceiver != null) {
            return;
        }
        deviceHandler = new Handler(Looper.getMainLooper());
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        bluetoothScoReceiver = new BluetoothScoReceiver(this);
        appContext.registerReceiver(bluetoothScoReceiver, filter);
    }

    /**
     * Volume broadcasts are forwarded only for the stream named by the volumeStreamForPlay
     * parameter, with STREAM_MUSIC passed as its fallback. Returns early if the receiver is
     * already registered.
     */
    private void registerVolumeChangedReceiver() {
        if (volumeChangedReceiver != null) {
            return;
        }
        volumeChangedReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Any exception while reading or forwarding is caught and logged, so the
                        // broadcast callback does not throw.
                        try {
                            int stream_type =
                                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                            int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                            int prevVolume =
                                    intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
                            int maxVolume = audioManager.getStreamMaxVolume(stream_type);
                            Logger.i(
                                    TAG,
                                    "onVolumeChange from "
                                            + prevVolume
                                            + " to "
                                            + volume
                                            + " maxVolume: "
                                            + maxVolume
                                            + " streamType: "
                                            + stream_type);
                            // The parameter is re-read on every broadcast instead of being cached
                            // at registration time.
                            int volumeStreamForPlayback =
                                    EngineParametersGetter.getInt(
                                            new String[] {
                                                "androidModeVolumeParams", "volumeStreamForPlay"
                                            },
                                            AudioManager.STREAM_MUSIC,
                                            3);
                            if (volumeStreamForPlayback == stream_type) {
                                notifyVolumeChanged(volume, maxVolume);
                            }
                        } catch (Exception e) {
                            Logger.w(TAG, "onVolumeChange:" + e.toString());
                        }
                    }
                };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        appContext.registerReceiver(volumeChangedReceiver, filter);

        int volumeStreamForPlayback =
                EngineParametersGetter.getInt(
                        new String[] {"androidModeVolumeParams", "volumeStreamForPlay"},
                        AudioManager.STREAM_MUSIC,
                        3);
        // Sends the current volume once at registration, because a broadcast only arrives on the
        // next change.
        try {
            int volume = audioManager.getStreamVolume(volumeStreamForPlayback);
            int maxVolume = audioManager.getStreamMaxVolume(volumeStreamForPlayback);
            notifyVolumeChanged(volume, maxVolume);
        } catch (Exception e) {
            Logger.w(TAG, "onVolumeChange init:" + e.toString());
        }
    }

    /**
     * Package-private because BluetoothScoReceiver calls it to retry after an unexpected drop.
     */
    final void startBluetoothSco() {
        // Does nothing unless this feature flag is enabled; the same flag gates stopBluetoothSco.
        if (!EngineParametersGetter.isEnable("enableBluetoothRecordAudio20250612")) {
            return;
        }
        // Skipping ON and TURNING_ON means repeated calls from updateAudioDevice do not restart
        // SCO.
        if (bluetoothScoState == STATE_BLUETOOTH_SCO_ON
                || bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_ON) {
            return;
        }

        // If the system already has SCO on and the bypass flag is enabled, the state jumps
        // straight to ON without starting SCO again.
        if (audioManager.isBluetoothScoOn() &&
                EngineParametersGetter.isEnable("enableBluetoothBypassIfScoOn20250612")) {
            Logger.i(TAG, "BluetoothSco is already on");
            bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
            return;
        }

        // The state is set before the calls, so if they throw it stays TURNING_ON and later start
        // calls are skipped until the receiver or stop changes it.
        bluetoothScoState = STATE_BLUETOOTH_SCO_TURNING_ON;
        try {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } catch (Exception e) {
            Logger.e(TAG, "startBluetoothSco:" + e.toString());
        }

        Logger.i(TAG, "startBluetoothSco done");
    }

    private void stopBluetoothSco() {
        if (!EngineParametersGetter.isEnable("enableBluetoothRecordAudio20250612")) {
            return;
        }
        // Only ON or TURNING_ON can be stopped; from TURNING_OFF, the receiver's delayed
        // disconnect task settles the state to OFF.
        if (bluetoothScoState != STATE_BLUETOOTH_SCO_ON
                && bluetoothScoState != STATE_BLUETOOTH_SCO_TURNING_ON) {
            return;
        }

        bluetoothScoState = STATE_BLUETOOTH_SCO_TURNING_OFF;
        try {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        } catch (Exception e) {
            Logger.e(TAG, "stopBluetoothSco:" + e.toString());
        }

        Logger.i(TAG, "stopBluetoothSco done");
    }

    /**
     * Each callback is unregistered and nulled only if present, so a second call does nothing.
     */
    private void unregisterAudioCallback() {
        if (audioPlaybackCallback != null) {
            audioManager.unregisterAudioPlaybackCallback(audioPlaybackCallback);
            audioPlaybackCallback = null;
        }

        if (audioRecordingCallback != null) {
            audioManager.unregisterAudioRecordingCallback(audioRecordingCallback);
            audioRecordingCallback = null;
        }
    }

    private void unregisterAudioDeviceCallback() {
        if (audioDeviceCallback == null) return;
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        audioDeviceCallback = null;
    }

    private void unregisterBluetoothScoReceiver() {
        if (bluetoothScoReceiver == null) return;
        appContext.unregisterReceiver(bluetoothScoReceiver);
        bluetoothScoReceiver = null;
    }

    private void unregisterVolumeChangedReceiver() {
        if (volumeChangedReceiver == null) return;
        appContext.unregisterReceiver(volumeChangedReceiver);
        volumeChangedReceiver = null;
    }

    /**
     * With wired and Bluetooth both present the search gives index 2, so SCO is stopped and the
     * speaker turned off. With only Bluetooth it gives 1, which starts SCO with the speaker off.
     * With neither it gives 0, which turns the speaker on.
     */
    private void updateAudioDevice() {
        // The available device with the highest index has priority.
        int currentDevice = -1;
        for (int i = DEVICE_COUNT - 1; i >= 0; i--) {
            if (audioDevices[i]) {
                currentDevice = i;
                break;
            }
        }

        // SCO is started or stopped only when the device reports SCO usable outside a call;
        // otherwise only the speaker is switched.
        if (audioManager.isBluetoothScoAvailableOffCall()) {
            if (currentDevice == DEVICE_BLUETOOTH_HEADSET) {
                startBluetoothSco();
            } else {
                stopBluetoothSco();
            }
        }

        // True only for the speaker index; -1, where no device is flagged, also turns the speaker
        // off.
        boolean newIsSpeakerOn = !(currentDevice != DEVICE_SPEAKER_PHONE);
        try {
            if (newIsSpeakerOn != audioManager.isSpeakerphoneOn()) {
                Logger.i(TAG, "setSpeakerphoneOn from " + audioManager.isSpeakerphoneOn() + " to " + newIsSpeakerOn);
                audioManager.setSpeakerphoneOn(newIsSpeakerOn);
            }
        } catch (Exception e) {
            Logger.w(TAG, "updateAudioDevice:" + e.toString());
        }
    }

    /**
     * Raises the SCO stream to a configured percentage of its maximum but never lowers it. For
     * example, percent 50 and max 15 give 50*15/100 = 7 by integer division, so a current 4 is
     * raised to 7 and a current 9 is left alone. A result of 0, such as max 1 at 50 percent, skips
     * the change.
     */
    final void updateBluetoothSCOVolume() {
        try {
            // Stream 6 is the Bluetooth SCO stream.
            int lastValue = audioManager.getStreamVolume(6);
            int maxValue = audioManager.getStreamMaxVolume(6);
            int percent = EngineParametersGetter.getInt(
                    new String[] {
                            "audioParams", "bluetoothScoVolumePercent"
                    },
                    50,
                    3
            );
            int preferValue = percent * maxValue / 100;
            if (preferValue != 0 && lastValue < preferValue) {
                audioManager.setStreamVolume(6, preferValue, 0);
                Logger.i(TAG, "updateBluetoothSCOVolume last: " + lastValue + " prefer: " + preferValue + " cur: " + audioManager.getStreamVolume(6) + " max: " + maxValue);
            }
        } catch (Exception e) {
            Logger.w(TAG, "updateBluetoothSCOVolume:" + e.toString());
        }
    }

    /**
     * Clears the handle first under the lock, so no native callback fires during teardown. The SCO
     * receiver is unregistered and handler callbacks are removed before stopBluetoothSco, so no
     * pending disconnect task or volume change runs afterwards.
     */
    public void destroy() {
        synchronized (callbackLock) {
            callbackHandle = 0;
        }
        unregisterAudioCallback();
        unregisterBluetoothScoReceiver();
        if (deviceHandler != null) {
            deviceHandler.removeCallbacksAndMessages(null);
        }
        delayedDisconnectTask = null;
        stopBluetoothSco();
        unregisterVolumeChangedReceiver();
        unregisterAudioDeviceCallback();
    }

    /**
     * Any exception from the permission check is logged, and the method then reports permission as
     * granted.
     */
    public boolean hasRecordPermission() {
        try {
            return PackageManager.PERMISSION_GRANTED == appContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        } catch (Exception e) {
            Logger.w(TAG, "hasRecordPermission: " + e.toString());
        }
        // true for default
        return true;
    }

    /**
     * Order matters here. isForceSpeakerOff is loaded first for loopback, and devices are
     * snapshotted before the callbacks can change them. deviceHandler is created with the SCO
     * receiver, and routing runs last, so the receiver is already listening when startBluetoothSco
     * triggers a connect broadcast.
     */
    public void init() {
        // Loopback forcing is on when the strategy flag reads 5, which is also the value passed as
        // its fallback.
        isForceSpeakerOff =
                EngineParametersGetter.getInt(
                                new String[] {"audioLoopbackParams", "androidLoopbackStrategyFlag"},
                                5,
                                3)
                        == 5;
        initDevices();
        registerAudioDeviceCallback();
        registerVolumeChangedReceiver();
        registerBluetoothScoReceiver();
        if (EngineParametersGetter.isEnable(kUseAndroidStatusCallback) && !deviceIsRegister) {
            registerAudioCallback();
        }
        updateAudioDevice();
    }

    /**
     * Reports a conflict only when communication mode is active, this class did not set it, and
     * more than one recording is active; exceptions yield false.
     */
    public boolean isModeInCommunicationConflict() {
        try {
            if (isCommunicationModeSetByUs) {
                return false;
            }
            if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                return false;
            }
            List<AudioRecordingConfiguration> configs = audioManager.getActiveRecordingConfigurations();
            return configs.size() > 1;
        } catch (Exception e) {
            Logger.w(TAG, "isModeInCommunicationConflict: " + e.toString());
        }
        return false;
    }

    public void onAppBackground() {
        isBackground = true;
    }

    /**
     * Reapplies routing so a Bluetooth headset added while in the background takes effect.
     */
    public void onAppForeground() {
        isBackground = false;
        updateAudioDevice();
    }

    /**
     * Does nothing when the mode already matches. The mode is read back after setMode because the
     * change may not take; the speaker is rechecked whenever communication mode is entered or
     * left.
     */
    public void setAudioMode(int audioMode) {
        try {
            int currentMode = audioManager.getMode();
            if (currentMode != audioMode) {
                Logger.i(TAG, "setAudioMode from " + currentMode + " to " + audioMode);
                audioManager.setMode(audioMode);
                int newMode = audioManager.getMode();
                if (audioMode != newMode) {
                    Logger.w(
                            TAG,
                            "setAudioMode from "
                                    + currentMode
                                    + " to "
                                    + audioMode
                                    + " failed, realMode "
                                    + newMode);
                }
                if (newMode == AudioManager.MODE_IN_COMMUNICATION
                        && audioMode == AudioManager.MODE_IN_COMMUNICATION) {
                    isCommunicationModeSetByUs = true;
                } else {
                    isCommunicationModeSetByUs = false;
                }
                if (AudioManager.MODE_IN_COMMUNICATION == currentMode
                        || AudioManager.MODE_IN_COMMUNICATION == audioMode) {
                    checkShouldIsSpeakerOn();
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "setAudioMode:" + e.toString());
        }
    }

    /**
     * Registers the playback callback on demand, because that callback keeps communication mode
     * and speaker-off in force during loopback.
     */
    public void startSystemAudioLoopback() {
        if (!deviceIsRegister) {
            registerAudioCallback();
        }
        // The mode is captured before any change so stopSystemAudioLoopback can restore it.
        modeBeforeLoopback = audioManager.getMode();
        Logger.i(
                TAG,
                "startSystemAudioLoopback: isSpeakerOn: "
                        + audioManager.isSpeakerphoneOn()
                        + " cur_mode: "
                        + modeBeforeLoopback);

        isInLoopback = true;
        if (isForceSpeakerOff) {
            setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
            checkShouldIsSpeakerOn();
        }
    }

    /**
     * Clears isInLoopback first so the playback callback stops forcing the speaker off. The
     * speaker is rechecked before the mode is restored, and setAudioMode rechecks it again when
     * leaving communication mode.
     */
    public void stopSystemAudioLoopback() {
        isInLoopback = false;
        if (isForceSpeakerOff) {
            checkShouldIsSpeakerOn();
            setAudioMode(modeBeforeLoopback);
        }
        Logger.i(
                TAG,
                "stopSystemAudioLoopback: isSpeakerOn: "
                        + audioManager.isSpeakerphoneOn()
                        + " cur_mode: "
                        + audioManager.getMode());
    }
}
