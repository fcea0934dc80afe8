/*
 * Bridges Java callers to native audio stream functions that work on long handles. Most public
 * static methods pass a handle straight to a private native method. blockingRead and blockingWrite
 * first take the handle out of a NativeBase.NativeStreamImpl for the READ or WRITE attribute.
 * translateStream turns a handle with one attribute combination into a handle with another. It
 * uses a two-level table keyed by the exact source attributes, then the target attributes.
 * Attribute values are combined with bitwise OR, and 0 is returned whenever no conversion applies.
 */
package com.vallenix.engine.sdk.impl.audiotool;

import java.util.HashMap;

/**
 * Audio流读写及转换接口
 */
public class StreamOperation {
    /**
     * Passed unchanged through the blocking read and write methods to native code; the native
     * Javadoc says null is accepted when no interruption is needed.
     */
    public interface InterruptBlock {
        boolean interruptFunction();
    }

    /**
     * One conversion from a source stream handle to a target handle; instances of this interface
     * are the leaf values of mTranslatePtrMap.
     */
    public interface TranslateStreamPtr {
        long translateStreamPtr(long p);
    }

    /**
     * The stream must be a NativeBase.NativeStreamImpl, or the cast throws ClassCastException. Its
     * READ-attribute handle goes to the same native call that blockingReadFromReadableStream uses,
     * and loop becomes the native allIn flag.
     */
    public static int blockingRead(TutorAudioStream.NativeReadableStream stream,byte[] data,InterruptBlock block, boolean loop) {
        return nativeBlockingReadFromReadableStream(
                ((NativeBase.NativeStreamImpl)stream).getNativeStream(AudioCommonParam.StreamAttributes.READ.value()),data,block,loop);
    }

