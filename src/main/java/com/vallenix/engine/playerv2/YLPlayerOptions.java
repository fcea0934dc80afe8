package com.vallenix.engine.playerv2;

/**
 * 播放器选项, handed to the player before prepare().
 */
public class YLPlayerOptions {
    /**
     * 音频走音频引擎输出
     */
    public boolean useAudioEngine = false;
    /**
     * 准备完成后自动开始播放
     */
    public boolean startOnPrepared = false;
    /**
     * AVC 使用硬件解码
     */
    public boolean hardwareDecodeAVC = false;
    /**
     * 使用已预加载的资源
     */
    public boolean usePrepared = true;
    /**
     * 循环播放
     */
    public boolean looping = false;
    /**
     * 一段播完后自动播下一段
     */
    public boolean segmentAutoPlay = true;
    /**
     * 每段结束时暂停
     */
    public boolean pauseAtEndOfSegment = false;
}
