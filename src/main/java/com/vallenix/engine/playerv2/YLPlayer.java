/*
 * Plays an ordered list of segments through android.media.MediaPlayer, with a new MediaPlayer for
 * each segment it opens. prepare() opens segment 0, and open() picks an asset, URI or file data
 * source, attaches the surface, wires the callbacks and starts prepareAsync. onPrepared,
 * onSegmentEnd, onError and onInfo ignore any MediaPlayer that is no longer current, then apply a
 * pending rate and seek, move to the next segment, loop back, or retry with a backup path prefix.
 * The prepared flag guards every call that touches mediaPlayer, and releaseMediaPlayer clears it.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import com.vallenix.engine.render.view.DisplaySurfaceInterface;
import com.vallenix.engine.render.view.VideoSizeInfoChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 播放器 (player v2).
 * The engine's native player is not part of this build: decoding and output are handed to
 * android.media.MediaPlayer, one segment (data source) at a time. Callbacks arrive on the thread
 * that created the player (it needs a Looper).
 */
public class YLPlayer implements YLPlayerInterface, DisplaySurfaceInterface {

    /** MediaPlayer's what for an error raised here: the source could not be opened. */
    public static final int ERROR_OPEN_SOURCE = -1;

    /**
     * Paths starting with this are read from the app's assets through a file descriptor, and the
     * text after it is the asset name.
     */
    private static final String ASSET_SCHEME = "asset:///";

    private final Context context;
    /**
     * Ordered segments, with segmentIndex pointing into the list.
     */
    private final List<YLPlayerDataSource> segments = new ArrayList<>();
    /**
     * Copy-on-write, so adding or removing a listener while the list is being notified does not
     * throw ConcurrentModificationException.
     */
    private final List<VideoSizeInfoChangedListener> sizeListeners = new CopyOnWriteArrayList<>();
    /**
     * Never null, because setOptions replaces null with defaults; looping is read in open() and
     * the other flags in onPrepared and onSegmentEnd.
     */
    private YLPlayerOptions options = new YLPlayerOptions();
    /**
     * The current player: replaced on every open() and null after release; callbacks compare their
     * player with it to drop stale events.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept across segments so that open() can attach it to each new MediaPlayer.
     */
    private Surface surface;
    /**
     * Supplies the rotation and scale type passed in video size notices.
     */
    private DisplayConfig displayConfig = new DisplayConfig();
    /**
     * Set back to 0 by prepare() and by looping.
     */
    private int segmentIndex;
    /** Index into the current segment's pathPrefixes that the path is opened with, or -1. */
    private int prefixIndex = -1;
    /**
     * True from the current player's OnPrepared until it is released; play, seek, rate and
     * position calls depend on it.
     */
    private boolean prepared;
    /** OnPrepared is reported once per prepare(), not again when a backup prefix is opened. */
    private boolean preparedReported;
    /**
     * Set by destroy(); from then on prepare() returns false.
     */
    private boolean destroyed;
    /**
     * Kept so that a reopened player gets the same rate in onPrepared.
     */
    private float playRate = 1.0f;
    /**
     * -1 means none; holds a seek asked for before preparation, or the source's start position,
     * and is used once in onPrepared.
     */
    private long pendingSeekMs = -1;

    private OnPreparedListener onPreparedListener;
    private OnCompletedListener onCompletedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingListener onBufferingListener;
    private OnFirstVideoFrameRenderedListener onFirstVideoFrameRenderedListener;
    private OnSegmentChangedListener onSegmentChangedListener;

    /**
     * The context is used to open assets and to resolve URI sources.
     */
    public YLPlayer(Context context) {
        this.context = context;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        onCompletedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingListener(OnBufferingListener listener) {
        onBufferingListener = listener;
    }

    public void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener listener) {
        onFirstVideoFrameRenderedListener = listener;
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        onSegmentChangedListener = listener;
    }

    public void setVideoSizeInfoChangedListener(VideoSizeInfoChangedListener listener) {
        // Duplicates are ignored; a listener added after preparation is sent the current size at
        // once, otherwise onPrepared notifies it.
        if (!sizeListeners.contains(listener)) {
            sizeListeners.add(listener);
        }
        if (prepared) {
            notifyVideoSize(listener);
        }
    }

    public void clearVideoSizeInfoChangedListener(VideoSizeInfoChangedListener listener) {
        sizeListeners.remove(listener);
    }

    /**
     * @param append false replaces all segments with this one, true adds it after the others
     */
    @Override
    public void setDataSource(YLPlayerDataSource dataSource, boolean append) {
        // Only the list changes; an open player keeps playing.
        if (!append) {
            segments.clear();
        }
        segments.add(dataSource);
    }

    @Override
    public void setOptions(YLPlayerOptions options) {
        // A null argument falls back to default options.
        this.options = options == null ? new YLPlayerOptions() : options;
    }