    /**
     * Same pattern as blockingRead but for the WRITE attribute, routed through
     * blockingWriteFromWriteableStream; ignoreReadSpeed reaches native code as allIn.
     */
    public static int blockingWrite(TutorAudioStream.NativeWriteableStream stream,byte[] data,InterruptBlock block,boolean ignoreReadSpeed) {
        return StreamOperation.blockingWriteFromWriteableStream(
                ((NativeBase.NativeStreamImpl)stream).getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value()),data,block,ignoreReadSpeed);
    }

    /**
     * Returns 0 unless ptr is non-zero and every bit of distAttr is also set in sourceAttr. The
     * AND keeps only the shared bits, so any target bit the source lacks makes the result differ
     * from distAttr.
     */
    public static long translateStream(int sourceAttr,int distAttr,long ptr) {
        if( (sourceAttr & distAttr) != distAttr || 0 == ptr) {
            return 0;
        }

        // 映射关系的设计：
        // 1. 当sourceAttr == distAttr 时，源stream与目标流的属性相同，直接返回，无需进行转换。
        // 2. 当 sourceAttr ！= distAttr 时
        //   2.1 从AudioSourceAndWriteStream转换到AudioSourceStream。
        //   2.2 从AudioSourceAndWriteStream转换到ReadableStream。
        //   2.3 ReadableStream和WriteableStream没有打通，所以不支持从WriteableStream到AudioSourceStream的转换。

        // 1.
        if(sourceAttr == distAttr) {
            // An identical attribute set means the handle already fits, so the original pointer
            // comes back without any native call.
            return ptr;
        }

        // 2.
        HashMap<Integer ,TranslateStreamPtr> t = mTranslatePtrMap.get(sourceAttr);
        // A missing row or a missing column both give 0. For example, source AUDIO|READ with
        // target AUDIO passes the subset check above, but that row only holds a READ entry, so the
        // result is 0.
        return (null == t || null == t.get(distAttr)) ? 0 : t.get(distAttr).translateStreamPtr(ptr);
    }

    // 实现步骤:
    // 1. sourceattr:AudioSource | WriteAble
    //    distattr : AudioSource 容易 nativeAudioSourceAndWriteStreamToAudioSourceStream
    //    distattr : WriteAble 容易 nativeAudioSourceAndWriteStreamToWriteableStream
    //    distattr : ReadAble  返回1中的分支
    // 2. sourceattr: Readable,
    //    distattr : AudioSource  不支持,需求的需求可以再继续依赖Write
    //    distattr : WriteAble    不支持,需求的需求效果等同于1中的分支。
    private static final HashMap<Integer ,HashMap<Integer ,TranslateStreamPtr >> mTranslatePtrMap = new HashMap<Integer,HashMap<Integer ,TranslateStreamPtr>>(){{
        // The table is built once during class initialization by the initializer of an anonymous
        // HashMap subclass. Nothing in this class changes it afterwards; translateStream only
        // reads it. The attribute values are read here, so AudioCommonParam.StreamAttributes is
        // initialised together with this class.
        final int audioAttr      = AudioCommonParam.StreamAttributes.AUDIO.value();
        final int readAttr       = AudioCommonParam.StreamAttributes.READ.value();
        final int writeAttr      = AudioCommonParam.StreamAttributes.WRITE.value();
        // Row keys must equal sourceAttr exactly. A source that is neither of these two
        // combinations has no row and translates to 0, unless it equals distAttr.
        final int rawReadStream  = audioAttr | readAttr | writeAttr;
        final int rawWriteStream = audioAttr | readAttr;
        // Row for AUDIO|READ|WRITE with three targets: WRITE alone, READ alone and READ|AUDIO. A
        // target of AUDIO alone or READ|WRITE is absent here and gives 0.
        put(rawReadStream, new HashMap<Integer, TranslateStreamPtr>(){{
            put(writeAttr, new TranslateStreamPtr(){
                @Override
                public long translateStreamPtr(long p) {
                    return StreamOperation.audioSourceAndWriteStreamToWriteableStream(p);
                }
            });
            put(readAttr, new TranslateStreamPtr(){
                @Override
                public long translateStreamPtr(long p) {
                    return StreamOperation.audioSourceAndWriteStreamToReadableStream(p);
                }
            });
            put(readAttr | audioAttr, new TranslateStreamPtr(){
                @Override
                public long translateStreamPtr(long p) {
                    return StreamOperation.audioSourceAndWriteStreamToAudioSouceStream(p);
                }
            });
        }});

        // Row for AUDIO|READ, whose only target is READ alone.
        put(rawWriteStream, new HashMap<Integer, TranslateStreamPtr>() {{
            put(readAttr, new TranslateStreamPtr() {
                @Override
                public long translateStreamPtr(long p) {
                    return StreamOperation.audioSourceStreamToReadableStream(p);
                }
            });
        }});
    }};

    public static int sizeCanBeWrittenFromWriteableStream(long ptr) {
            return nativeSizeCanBeWrittenFromWriteableStream(ptr);
    }

    public static AudioCommonParam streamAudioCommonParamFromAudioSource(long ptr) {
        return nativeStreamAudioCommonParamFromAudioSource(ptr);
    }

    public static long getRealPtrFromAudioSourceStream(long ptr) {
        return nativeGetRealPtrFromAudioSourceStream(ptr);
    }

    public static long getRealPtrFromAudioSourceAndWriteStream(long ptr) {
        return nativeGetRealPtrFromAudioSourceAndWriteStream(ptr);
    }

    public static long audioSourceStreamToReadableStream(long ptr) {
        return nativeAudioSourceStreamToReadableStream(ptr);
    }

    public static long audioSourceAndWriteStreamToAudioSouceStream(long ptr) {
        return nativeAudioSourceAndWriteStreamToAudioSourceStream(ptr);
    }

    public static long audioSourceAndWriteStreamToWriteableStream(long ptr) {
        return nativeAudioSourceAndWriteStreamToWriteableStream(ptr);
    }

    public static long audioSourceAndWriteStreamToReadableStream(long ptr) {
        return nativeAudioSourceAndWriteStreamToReadableStream(ptr);
    }

    public static int writeFromWriteableStream(long ptr,byte[] data) {
        return nativeWriteFromWriteableStream(ptr,data);
    }

    public static  int blockingWriteFromWriteableStream(long ptr,byte[] data,InterruptBlock block,boolean ignoreReadSpeed) {
        return nativeBlockingWriteFromWriteableStream(ptr, data, block, ignoreReadSpeed);
    }

    public static void writeCompletionFromWriteableStream(long ptr) {
        nativeWriteCompletionFromWriteableStream(ptr);
    }

    public static int readFromReadableStream(long ptr,byte[] data) {
        return nativeReadFromReadableStream(ptr,data);
    }

    public static int blockingReadFromReadableStream(long ptr,byte[] data, InterruptBlock block, boolean loop) {
        return nativeBlockingReadFromReadableStream(ptr, data, block, loop);
    }

    public static int currentSizeFromReadableStream(long ptr) {
        return nativeCurrentSizeFromReadableStream(ptr);
    }

    /**
     * Treats the native integer as an ordinal of StreamStatus. A value at or beyond the number of
     * constants falls back to the first one; for example, if StreamStatus had four constants, a
     * status of 7 would return values()[0].
     */
    public static AudioCommonParam.StreamStatus getStreamStatusFromReadableStream(long ptr) {
        int status = nativeGetStreamStatusFromReadableStream(ptr);
        if(status < AudioCommonParam.StreamStatus.values().length) {
            return AudioCommonParam.StreamStatus.values()[status];
        }
        return AudioCommonParam.StreamStatus.values()[0];
    }

    public static int seekFromReadableStream(long ptr,int offset) {
        return nativeSeekFromReadableStream(ptr,offset);
    }

    /**
     * These are implemented by a native library that must already be loaded when any of them is
     * first called, or the JVM throws UnsatisfiedLinkError. This class loads no library itself.
     */
    private static native AudioCommonParam nativeStreamAudioCommonParamFromAudioSource(long ptr);
    private static native int nativeSizeCanBeWrittenFromWriteableStream(long ptr);

    private static native long nativeGetRealPtrFromAudioSourceStream(long ptr);
    private static native long nativeGetRealPtrFromAudioSourceAndWriteStream(long ptr);
    private static native long nativeAudioSourceAndWriteStreamToAudioSourceStream(long ptr);
    private static native long nativeAudioSourceAndWriteStreamToReadableStream(long ptr);
    private static native long nativeAudioSourceAndWriteStreamToWriteableStream(long ptr);
    private static native long nativeAudioSourceStreamToReadableStream(long ptr);

    private static native int nativeWriteFromWriteableStream(long ptr,byte[] data);
    /**
     *
     * @param ptr       sptr
     * @param data      将要写的数据
     * @param block     中断调用，用于被中断线程的唤醒中断行为。 不使用时可以传null
     * @param allIn     死循环写入或有多少写多少。用于回path数据
     * @return [0, data.size)
     */
    private static native int nativeBlockingWriteFromWriteableStream(long ptr,byte[] data,InterruptBlock block,boolean allIn);
    private static native void nativeWriteCompletionFromWriteableStream(long ptr);

    private static native int nativeReadFromReadableStream(long ptr,byte[] data);

    /**
     *
     * @param ptr   sptr
     * @param data  读出的数据放置的位置。
     * @param block 中断调用，用于被中断线程的唤醒中断行为。 不使用时可以传null
     * @param allIn 等待所有数据输出后再返回（或中断返回）。（死循环阻塞读模式）。
     */
    private static native int nativeBlockingReadFromReadableStream(long ptr,byte[] data,InterruptBlock block,boolean allIn);
    private static native int nativeCurrentSizeFromReadableStream(long ptr);
    /**
     * Returns the raw status integer, which getStreamStatusFromReadableStream converts into a
     * StreamStatus constant.
     */
    private static native int nativeGetStreamStatusFromReadableStream(long ptr);

    /**
     *
     * @param offset 相较于当前位置的偏移，-则向first靠近。+则向last靠近
     *               offset = 0，当前无变化。
     *               offset = first，切换到第一段准备就绪的数据上，
     *               offset = last，切换到最后一段准备就绪的数据上，
     *               offset = next，将当前的内存进行释放，并将seek的位置切换到下一条待读取数据。
     *                                （即直接处理完当前的内存）
     * @return 切换成功返回offset，非就绪状态下的数据，一律视为无效数据。无内容返回时返回0，有内容时返回当前读取位置的周围有效数目的绝对值。
     */
    private static native int nativeSeekFromReadableStream(long ptr,int offset);
}
