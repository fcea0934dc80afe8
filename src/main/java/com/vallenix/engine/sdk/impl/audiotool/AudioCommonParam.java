/*
 * Describes an audio stream format (sample rate, channel count, codec and mux) and converts
 * between durations, per-channel sample counts and byte sizes. The conversions work only for
 * codecs with a known sample width: PCM 16-bit at 2 bytes and PCM float at 4. For any other codec
 * they return -1. The file also defines the bit flags that stream classes OR together to request
 * native views, and the status values streams report.
 */
package com.vallenix.engine.sdk.impl.audiotool;

import java.util.HashMap;

public class AudioCommonParam {

    private int mSampleRateHz;
    private int mChannels;
    private AudioCodecFormat mAudioFormat;
    private AudioMuxFormat mAudioMuxFormat;

    //limit size in Byte
    public static final int LIMIT_WRITE_SIZE = 1024 * 1024;

    /**
     * Single-bit flags, READ=1, WRITE=2 and AUDIO=4, that are combined with OR; for example,
     * AUDIO|READ = 5 requests a readable audio view.
     */
    public enum StreamAttributes{
        NONE(0),
        READ(1),
        WRITE(1 << 1),
        AUDIO(1 << 2);
        StreamAttributes(int value)
        {
            mValue = value;
        }
        public int value()
        {
            return mValue;
        }
        private int mValue;

        /**
         * Maps only single-bit values back to a constant; a combined mask such as 5 or 7 falls to
         * NONE.
         */
        public static StreamAttributes valueOf(int value)
        {
           switch (value)
           {
               case 4: return AUDIO;
               case 2: return WRITE;
               case 1: return READ;
               default: return NONE;
           }
        }
    }
    public enum StreamStatus{
        NOMAL,
        NOMOREDATA,
        EOF
    }

    public enum AudioCodecFormat{PCMINT16,PCMFLOAT,AAC };
    public enum AudioMuxFormat{ NONE,ADTS};

    /**
     * Bytes per sample for one channel; AAC has no entry, and that absence is what every
     * containsKey check tests.
     */
    private static HashMap<AudioCodecFormat,Integer> mAudioFormatSize = new HashMap<AudioCodecFormat,Integer>(){{
        put(AudioCodecFormat.PCMINT16,2);
        put(AudioCodecFormat.PCMFLOAT,4);
    }};

    public AudioCommonParam(int sampleRateHz,int channels)
    {
        this.mSampleRateHz = sampleRateHz;
        this.mChannels = channels;
        this.mAudioFormat = AudioCodecFormat.PCMINT16;
        this.mAudioMuxFormat = AudioMuxFormat.NONE;
    }

    public AudioCommonParam(int sampleRateHz, int channels,AudioCodecFormat audioCodecFormat, AudioMuxFormat audioMuxFormat)
    {
        this.mSampleRateHz = sampleRateHz;
        this.mChannels = channels;
        this.mAudioFormat = audioCodecFormat;
        this.mAudioMuxFormat = audioMuxFormat;
    }

    /**
     * 在Native层构建AudioCommonParam
     * @param sampleRateHz 采样率
     * @param channels　声道数
     * @param audioFormatValue　音频格式值
     * @param audioMuxFormatValue　封装格式值
     */
    private AudioCommonParam(int sampleRateHz,int channels,int audioFormatValue,int audioMuxFormatValue) {
        // Used to build an instance from integer ordinals rather than enum constants.
        this.mSampleRateHz = sampleRateHz;
        this.mChannels = channels;

        // Ordinals past the end fall back to the first constant; for example, codec value 3
        // becomes PCMINT16 and mux value 2 becomes NONE.
        if(audioFormatValue >= AudioCodecFormat.values().length)
        {
            audioFormatValue = 0;
        }

        if(audioMuxFormatValue >= AudioMuxFormat.values().length)
        {
            audioMuxFormatValue = 0;
        }

        this.mAudioFormat = AudioCodecFormat.values()[audioFormatValue];
        this.mAudioMuxFormat = AudioMuxFormat.values()[audioMuxFormatValue];
    }

    public int getSampleRate()
    {
        return mSampleRateHz;
    }

    public int getNumChannels() {
        return mChannels;
    }

    /**
     * Treats the argument as a sample count summed over channels: 48000 Hz stereo with 96000 gives
     * 96000*1000/96000 = 1000 ms. The long cast keeps bytes*1000 from overflowing int.
     */
    public int audioSizeToMs(int bytes)
    {
        if(!mAudioFormatSize.containsKey(mAudioFormat)){
            return -1;
        }

        return (int)((long) bytes * 1000 / (mSampleRateHz * mChannels ));
    }

    /**
     * Returns a sample count summed over channels: 16000 Hz mono for 20 ms gives 16000*20/1000 =
     * 320. Rate times channels is widened to long before multiplying by ms.
     */
    public int audioMsToSize(int ms)
    {
        if(!mAudioFormatSize.containsKey(mAudioFormat)){
            return -1;
        }

        long size = (long) mSampleRateHz * mChannels;

        return (int)(size * ms / 1000);
    }

    /**
     * Bytes in one frame across all channels; PCMINT16 stereo gives 2*2 = 4. There is no -1 guard,
     * so for AAC the lookup yields null and unboxing throws NullPointerException.
     */
    public int sizeofPerSample()
    {
        int sizeof_element = mAudioFormatSize.get(mAudioFormat);
        return sizeof_element * mChannels;
    }

    /**
     * Sample count times sample width: 16000 Hz mono PCMINT16 for 20 ms gives 320*2 = 640 bytes.
     */
    public int audioMsToByteSize(int ms)
    {
        if(!mAudioFormatSize.containsKey(mAudioFormat)){
            return -1;
        }

        int sizeof_element = mAudioFormatSize.get(mAudioFormat);

        return audioMsToSize(ms) * sizeof_element ;
    }

    /**
     * Divides by the sample width before converting, so 640 bytes at PCMINT16 becomes 320 samples,
     * which is 20 ms; odd trailing bytes are dropped by the integer division.
     */
    public int audioByteSizeToMs(int bytes)
    {
        if(!mAudioFormatSize.containsKey(mAudioFormat)){
            return -1;
        }

        int sizeof_element = mAudioFormatSize.get(mAudioFormat);
        return audioSizeToMs( bytes / sizeof_element );
    }
}
