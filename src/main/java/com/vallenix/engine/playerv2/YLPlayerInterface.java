/*
 * Contract for a segment player: set data sources and options, call prepare(), then control
 * playback while the listener interfaces report progress. YLPlayer implements it and passes itself
 * as the player argument.
 */
package com.vallenix.engine.playerv2;

/**
 * 播放器接口 (player v2). Callbacks arrive on the main thread.
 */
public interface YLPlayerInterface {

    interface OnPreparedListener {
        void OnPrepared(YLPlayerInterface player);
    }

    interface OnCompletedListener {
        void OnCompleted(YLPlayerInterface player);
    }

    interface OnErrorListener {
        void OnError(YLPlayerInterface player, int what, int extra);
    }

    interface OnInfoListener {
        void OnInfo(YLPlayerInterface player, int what, int extra, String info);
    }

    interface OnFirstVideoFrameRenderedListener {
        void OnFirstVideoFrameRendered(YLPlayerInterface player);
    }

    interface OnBufferingListener {
        void OnBufferingStart(YLPlayerInterface player);

        void OnBufferingEnd(YLPlayerInterface player);

        /**
         * In YLPlayer, percent comes straight from MediaPlayer's buffering update.
         */
        void OnBufferingUpdated(YLPlayerInterface player, int percent);
    }

    interface OnSegmentChangedListener {
        /**
         * YLPlayer raises this once per prepare(), with the first segment's duration and the
         * segment count.
         */
        void OnTotalDurationChanged(YLPlayerInterface player, long totalTime, int segmentCount);

        void OnCurrentSegmentChanged(YLPlayerInterface player, int segmentIndex);

        /**
         * In YLPlayer the argument is the one-based number of the segment just finished.
         */
        void OnSegmentCompleted(YLPlayerInterface player, int segmentCount);
    }

    void setDataSource(YLPlayerDataSource dataSource, boolean append);

    void setOptions(YLPlayerOptions options);

    /**
     * In YLPlayer, true means preparation has started and OnPrepared follows.
     */
    boolean prepare();

    boolean play();

    void pause();

    void seekTo(long positionMs);

    void setPlayRate(float rate);

    long getCurrentPosition();

    long getDuration();

    void destroy();
}
