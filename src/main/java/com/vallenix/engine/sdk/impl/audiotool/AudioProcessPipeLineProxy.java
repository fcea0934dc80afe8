/*
 * Drives a native audio-processing pipeline. It takes a reference stream and a near-end stream,
 * writes processed output to a third stream, and reports delay, recording quality and raw status
 * bytes. createNativePtr must run before start, status or event calls, which otherwise return -1
 * or null. Start turns each Java stream into a native view with the attributes it needs and may
 * wrap a Java callback in a native object. That wrapper lives until the next start or stop. Stop
 * frees the wrapper even when no pipeline handle exists.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioProcessPipeLineProxy implements NativeBase.NativePtr{

    /**
     *
     * 回调接口，在回调函数中调用
     */
    public interface PipeLineCallback{
        /**
         *
         * @param value：调整的值
         */
        void onUpdateSpeakerGain(float value);
    }

    /**
     * Native pipeline handle; 0 means none.
     */
    private long mHandle = 0;
    public static final int ZEBRASHOTMODE = 1;

    public static final int DELAY_STATUS_VALID = 1;
    public static final int DELAY_STATUS_INVALID = 0;

    public static final int QUALITYOK = 0;
    public static final int QUALITYWARNING = 1;
    public static final int QUALITYFATAL = 2;

    /**
     * java-pipeline事件
     */
    public static final int FLUSHEVENT = 0x1;        //主线程trigger一次

    /**
     * Snapshot returned by nativeGetStatus. The constructor copies the status bytes, so later
     * changes to the source array do not reach it, but getStatus hands out the internal array
     * itself; a null status array throws NullPointerException.
     */
    public static class PipeLineInfo
    {
        private int mDelayTimeMs;    //延迟时间
        private int mIsVlidDelay;    //延迟时间是否有效
        private int mRecQuality;        //当前录音质量
        byte[] mStatus;     //状态信息

        public PipeLineInfo(byte[] status,int delayTimeMs,int isValidDelay,int quality)
        {
            mDelayTimeMs = delayTimeMs;
            mIsVlidDelay = isValidDelay;
            mRecQuality = quality;
            mStatus = new byte[status.length];
            System.arraycopy(status,0,mStatus,0,status.length);
        }

        public int getDelayTimeMs() {
            return mDelayTimeMs;
        }

        public int getDelayStatus() {
            return mIsVlidDelay;
        }

        public byte[] getStatus() {
            return mStatus;
        }

        public int getRecQuality()
        {
            return mRecQuality;
        }
    }

    /**
     * Native wrapper around the Java callback; 0 when none is registered, and that 0 is what start
     * passes to native for no callback.
     */
    private long mCallback = 0;
    private static native long nativeCreateAudioProcessPipeLineProxy();
    private static native void nativeDestroyAudioProcessPipeLineProxy(long handle);

    private static native long nativeCreatePipeLineCallback(PipeLineCallback callback);
    private static native void nativeDestroyPipeLineCallback(long handle);

    private static native int nativeStartAudioProcessPipeLineProxy(long handle,long ref,long near,long audioStream,AudioCommonParam defParam,int flags,long callbackPtr);
    private static native int nativeStopAudioProcessPipeLineProxy(long handle);

    private static native PipeLineInfo nativeGetStatus(long handle);
    private static native int nativeSendEvent(long handle,int event);

    @Override
    public void createNativePtr() {
        if(0 != mHandle)
        {
            // An existing pipeline is destroyed before a new one is created, so repeated calls
            // leave a single handle.
            nativeDestroyAudioProcessPipeLineProxy(mHandle);
        }
        mHandle = nativeCreateAudioProcessPipeLineProxy();
    }

    @Override
    public void destroyNativePtr() {
        if(0 != mHandle)
        {
            nativeDestroyAudioProcessPipeLineProxy(mHandle);
            mHandle = 0;
        }
    }

    /**
     * 获取当前pipeline的状态
     * @return PipeLineInfo对象，未创建时为null
     */
    public PipeLineInfo getStatus()
    {
        if(0 == mHandle)
        {
            return null;
        }
        return nativeGetStatus(mHandle);
    }

    /**
     * 发送当前pipeline的事件
     * @param event：当前主线程需要发送的事件
     * @return 未创建时返回-1
     */
    public int sendEvent(int event)
    {
        if(0 == mHandle)
        {
            return -1;
        }

        return nativeSendEvent(mHandle,event);
    }

    /**
     * 开始进行处理
     *
     * @param ref              参考音频流
     * @param near             近端音频流
     * @param out              输出流
     * @param defParam         默认音频输出参数
     * @param flags            策略
     * @param callback         回调接口，可为null
     * @return 任一流无效或未创建时返回-1
     */
    public int startAudioProcessPipeLineProxy(TutorAudioStream.NativeAudioSourceStream ref, TutorAudioStream.NativeAudioSourceStream near, TutorAudioStream.NativeWriteableStream out, AudioCommonParam defParam, int flags, PipeLineCallback callback)
    {
        if(0 == mHandle)
        {
            return -1;
        }

        //'重置'内存
        if(0 != mCallback)
        {
            // A wrapper left by an earlier start is freed before a new one is made, so restarting
            // does not keep two alive.
            nativeDestroyPipeLineCallback(mCallback);
            mCallback = 0;
        }

        if(callback != null)
        {
            mCallback = nativeCreatePipeLineCallback(callback);
        }

        //start
        int attr = AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value();

        // The casts require each stream to be a NativeBase.NativeStreamImpl; any other
        // implementation throws ClassCastException.
        NativeBase.NativeStreamImpl r = (NativeBase.NativeStreamImpl)ref;
        NativeBase.NativeStreamImpl n = (NativeBase.NativeStreamImpl)near;

        // The output is asked for a WRITE (2) view, while both inputs use AUDIO|READ (5).
        long handleOut = ((NativeBase.NativeStreamImpl)out).getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value());

        // Any zero view aborts with -1 before the native start, but the callback wrapper made
        // above stays registered until the next start or stop.
        if( 0 == r.getNativeStream(attr) || 0 == n.getNativeStream(attr) || 0 == handleOut)
        {
            return  -1;
        }

        // getNativeStream is called again for ref and near here, so each input is translated twice
        // per start.
        return nativeStartAudioProcessPipeLineProxy(mHandle,r.getNativeStream(attr),n.getNativeStream(attr),handleOut,defParam,flags,mCallback);
    }

    /**
     * 停止pipeline
     * @return 未创建时返回-1
     */
    public int stopAudioProcessPipeLineProxy()
    {
        int ret = 0;
        if(0 != mHandle)
        {
            ret = nativeStopAudioProcessPipeLineProxy(mHandle);
        }
        else
        {
            // Returning -1 still falls through to the callback release below.
            ret = -1;
        }
        //'重置'内存
        if(0 != mCallback)
        {
            // The wrapper is freed whether or not a pipeline handle existed, so stop always leaves
            // mCallback at 0.
            nativeDestroyPipeLineCallback(mCallback);
            mCallback = 0;
        }

        return ret;
    }
}
