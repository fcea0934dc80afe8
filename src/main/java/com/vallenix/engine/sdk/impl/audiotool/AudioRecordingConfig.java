/*
 * An immutable set of recording settings. Every field is final and copied from a Builder in the
 * private constructor. Callers start from the Builder's defaults, change what they need with
 * chained setters and call build. No setter or build checks a value, so out-of-range or null
 * settings reach the config unchanged.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * 音频录制配置: the pipeline, effects and encoding a recording is started with. Built with
 * {@link Builder}.
 */
public class AudioRecordingConfig {
    private final PipelineType pipelineType;
    private final int effectOptions;
    private final int sampleRate;
    private final int vadTimeOutMs;
    private final int bitRate;
    private final boolean needStartPlayoutAtBeginning;

    /**
     * Copies the builder's current values and keeps no reference to the builder, so setting it
     * again and calling build yields a separate config while this one stays as it was.
     */
    private AudioRecordingConfig(Builder builder) {
        pipelineType = builder.pipelineType;
        effectOptions = builder.effectOptions;
        sampleRate = builder.sampleRate;
        vadTimeOutMs = builder.vadTimeOutMs;
        bitRate = builder.bitRate;
        needStartPlayoutAtBeginning = builder.needStartPlayoutAtBeginning;
    }

    public PipelineType getPipelineType() {
        return pipelineType;
    }

    public int getEffectOptions() {
        return effectOptions;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getVadTimeOutMs() {
        return vadTimeOutMs;
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean getNeedStartPlayoutAtBeginning() {
        return needStartPlayoutAtBeginning;
    }

    public static class Builder {
        /**
         * These are the values used when a setter is not called: the MIC_RAW_AND_AAC_ENCODE
         * pipeline and a sample rate of 16000. Effect options, VAD timeout and bit rate are 0, and
         * playout is not started at the beginning.
         */
        private PipelineType pipelineType = PipelineType.MIC_RAW_AND_AAC_ENCODE;
        private int effectOptions = 0;
        private int sampleRate = 16000;
        private int vadTimeOutMs = 0;
        private int bitRate = 0;
        private boolean needStartPlayoutAtBeginning = false;

        /**
         * Each setter returns this same builder so calls can be chained; the value is stored as
         * given, including null here.
         */
        public Builder setPipelineType(PipelineType pipelineType) {
            this.pipelineType = pipelineType;
            return this;
        }

        public Builder setEffectOptions(int effectOptions) {
            this.effectOptions = effectOptions;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setVadTimeOutMs(int vadTimeOutMs) {
            this.vadTimeOutMs = vadTimeOutMs;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setNeedStartPlayoutAtBeginning(boolean needStartPlayoutAtBeginning) {
            this.needStartPlayoutAtBeginning = needStartPlayoutAtBeginning;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several configs.
         */
        public AudioRecordingConfig build() {
            return new AudioRecordingConfig(this);
        }
    }
}
