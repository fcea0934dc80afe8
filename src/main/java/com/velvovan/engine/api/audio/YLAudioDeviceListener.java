package com.velvovan.engine.api.audio;

/**
 * Audio device listener interface for audio device events and errors.
 */
@SuppressWarnings("unused")
public interface YLAudioDeviceListener {

    /**
     * Audio record start.
     */
    default void onAudioRecordingStart() {
    }

    /**
     * Audio record stop.
     */
    default void onAudioRecordingStop() {
    }

    /**
     * @param deviceID  ID of the device
     * @param errorCode The errorCode of the device
     * @param reason    The reason of the error
     */
    default void onDeviceError(int deviceID, int errorCode, int reason) {
    }


    /**
     * @param deviceID    The ID of the device
     * @param deviceEvent The event of the device
     * @param reason      The reason of the event
     */
    default void onDeviceEvent(int deviceID, int deviceEvent, int reason) {
    }

    /**
     * 数据异常告警
     *
     * @param errorType 告警类型
     * @param warnCount 告警次数
     */
    default void onDataException(int errorType, int warnCount) {
    }
}