    /**
     * Starts preparing the first segment. Returns false when there is nothing to play or the
     * source cannot be opened; OnPrepared follows a true return.
     */
    @Override
    public boolean prepare() {
        // Returns false once destroyed or when no segment has been set.
        if (destroyed || segments.isEmpty()) {
            return false;
        }
        segmentIndex = 0;
        // Starts with the segment's own prefix, so sourcePath returns the path unchanged; only
        // prefixes after it are tried on error.
        prefixIndex = firstPrefixIndex(segments.get(0));
        // Cleared so that this prepare() raises its own OnTotalDurationChanged and OnPrepared.
        preparedReported = false;
        // False when the data source cannot be set or prepareAsync throws; no error callback is
        // raised in that case.
        return open(segments.get(0));
    }

    @Override
    public boolean play() {
        // Before OnPrepared this does nothing and returns false; with startOnPrepared set,
        // onPrepared calls it.
        if (!prepared) {
            return false;
        }
        mediaPlayer.start();
        return true;
    }

    @Override
    public void pause() {
        // isPlaying is checked so that pausing a player that is already paused or has finished is
        // skipped.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (prepared) {
            // MediaPlayer.seekTo takes int milliseconds, hence the cast.
            mediaPlayer.seekTo((int) positionMs);
        } else {
            // Before preparation the latest request wins and is applied in onPrepared.
            pendingSeekMs = positionMs;
        }
    }

    @Override
    public void setPlayRate(float rate) {
        // Stored so that players opened later get the same rate.
        playRate = rate;
        if (prepared) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
        }
    }

    @Override
    public long getCurrentPosition() {
        // 0 before preparation and after a release or an error.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void destroy() {
        // Set first so that any later prepare() is refused.
        destroyed = true;
        releaseMediaPlayer();
        sizeListeners.clear();
        // The Surface built on the view's texture is released too; the listeners set through
        // setOn... remain.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config) {
        // Every call builds a new Surface on the texture and releases the old one, even when the
        // texture is the same.
        displayConfig = config;
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(texture);
        // If no player exists yet, open() attaches the surface when it creates one.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void detachFromSurfaceTexture(SurfaceTexture texture) {
        // The player is detached before the Surface is released so it stops drawing into it.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private boolean open(YLPlayerDataSource source) {
        // Releasing the old player also clears prepared, so calls made before the new OnPrepared
        // do nothing or are deferred.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        // Stored before setup so that this player's callbacks pass the identity checks.
        mediaPlayer = player;
        try {
            String path = sourcePath(source);
            if (path.startsWith(ASSET_SCHEME)) {
                // MediaPlayer allows the descriptor to be closed once setDataSource returns, so
                // try-with-resources closes it straight away.
                try (AssetFileDescriptor fd = context.getAssets().openFd(path.substring(ASSET_SCHEME.length()))) {
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else if (path.contains("://")) {
                player.setDataSource(context, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
        } catch (Exception e) {
            // Any failure here, such as a missing asset or a bad path, releases the new player and
            // returns false.
            releaseMediaPlayer();
            return false;
        }
        // MediaPlayer's own looping is used only when there is a single segment; with several,
        // onSegmentEnd loops back to segment 0 itself.
        player.setLooping(options.looping && segments.size() == 1);
        if (surface != null) {
            player.setSurface(surface);
        }
        // A pending seek takes priority over the start position: seekTo(0) before prepare leaves
        // pendingSeekMs at 0, so a startAtPositionMS of 5000 is skipped, and onPrepared does not
        // seek because only values above 0 are used.
        if (pendingSeekMs < 0 && source.startAtPositionMS > 0) {
            pendingSeekMs = source.startAtPositionMS;
        }
        // Each lambda passes its own player along so that the handler can ignore a player that
        // open() has since replaced.
        player.setOnPreparedListener(mp -> onPrepared(mp));
        player.setOnCompletionListener(mp -> onSegmentEnd(mp));
        player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            // Buffering percentages from a replaced player are dropped.
            if (mp == mediaPlayer && onBufferingListener != null) {
                onBufferingListener.OnBufferingUpdated(this, percent);
            }
        });
        try {
            // A true result only means preparation has started; OnPrepared or an error follows.
            player.prepareAsync();
        } catch (IllegalStateException e) {
            releaseMediaPlayer();
            return false;
        }
        return true;
    }

    /** The segment's path, with its leading prefix swapped for the backup prefix in use. */
    private String sourcePath(YLPlayerDataSource source) {
        // With no prefix in use, the path is returned unchanged, and a null path becomes empty.
        String path = source.path == null ? "" : source.path;
        if (prefixIndex < 0) {
            return path;
        }
        String prefix = source.pathPrefixes[firstPrefixIndex(source)];
        return source.pathPrefixes[prefixIndex] + path.substring(prefix.length());
    }

    /** Index of the prefix that the source's own path starts with, or -1. */
    private static int firstPrefixIndex(YLPlayerDataSource source) {
        if (source.path == null || source.pathPrefixes == null) {
            return -1;
        }
        // The first matching prefix wins, so the order matters when prefixes overlap.
        for (int i = 0; i < source.pathPrefixes.length; i++) {
            if (source.path.startsWith(source.pathPrefixes[i])) {
                return i;
            }
        }
        return -1;
    }

    private void onPrepared(MediaPlayer mp) {
        // Ignores a player that has been replaced or released.
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        // Rate and any pending seek are applied to every newly prepared player, so they carry over
        // segment switches and prefix retries.
        if (playRate != 1.0f) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(playRate));
        }
        if (pendingSeekMs > 0) {
            mp.seekTo((int) pendingSeekMs);
        }
        // Cleared so that the seek or start position is used only once.
        pendingSeekMs = -1;
        // Every size listener gets the new player's size.
        for (VideoSizeInfoChangedListener listener : sizeListeners) {
            notifyVideoSize(listener);
        }
        // first is false for a player opened by a segment switch, a loop or a prefix retry,
        // because preparedReported stays true until the next prepare().
        boolean first = !preparedReported;
        preparedReported = true;
        if (first && onSegmentChangedListener != null) {
            // The duration reported is that of the segment just prepared, together with the number
            // of segments.
            onSegmentChangedListener.OnTotalDurationChanged(this, mp.getDuration(), segments.size());
        }
        if (first && onPreparedListener != null) {
            onPreparedListener.OnPrepared(this);
        }
        // Players after the first start on their own so playback continues; the first starts only
        // with startOnPrepared, otherwise the caller must call play().
        if (options.startOnPrepared || !first) {
            play();
        }
    }

    private void onSegmentEnd(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        if (onSegmentChangedListener != null) {
            // The reported number is one-based: finishing segment 0 reports 1.
            onSegmentChangedListener.OnSegmentCompleted(this, segmentIndex + 1);
        }
        boolean last = segmentIndex + 1 >= segments.size();
        // Advances only with auto-play on and pause at segment end off; otherwise a segment that
        // is not the last simply stays at its end and nothing more is raised.
        if (!last && options.segmentAutoPlay && !options.pauseAtEndOfSegment) {
            segmentIndex++;
            prefixIndex = firstPrefixIndex(segments.get(segmentIndex));
            if (onSegmentChangedListener != null) {
                onSegmentChangedListener.OnCurrentSegmentChanged(this, segmentIndex);
            }
            // A failed open has no caller to return false to, so it is reported as
            // ERROR_OPEN_SOURCE with extra 0.
            if (!open(segments.get(segmentIndex)) && onErrorListener != null) {
                onErrorListener.OnError(this, ERROR_OPEN_SOURCE, 0);
            }
            return;
        }
        // With several segments, looping restarts from segment 0; a single segment loops inside
        // MediaPlayer (see open).
        if (last && options.looping && segments.size() > 1) {
            segmentIndex = 0;
            prefixIndex = firstPrefixIndex(segments.get(0));
            open(segments.get(0));
            return;
        }
        // OnCompleted is raised only after the last segment and only when it does not loop back.
        if (last && onCompletedListener != null) {
            onCompletedListener.OnCompleted(this);
        }
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) {
            // Returning true tells MediaPlayer the error was handled, so it does not go on to
            // raise OnCompletion.
            return true;
        }
        // A source with backup prefixes is opened again with the next prefix before the error is
        // reported.
        YLPlayerDataSource source = segments.get(segmentIndex);
        // For example, with prefixes {A, B, C} and a path under A, the first error retries with B,
        // the next with C, and a third is reported; with prefixIndex -1 the error is reported at
        // once.
        if (prefixIndex >= 0 && prefixIndex + 1 < source.pathPrefixes.length) {
            prefixIndex++;
            // A retry that starts counts as handled, and the error before it is not reported.
            if (open(source)) {
                return true;
            }
        }
        // After release, prepared is false and the player's calls do nothing until the next
        // prepare().
        releaseMediaPlayer();
        if (onErrorListener != null) {
            onErrorListener.OnError(this, what, extra);
        }
        return true;
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) {
            return true;
        }
        // Three info codes are also routed to the first-frame and buffering listeners.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (onFirstVideoFrameRenderedListener != null) {
                onFirstVideoFrameRenderedListener.OnFirstVideoFrameRendered(this);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (onBufferingListener != null) {
                onBufferingListener.OnBufferingStart(this);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (onBufferingListener != null) {
                onBufferingListener.OnBufferingEnd(this);
            }
        }
        if (onInfoListener != null) {
            // Every info code, including those three, also reaches OnInfo, with an empty info
            // string.
            onInfoListener.OnInfo(this, what, extra, "");
        }
        return true;
    }

    private void notifyVideoSize(VideoSizeInfoChangedListener listener) {
        // The video size is passed as both the video size and the target size, with rotation and
        // scale type from the last DisplayConfig; it is called only while prepared.
        listener.onVideoSizeInfoChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(),
                mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), displayConfig.rotation,
                displayConfig.scaleType);
    }

    private void releaseMediaPlayer() {
        // Cleared first, so prepared is false whenever mediaPlayer is null.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
