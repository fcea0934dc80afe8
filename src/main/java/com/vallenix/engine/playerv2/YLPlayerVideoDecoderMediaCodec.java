/*
 * Wraps an Android MediaCodec video decoder for H.264 or H.265 that decodes into a SurfaceTexture
 * instead of into byte buffers. Callers construct it with the stream's parameter sets and call
 * start. They then alternate sendPacket and receiveFrame, use sendEOF to drain, flush to reset and
 * release at the end. Per-packet metadata is kept in a map keyed by the microsecond presentation
 * time, so receiveFrame can match each output buffer to its pts, duration, drop flag, aspect ratio
 * and rotation. A source flag read in the constructor picks the output path: the older path blocks
 * until the GL engine's callback publishes the rendered frame, and the V5 path hands out the
 * codec's buffer index. Results are int codes: 0 ok, -1 error, -2 try again, -3 end of stream.
 */
package com.vallenix.engine.playerv2;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.GLRenderEngine;
import com.vallenix.engine.render.SurfaceTextureInput;
import com.velvovan.engine.utils.YLSourceFlag;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.SurfaceTextureHelperInterface;

public class YLPlayerVideoDecoderMediaCodec {
    private static final String TAG = "YLPlayerVideoDecoderMediaCodec";

    /**
     * Holds the object delivered by the frame-available callback. dispose closes an Image or
     * returns a render Frame to the GLRenderEngine cache, and leaves any other type untouched.
     */
    public class DisposableFrame implements Disposable {
        // ImageReader -> Image, GLRenderEngine -> Frame, SurfaceTextureHelper -> Nothing
        Object frame;

        public DisposableFrame(Object frame) {
            this.frame = frame;
        }

        @Override
        public void dispose() {
            if (frame instanceof Image) {
                ((Image) frame).close();
            }
            else if (frame instanceof com.vallenix.engine.render.base.Frame) {
                GLRenderEngine.getInstance().cacheFrame((com.vallenix.engine.render.base.Frame) frame, true);
            }
        }

        public Object getFrame() {
            return frame;
        }
    }

    /**
     * Holds an output buffer index that the codec still owns. Whichever of dispose or update runs
     * first releases it with render=true, which sends it to the surface, and then sets the index
     * to -1 so that any later call does nothing.
     */
    public class MediaCodecIndexFrame implements Disposable {
        private int bufferIndex;

        public MediaCodecIndexFrame(int bufferIndex) {
            this.bufferIndex = bufferIndex;
        }

        @Override
        public void dispose() {
            if (bufferIndex != -1) {
                mediaCodec.releaseOutputBuffer(bufferIndex, true);
                bufferIndex = -1;
            }
        }

        /**
         * Returns the SurfaceTextureInput native handle after rendering, or 0 when the buffer was
         * already released.
         */
        public long update() {
            if (bufferIndex != -1) {
                mediaCodec.releaseOutputBuffer(bufferIndex, true);
                bufferIndex = -1;
                return surfaceTextureInput.getNativeHandle();
            }
            return 0;
        }
    }

    /**
     * Filled in by receiveFrame; the private constructor lets only the enclosing class create
     * instances, and the receiver of frame owns it and must dispose it.
     */
    public static class DecodedFrame {
        public long ptsMs;
        public long durationMs;
        // DisposableFrame or MediaCodecIndexFrame
        public Disposable frame;

        private DecodedFrame() {
        }
    }

    /**
     * Metadata recorded by sendPacket for one packet and looked up again by receiveFrame when the
     * matching output buffer appears.
     */
    public static class DecoderParams {
        public long ptsMs;
        public long durationMs;
        public boolean drop;
        public int sarNum;
        public int sarDen;
        public int rotation;

        private DecoderParams() {
        }
    }

    private static final int YL_NO_ERROR     = 0;
    private static final int YL_ERROR        = -1;
    private static final int YL_AGAIN        = -2;
    private static final int YL_EOF          = -3;
    /**
     * TIME_OUT_MS bounds input-buffer waits (10 ms, passed as 10000 us). The after-EOF values
     * bound output waits: once EOF is sent, the 21st try-again (more than 20, each up to 100 ms,
     * about 2.1 s in all) is turned into EOF.
     */
    private static final long TIME_OUT_MS    = 10;
    private static final long TIME_OUT_MS_AFTER_SEND_EOF = 100;
    private static final int MAX_EAGAIN_NUM_AFTER_SEND_EOF = 20;

    private static final int YL_CODEC_TYPE_H264 = 0;
    private static final int YL_CODEC_TYPE_H265 = 1;

