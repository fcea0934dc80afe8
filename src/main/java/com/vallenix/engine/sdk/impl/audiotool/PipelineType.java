/*
 * Names each audio processing pipeline and ties it to a fixed integer code that getValue hands
 * back.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public enum PipelineType {

    /**
     * NONE carries -1 so that it sits outside the 0-12 range used by the real pipelines.
     */
    NONE(-1),

    /**
     * 录制麦克风原始数据并编码为aac格式
     * */
    MIC_RAW_AND_AAC_ENCODE(0),

    /**
     * 将（经过3A处理的）麦克风数据编码为aac格式
     * */
    MIC_3A_AND_AAC_ENCODE(1),

    /**
     * 将经过AEC处理和BeepErase处理的麦克风数据编码为aac格式
     * */
    MIC_AEC_WITH_BEEP_ERASE_AND_AAC_ENCODE(2),

    /**
     * 将经过AEC处理的麦克风数据落地为文件
     * */
    MIC_AEC_AND_WRITE_FILE(3),

    /**
     * 将麦克风数据与扬声器数据合成立体声并编码为aac格式
     * */
    MIC_AND_SPEAKER_STEREO_AAC_ENCODE(4),

    /**
     * 将麦克风与引擎播放声音异步混合为立体声并编码为aac格式
     * */
    MIC_MIX_ASYNC_AND_STEREO_AAC_ENCODE(5),

    /**
     * 将麦克风与引擎播放声音异步混合为立体声，不做预处理，直接编码为aac格式
     * */
    MIC_MIX_ASYNC_AND_STEREO_AAC_ENCODE_WITHOUT_PREPROCESS(6),

    /**
     * 将麦克风数据经过3A处理后获得PCM输出
     * */
    MIC_3A(7),

    /**
     * 录制音频模式
     * */
    AUDIO_RECORDING(8),

    /**
     * 将（经过3A处理的）麦克风数据与扬声器作混合后获得PCM输出
     * */
    MIC_3A_MIX(9),

    /**
     * 将（经过3A处理的）麦克风数据编码为aac格式，并将麦克风数据与扬声器作混合后再次编码为aac格式
     * */
    MIC_3A_AND_AAC_ENCODE_AND_MIX_AND_AAC_ENCODE(10),

    /**
     * 录制引擎播放声音并将PCM数据回调外部
     * */
    PLAYOUT_PCM_CAPTURE(11),

    /**
     * 录制引擎播放声音并将通过编码器编码后的AAC数据回调外部
     * */
    PLAYOUT_AAC_ENCODE(12),
    /**
     * The semicolon ends the constant list before the field and constructor.
     */
    ;

    /**
     * Every value equals ordinal minus one, since NONE comes first with -1; for example,
     * PLAYOUT_AAC_ENCODE has ordinal 13 and value 12, so code must use getValue rather than
     * ordinal().
     */
    private final int value;

    PipelineType(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
