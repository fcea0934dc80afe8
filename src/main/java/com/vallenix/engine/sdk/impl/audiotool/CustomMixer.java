/*
 * Wraps a native mixer that combines several audio sources into one writable output. After
 * createNativePtr, startCustomMix binds the output with a base format. addAudioSource registers
 * inputs with a strategy plus per-source mode, volume and delay, and setMixerParam passes raw
 * status bytes. Each of these returns -1 when no native mixer exists. Streams are turned into
 * native views through getNativeStream, using WRITE for the output and AUDIO|READ for inputs, and
 * a zero view rejects the call with -1.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class CustomMixer implements NativeBase.NativePtr{

    /**
     * Native mixer handle; 0 means none.
     */
    private long mMixHandle = 0;

    /**
     * 自定义mixer支持的语音策略
     */
    public static final int NOMALMIXER = 0;
    /**
     * Strategy values for the strategy argument of addAudioSource.
     */
    public static final int PIPELINEMIXER = 1;

    private static native long nativeCreateCustomMixer();
    private static native void nativeDestroyCustomMixer(long handle);

    private static native int nativeStartCustomMix(long handle,AudioCommonParam arg,long writeStream);
    private static native int nativeStopCustomMix(long handle);

    private static native int nativeAddAudioSource(long handle,int strategy,long readStream,StreamMixParam param);
    private static native int nativeSetMixerParam(long handle,CustomMixerParam param);

    @Override
    public void createNativePtr() {
        if(0 != mMixHandle)
        {
            // An existing mixer is destroyed before a new one is created, so repeated calls leave
            // a single handle.
            nativeDestroyCustomMixer(mMixHandle);
        }
        mMixHandle = nativeCreateCustomMixer();
    }

    @Override
    public void destroyNativePtr() {
        if(0!= mMixHandle)
        {
            nativeDestroyCustomMixer(mMixHandle);
            mMixHandle = 0;
        }
    }

    public int startCustomMix(AudioCommonParam base,TutorAudioStream.NativeWriteableStream stream)
    {
        if(0 == mMixHandle)
        {
            return -1;
        }

        // Requires a NativeBase.NativeStreamImpl and asks it for a WRITE (2) view; a zero result
        // is refused below.
        long outHandler = ((NativeBase.NativeStreamImpl)stream).getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value());

        if(0 == outHandler)
        {
            return -1;
        }

        return nativeStartCustomMix(mMixHandle,base,outHandler);
    }

    public int stopCustomMix()
    {
        if(0 == mMixHandle)
        {
            return -1;
        }
        return nativeStopCustomMix(mMixHandle);
    }

    /**
     * Per-source mix settings with no getters; this class only hands them to nativeAddAudioSource.
     */
    public static class StreamMixParam
    {
        public static final int NORMALSOURCE = 0; //普通音源
        public static final int DRIVERSOURCE=50;
        public static final int MICDRIVERSOURCE = 100;
        public static final int SPEAKERDRIVERSOURCE = 101;
        public StreamMixParam(int param,float g,int d){      //param为模式，g为音量，d为延迟时间（毫秒）
            mMode = param;
            mVolume = g;
            mDelayTimeMs = d;
        }

        private static final int STATUSBUFFERLEN = 100;
        private int mMode;
        private float mVolume;
        private int mDelayTimeMs;
    }

    public int addAudioSource(int strategy, TutorAudioStream.NativeAudioSourceStream stream,StreamMixParam param)
    {
        if(0 == mMixHandle)
        {
            return -1;
        }

        NativeBase.NativeStreamImpl impl = (NativeBase.NativeStreamImpl)stream;

        // AUDIO|READ = 4|1 = 5, the same readable audio view the pipeline uses for its inputs.
        int attr = AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value();

        // A zero view returns -1; otherwise the view is translated a second time for the native
        // call.
        if (0 == impl.getNativeStream(attr))
        {
            return -1;
        }

        return nativeAddAudioSource(mMixHandle,strategy,impl.getNativeStream(attr),param);
    }

    /**
     * Copies the status bytes at construction, so the caller's array can be reused afterwards; a
     * null array throws NullPointerException.
     */
    public static class CustomMixerParam{
        private byte[] mStatus;
        public CustomMixerParam(byte[] status)
        {
            mStatus = new byte[status.length];
            System.arraycopy(status,0,mStatus,0,status.length);
        }
    }

    public int setMixerParam(CustomMixerParam param)
    {
        if(0 == mMixHandle)
        {
            return -1;
        }

        return nativeSetMixerParam(mMixHandle,param);
    }
}