    private MediaCodec mediaCodec;
    private ByteBuffer[] inputByteBuffers;
    private SurfaceTexture surfaceTexture;

    private static final String H264_MIME_TYPE = "video/avc";
    private static final String H265_MIME_TYPE = "video/hevc";
    /**
     * Reused for every dequeueOutputBuffer call; it carries the flags and presentation time of the
     * latest output buffer.
     */
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * Written by the frame-available callback thread and consumed by receiveFrame, so every access
     * goes through frameLock.
     */
    private DisposableFrame outputFrame;
    private Object frameLock = new Object();
    private ImageReader imageReader;

    /**
     * send_eof_ blocks further input, and receive_eof_ makes receiveFrame return EOF immediately;
     * flush clears both.
     */
    private boolean send_eof_ = false;
    private boolean receive_eof_ = false;
    boolean packet_send_ = false;
    boolean first_frame_decoded_ = false;
    private int eagainNumAfterSendEof = 0;
    private boolean enableEagainNumAfterSendEof = true;

    private SurfaceTextureInput surfaceTextureInput;

    /**
     * Keyed by pts in microseconds, so a second packet with the same pts overwrites the first
     * entry, and the output buffer that finds no entry is released without rendering.
     */
    private Map<Long, DecoderParams> ptsDecoderParamsMap = new HashMap<>();

    private int codecType;
    private int width;
    private int height;
    private ByteBuffer vps;
    private ByteBuffer sps;
    private ByteBuffer pps;
    private boolean enableRenderEngineV5;

    /**
     * When the V5 flag is off, the render-engine lock taken here is held until release unlocks it,
     * so each constructed decoder must be released. ByteBuffer.wrap shares the caller's arrays
     * rather than copying them.
     */
    public YLPlayerVideoDecoderMediaCodec(int codecType, int width, int height, byte[] sps, byte[] pps) {
        this.codecType = codecType;
        this.width = width;
        this.height = height;
        this.sps = ByteBuffer.wrap(sps);
        this.pps = ByteBuffer.wrap(pps);
        enableRenderEngineV5 = YLSourceFlag.isEnable("enableV5RenderEngine20251104");
        if (!enableRenderEngineV5) {
            GLRenderEngine.getInstance().lock();
        }
        enableEagainNumAfterSendEof = true;
        if (EngineParametersGetter.isEnable("disableEagainAfterSendEof20250604")) {
            enableEagainNumAfterSendEof = false;
        }
    }

    /**
     * Only H.265 is accepted here; vps, sps and pps are concatenated into one codec config buffer
     * in start.
     */
    public YLPlayerVideoDecoderMediaCodec(int codecType, int width, int height, byte[] vps, byte[] sps, byte[] pps) {
        if (codecType != YL_CODEC_TYPE_H265) {
            throw new IllegalArgumentException("Invalid codec type for H.265 constructor");
        }
        this.codecType = codecType;
        this.width = width;
        this.height = height;
        this.vps = ByteBuffer.wrap(vps);
        this.sps = ByteBuffer.wrap(sps);
        this.pps = ByteBuffer.wrap(pps);
        enableRenderEngineV5 = YLSourceFlag.isEnable("enableV5RenderEngine20251104");
        if (!enableRenderEngineV5) {
            GLRenderEngine.getInstance().lock();
        }
        enableEagainNumAfterSendEof = true;
        if (EngineParametersGetter.isEnable("disableEagainAfterSendEof20250604")) {
            enableEagainNumAfterSendEof = false;
        }
    }

