/*
 * Wraps a native audio buffer that can be both read and written, keeping only an opaque handle on
 * the Java side and forwarding each read, write, seek, size, status and format call through
 * StreamOperation. The handle is made by createNativePtr from the format, capacity and auto-expand
 * flag captured in the constructor, and is released by destroyNativePtr. Until the handle exists,
 * most calls return -1, status reports EOF, and the format query returns a zero-rate PCM 16-bit
 * placeholder. Each forwarding call first resolves the handle to its underlying stream pointer,
 * then casts that pointer to the readable, writeable or audio-source view the call needs.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioCacheBufferStream
        extends NativeBase.NativeStreamImpl
        implements  TutorAudioStream.AudioSourceAndWriteStream,
                    TutorAudioStream.NativeAudioSourceAndWriteStream{

    /**
     * Opaque native handle; 0 means not yet created or already destroyed, and every forwarding
     * method except getNativeStream checks it before use.
     */
    private long mNativePtr = 0;
    private AudioCommonParam mAudioParam;
    /**
     * Capacity and auto-expand flag are only read by createNativePtr, so changing them later takes
     * effect only when the native stream is created again.
     */
    int mCapacity;
    boolean mAutoExpandCapacity;

    /**
     * 构建Stream
     * @param param audio stream common parameter
     * @param capacity stream capacity
     * @param auto  whether expand auto when buffer is't enough, if set false,then block util reader read some
     */
    public AudioCacheBufferStream(AudioCommonParam param, int capacity,boolean auto)
    {
        mAudioParam = param;
        mCapacity = capacity;
        mAutoExpandCapacity = auto;
    }

    /**
     * Goes through the readable view with the caller's interrupt hook; the return value and the
     * effect of returnIfNotEnough come from StreamOperation, apart from the -1 returned when there
     * is no native stream.
     */
    public int blockingRead(byte[] data, StreamOperation.InterruptBlock intertupt, boolean returnIfNotEnough) {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.blockingReadFromReadableStream(StreamOperation.audioSourceAndWriteStreamToReadableStream(real),data,intertupt,returnIfNotEnough);
    }

    /**
     * Mirrors blockingRead on the writeable view of the same native buffer, so data written here
     * is what blockingRead and streamRead later see.
     */
    public int blockingWrite(byte[] d, StreamOperation.InterruptBlock in, boolean returnIfnotEnough) {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.blockingWriteFromWriteableStream(StreamOperation.audioSourceAndWriteStreamToWriteableStream(real),d,in,returnIfnotEnough);
    }

    @Override
    public void createNativePtr() {
        // An existing native stream is destroyed before a new one is created, so calling this
        // twice leaves one live handle rather than two.
        if(0 != mNativePtr)
        {
            StreamCreater.destroyAudioSourceAndWriteStream(mNativePtr);
        }
        mNativePtr = StreamCreater.createAudioSourceAndWriteStream(mAudioParam,mCapacity,mAutoExpandCapacity);
    }

    @Override
    public void destroyNativePtr() {
        if(0 != mNativePtr)
        {
            StreamCreater.destroyAudioSourceAndWriteStream(mNativePtr);
            // Zeroing the handle makes a second destroy a no-op and sends later calls down the
            // -1/EOF paths instead of using a freed pointer.
            mNativePtr = 0;
        }
    }

    @Override
    public TutorAudioStream.AudioSourceStream getAudioSoureStream() {
        // One object plays the source, readable and writeable roles, so all three getters return
        // it.
        return this;
    }

    @Override
    public TutorAudioStream.ReadableStream getReadableStream() {
        return this;
    }

    @Override
    public TutorAudioStream.WriteableStream getWriteableStream() {
        return this;
    }

    @Override
    public int streamCurrentSize() {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.currentSizeFromReadableStream(StreamOperation.audioSourceAndWriteStreamToReadableStream(real));
    }

    @Override
    public AudioCommonParam.StreamStatus getStreamStatus() {
        if(0 == mNativePtr)
        {
            // With no native stream, EOF is reported, so a reader polling status ends instead of
            // waiting for data.
            return AudioCommonParam.StreamStatus.EOF;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.getStreamStatusFromReadableStream(StreamOperation.audioSourceAndWriteStreamToReadableStream(real));
    }

    @Override
    public int streamRead(byte[] d) {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real =  StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.readFromReadableStream(StreamOperation.audioSourceAndWriteStreamToReadableStream(real),d);
    }

    @Override
    public int streamSeek(int offset) {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real =  StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.seekFromReadableStream(StreamOperation.audioSourceAndWriteStreamToReadableStream(real),offset);
    }

    @Override
    public int sizeCanBeWritten() {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.sizeCanBeWrittenFromWriteableStream(StreamOperation.audioSourceAndWriteStreamToWriteableStream(real));
    }

    @Override
    public int streamWrite(byte [] d)
    {
        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.writeFromWriteableStream(StreamOperation.audioSourceAndWriteStreamToWriteableStream(real),d);
    }

    @Override
    public void writeCompletion() {
        // Without a handle this returns silently; there is no error code, unlike the other calls.
        if(0 == mNativePtr)
        {
            return;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        StreamOperation.writeCompletionFromWriteableStream(StreamOperation.audioSourceAndWriteStreamToWriteableStream(real));
    }

    @Override
    public long getNativeStream(int targetStreamAttributeValue) {

        // No zero-handle check here. The stream declares itself AUDIO|READ|WRITE (4|1|2 = 7) as
        // the source attributes for the translation to the requested target, for example WRITE (2)
        // for a mixer output.
        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.translateStream(AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value() | AudioCommonParam.StreamAttributes.WRITE.value(),targetStreamAttributeValue,real);
    }

    @Override
    public AudioCommonParam streamAudioCommonParam() {

        if(0 == mNativePtr)
        {
            // The placeholder has 0 Hz and 0 channels, so callers must not run duration
            // conversions on it.
            return new AudioCommonParam(0,0,AudioCommonParam.AudioCodecFormat.PCMINT16, AudioCommonParam.AudioMuxFormat.NONE);
        }

        long real = StreamOperation.getRealPtrFromAudioSourceAndWriteStream(mNativePtr);

        return StreamOperation.streamAudioCommonParamFromAudioSource(StreamOperation.audioSourceAndWriteStreamToAudioSouceStream(real));
    }
}
