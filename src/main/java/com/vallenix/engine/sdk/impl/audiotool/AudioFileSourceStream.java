/*
 * Exposes a PCM file as a read-only audio source. It keeps a native handle created from the file
 * description and forwards size, read, seek, status and format queries through StreamOperation.
 * Unlike the cache buffer stream, createNativePtr keeps an existing handle instead of replacing
 * it, so the file stream is built once until destroyNativePtr runs. Without a handle, calls return
 * -1, EOF, or a zero-rate PCM 16-bit placeholder format.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioFileSourceStream
        extends NativeBase.NativeStreamImpl
        implements TutorAudioStream.AudioSourceStream,
                    TutorAudioStream.NativeAudioSourceStream{

    /**
     * Native file stream handle; 0 means none.
     */
    private long mNativePtr = 0;
    private AudioFileSource mFileParam;

    /**
     * 构建文件类型的Stream
     * @param sourceInfo 文件参数信息
     */
    public AudioFileSourceStream(AudioFileSource sourceInfo) {
        mFileParam = sourceInfo;
    }

    @Override
    public long getNativeStream(int targetStreamAttributeValue) {
        long real = StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr);
        // Declares itself AUDIO|READ (4|1 = 5), with no WRITE bit, as the source attributes for
        // the translation; there is no zero-handle check.
        return StreamOperation.translateStream(AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value(),targetStreamAttributeValue,real);
    }

    @Override
    public void createNativePtr() {
        if(0 != mNativePtr)
        {
            // Repeated calls keep the current native stream rather than opening the file again.
            return;
        }
        mNativePtr = StreamCreater.createPcmFileSourceStream(mFileParam);
    }

    @Override
    public void destroyNativePtr() {
        if(0 == mNativePtr)
        {
            return;
        }
        //todo:只关闭文件
        StreamCreater.destroyPcmFileSourceStream(mNativePtr);
        // Reset so a later create builds a new stream and other calls take the no-handle path.
        mNativePtr = 0;
    }

    @Override
    public TutorAudioStream.AudioSourceStream getAudioSoureStream() {
        return this;
    }

    @Override
    public TutorAudioStream.ReadableStream getReadableStream() {
        return this;
    }

    @Override
    public int streamCurrentSize() {

        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr);

        return StreamOperation.currentSizeFromReadableStream(StreamOperation.audioSourceStreamToReadableStream(real));
    }

    @Override
    public int streamRead(byte[] d) {

        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr);

        return StreamOperation.readFromReadableStream(StreamOperation.audioSourceStreamToReadableStream(real),d);
    }

    @Override
    public int streamSeek(int offset) {

        if(0 == mNativePtr)
        {
            return -1;
        }

        long real = StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr);

        return StreamOperation.seekFromReadableStream(StreamOperation.audioSourceStreamToReadableStream(real),offset);
    }

    @Override
    public AudioCommonParam.StreamStatus getStreamStatus() {

        // Without a native stream, status is EOF so readers stop.
        if(0 == mNativePtr)
        {
            return AudioCommonParam.StreamStatus.EOF;
        }
        long real = StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr);

        return StreamOperation.getStreamStatusFromReadableStream(StreamOperation.audioSourceStreamToReadableStream(real));
    }

    @Override
    public AudioCommonParam streamAudioCommonParam() {

        if(0 == mNativePtr)
        {
            return new AudioCommonParam(0,0,AudioCommonParam.AudioCodecFormat.PCMINT16, AudioCommonParam.AudioMuxFormat.NONE);
        }
        return StreamOperation.streamAudioCommonParamFromAudioSource(StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr));
    }


}