    /**
     * Returns the name of the first non-encoder codec in MediaCodecList order that lists the MIME
     * type, compared case-insensitively, or null if none does.
     */
    private String findDecoder(String mimeType) {
        String decoderName = null;
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo == null || codecInfo.isEncoder())
                continue;

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    decoderName = codecInfo.getName();
                    if (decoderName != null) {
                        return decoderName;
                    }
                }
            }
        }
        return decoderName;
    }

    /**
     * Returns true once some regular decoder lists video/hevc, reports upper size bounds of at
     * least 1920x1080, and has a profile level with profile >= 1 and level > 1.
     */
    public static boolean isSupportHevcCodec() {
        boolean support = false;

        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder())
                continue;

            List<String> mimeTypes = Arrays.asList(codecInfo.getSupportedTypes());
            if (!mimeTypes.contains(H265_MIME_TYPE)) {
                continue;
            }

            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(H265_MIME_TYPE);
            if (capabilities == null) {
                continue;
            }

            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
            int maxWidth = videoCapabilities.getSupportedWidths().getUpper();
            int maxHeight = videoCapabilities.getSupportedHeights().getUpper();
            // For example, a decoder whose upper bounds are 1280x720 is skipped here.
            if (maxWidth < 1920 || maxHeight < 1080) {
                Logger.w(TAG, "H.265 codec does not support 1080p resolution, max width: " + maxWidth + ", max height: " + maxHeight);
                continue;
            }

            for (MediaCodecInfo.CodecProfileLevel level : capabilities.profileLevels) {
                int profile = level.profile;
                if (profile >= 1 && level.level > 1) {
                    support = true;
                    break;
                }
                level.profile &= 0x08; // Clear other profile bits
                Logger.d(TAG, "Profile: " + level.profile + " Level: " + level.level);
            }

            if (support) {
                break;
            }
        }
        return support;
    }

    /**
     * Does nothing until a packet or EOF has been sent. It then drops the pending frame and all
     * stored metadata, because flushed input never produces output. If the codec flush throws, the
     * flags and map stay as they were.
     */
    public void flush() {
        if (!packet_send_ && !send_eof_) {
            return;
        }

        // first_frame_decoded_ limits these info logs to the start of decoding.
        if (!first_frame_decoded_) Logger.i(TAG, "flush decoder");

        try {
            if (mediaCodec != null) {
                mediaCodec.flush();
            }
            synchronized (frameLock) {
                if (outputFrame != null) {
                    outputFrame.dispose();
                    outputFrame = null;
                }
            }
            send_eof_ = false;
            eagainNumAfterSendEof = 0;
            receive_eof_ = false;
            ptsDecoderParamsMap.clear();
        } catch (Exception e) {
            Logger.e(TAG, "flush error: " + e.getMessage());
        }
    }

    /**
     * Returns at most one frame per call. Try-again covers no output yet, dropped frames and
     * buffers without metadata, so callers loop until they get 0, -3 or -1.
     */
    public int receiveFrame(DecodedFrame f) {
        try {
            if (receive_eof_) {
                if (!first_frame_decoded_) Logger.i(TAG, "receiveFrame eof1");
                return YL_EOF;
            }

            int outIndex;
            do {
                long timeoutUs;
                // Before EOF the call only polls (timeout 0). After EOF it waits up to 100 ms per
                // call, or blocks indefinitely when the try-again counter is disabled, because no
                // more input will arrive to wake it.
                if (enableEagainNumAfterSendEof) {
                    timeoutUs = TIME_OUT_MS_AFTER_SEND_EOF * 1000;
                }
                else {
                    // block until output is available
                    timeoutUs = -1;
                }

                if (!send_eof_) {
                    timeoutUs = 0;
                }
                outIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);

                if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!first_frame_decoded_) {
                        Logger.i(TAG, "receiveFrame dequeue fail");
                    }
                    // The counter grows only after EOF was sent; flush resets it to 0.
                    if (enableEagainNumAfterSendEof) {
                        if (send_eof_) {
                            ++eagainNumAfterSendEof;
                        }

                        if (eagainNumAfterSendEof > MAX_EAGAIN_NUM_AFTER_SEND_EOF) {
                            if (!first_frame_decoded_) Logger.i(TAG, "receiveFrame eof3");
                            Logger.e(TAG, "change eagain to eof");
                            receive_eof_ = true;
                            return YL_EOF;
                        }
                    }
                    return YL_AGAIN;
                }
            } while (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);

            if (outIndex >= 0) {
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!first_frame_decoded_) Logger.i(TAG, "receiveFrame eof2");
                    receive_eof_ = true;
                    return YL_EOF;
                }

                // remove rather than get keeps the map from growing, because each entry is used by
                // exactly one output buffer.
                DecoderParams params = ptsDecoderParamsMap.remove(bufferInfo.presentationTimeUs);
                if (params == null) {
                    Logger.e(TAG, "params null, invalid pts: " + bufferInfo.presentationTimeUs);
                    // The buffer is released with render=false so the codec can reuse it.
                    mediaCodec.releaseOutputBuffer(outIndex, false);
                    return YL_AGAIN;
                }
                // A packet marked drop is still decoded, but its picture is discarded here.
                if (params.drop) {
                    mediaCodec.releaseOutputBuffer(outIndex, false);
                    if (!first_frame_decoded_) Logger.i(TAG, "receiveFrame drop");
                    return YL_AGAIN;
                }

                // Renders to the SurfaceTexture, then waits with no timeout for the
                // frame-available callback to publish outputFrame. An interrupt during the wait
                // ends it with YL_ERROR and keeps the thread's interrupt status.
                if (!enableRenderEngineV5) {
                    mediaCodec.releaseOutputBuffer(outIndex, true);
                    // Clearing outputFrame after handing it off ensures the next callback's frame
                    // is paired with the next rendered buffer, not this one.
                    synchronized (frameLock) {
                        f.ptsMs = params.ptsMs;
                        f.durationMs = params.durationMs;
                        while (outputFrame == null) {
                            try {
                                frameLock.wait();
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                Logger.e(TAG, "wait frame interrupted");
                                return YL_ERROR;
                            }
                        }
                        f.frame = outputFrame;
                        // SAR and rotation are attached only when the callback delivered a render
                        // Frame.
                        if (outputFrame.getFrame() instanceof com.vallenix.engine.render.base.Frame) {
                            com.vallenix.engine.render.base.Frame frame = (com.vallenix.engine.render.base.Frame) outputFrame.getFrame();
                            frame.setSarNum(params.sarNum);
                            frame.setSarDen(params.sarDen);
                            frame.setRotation(params.rotation);
                        }
                        outputFrame = null;
                    }
                }
                else {
                    f.ptsMs = params.ptsMs;
                    f.durationMs = params.durationMs;
                    // The buffer is not rendered yet; the caller must call update or dispose on
                    // it, otherwise the codec's output buffers stay held.
                    f.frame = new MediaCodecIndexFrame(outIndex);
                }
                if (!first_frame_decoded_) Logger.i(TAG, "receiveFrame ok");
                first_frame_decoded_ = true;
                return YL_NO_ERROR;
            }
            else {
                // Any other negative result from dequeueOutputBuffer is treated as an error.
                Logger.e(TAG, "dequeueOutputBuffer fail: " + outIndex);
                return YL_ERROR;
            }
        } catch (Exception e) {
            Logger.e(TAG, "receive frame error: " + e.getMessage());
            return YL_ERROR;
        }
    }

    /**
     * Stop and release are wrapped separately so that a failing stop still lets release run. The
     * codec is released before its output surface texture is destroyed. The unLock matches the
     * lock taken in the constructor.
     */
    public void release() {
        try {
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                } catch (Exception e) {
                    Logger.e(TAG, "mediaCodec stop error: " + e.getMessage());
                }
                try {
                    mediaCodec.release();
                } catch (Exception e) {
                    Logger.e(TAG, "mediaCodec release error: " + e.getMessage());
                }
            }
            if (!enableRenderEngineV5 && surfaceTexture != null) {
                GLRenderEngine.getInstance().destroySurfaceTexture(surfaceTexture);
            }
            synchronized (frameLock) {
                if (outputFrame != null) {
                    outputFrame.dispose();
                    outputFrame = null;
                }
            }
            ptsDecoderParamsMap.clear();
            if (!enableRenderEngineV5) {
                GLRenderEngine.getInstance().unLock();
            }
            if (surfaceTextureInput != null) {
                surfaceTextureInput.release();
            }
        } catch (Exception e) {
            Logger.e(TAG, "release error: " + e.getMessage());
        }
    }

    /**
     * Queues an empty buffer flagged END_OF_STREAM. It returns EOF if EOF was already sent, and
     * try-again if no input buffer frees up within 10 ms, so callers retry.
     */
    public int sendEOF() {
        try {
            if (send_eof_) {
                return YL_EOF;
            }

            int inputBufferIndex = mediaCodec.dequeueInputBuffer(TIME_OUT_MS * 1000);
            if (inputBufferIndex < 0) {
                return YL_AGAIN;
            }

            ByteBuffer inputBuffer = inputByteBuffers[inputBufferIndex];
            inputBuffer.clear();
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            send_eof_ = true;
        } catch (Exception e) {
            Logger.e(TAG, "send eof error: " + e.getMessage());
            return YL_ERROR;
        }
        return YL_NO_ERROR;
    }

    /**
     * Copies bytes 0 to length of buf into a codec input buffer and converts the pts, for example
     * 40 ms to 40000 us, which also becomes the metadata key. The metadata is stored only after
     * queueInputBuffer succeeds, and packet_send_ lets flush act.
     */
    public int sendPacket(ByteBuffer buf, int length, long ptsMs, long durationMs, boolean drop, int sarNum, int sarDen, int rotation) {
        try {
            if (send_eof_) {
                if (!first_frame_decoded_) Logger.i(TAG, "sendPacket eof");
                return YL_EOF;
            }
            // Resetting position and limit makes put copy exactly length bytes; a length beyond
            // buf's capacity throws and ends up as an error.
            buf.position(0);
            buf.limit(length);
            int inputBufferIndex = mediaCodec.dequeueInputBuffer(TIME_OUT_MS * 1000);
            if (inputBufferIndex < 0) {
                if (!first_frame_decoded_) Logger.i(TAG, "sendPacket dequeue fail");
                return YL_AGAIN;
            }

            ByteBuffer inputBuffer = inputByteBuffers[inputBufferIndex];
            if (inputBuffer.capacity() < length) {
                Logger.e(TAG, "buffer capacity too small");
                return YL_ERROR;
            }
            long ptsUs = ptsMs * 1000;
            inputBuffer.clear();
            inputBuffer.put(buf);

            mediaCodec.queueInputBuffer(inputBufferIndex, 0, length, ptsUs, 0);

            DecoderParams params = new DecoderParams();
            params.drop = drop;
            params.ptsMs = ptsMs;
            params.durationMs = durationMs;
            params.sarNum = sarNum;
            params.sarDen = sarDen;
            params.rotation = rotation;
            ptsDecoderParamsMap.put(ptsUs, params);
        } catch (Exception e) {
            Logger.e(TAG, "send packet error: " + e.getMessage());
            return YL_ERROR;
        }
        packet_send_ = true;
        if (!first_frame_decoded_) Logger.i(TAG, "sendPacket ok");
        return YL_NO_ERROR;
    }

    /**
     * Must run once, before any send or receive call. The put calls below consume the stored
     * parameter-set buffers, and every other method dereferences mediaCodec.
     */
    public boolean start() {
        if (codecType != YL_CODEC_TYPE_H264 && codecType != YL_CODEC_TYPE_H265) {
            Logger.e(TAG, "codec not support");
            return false;
        }

        if (enableRenderEngineV5) {
            // On the V5 path the listener is empty: frames are not pushed, and receiveFrame hands
            // out buffer indexes instead.
            surfaceTextureInput = new SurfaceTextureInput(width, height, new SurfaceTextureHelperInterface.OnTextureFrameAvailableListener() {
                @Override
                public void onTextureFrameAvailable(Object frame) {
                }
            });

            surfaceTexture = surfaceTextureInput.getSurfaceTexture();
        }
        else {
            surfaceTexture = GLRenderEngine.getInstance().createSurfaceTexture(width, height, new SurfaceTextureHelperInterface.OnTextureFrameAvailableListener() {
                @Override
                public void onTextureFrameAvailable(Object frame) {
                    // Pending GL commands are flushed before the frame is published to the waiting
                    // decode thread.
                    GLES20.glFlush();
                    synchronized (frameLock) {
                        outputFrame = new DisposableFrame(frame);
                        frameLock.notifyAll();
                    }
                }
            });
        }

        try {
            String mimeType = codecType == YL_CODEC_TYPE_H264 ? H264_MIME_TYPE : H265_MIME_TYPE;
            String decoderName = findDecoder(mimeType);

            if (decoderName == null || decoderName.isEmpty()) {
                Logger.e(TAG, "fail to find decoder");
                return false;
            }

            Logger.i(TAG, "find decoder: "+ decoderName);
            mediaCodec = MediaCodec.createByCodecName(decoderName);

            MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
            // For H.265 all three parameter sets go into csd-0 in vps, sps, pps order; for
            // example, 24 + 40 + 8 bytes gives a 72-byte buffer. H.264 uses csd-0 for sps and
            // csd-1 for pps.
            if (codecType == YL_CODEC_TYPE_H265) {
                ByteBuffer volBuffer = ByteBuffer.allocate(vps.remaining() + sps.remaining() + pps.remaining());
                volBuffer.put(vps);
                volBuffer.put(sps);
                volBuffer.put(pps);
                volBuffer.flip();
                format.setByteBuffer("csd-0", volBuffer);
            }
            else {
                format.setByteBuffer("csd-0", sps);
                format.setByteBuffer("csd-1", pps);
            }

            Surface outputSurface = new Surface(surfaceTexture);
            mediaCodec.configure(format, outputSurface, null, 0);
            mediaCodec.start();

            // Indexes returned by dequeueInputBuffer select entries of this array in sendPacket
            // and sendEOF.
            inputByteBuffers = mediaCodec.getInputBuffers();
        } catch (Exception e) {
            Logger.e(TAG, "fail to start decoder: " + e.getMessage());
            return false;
        }

        return true;
    }
}
