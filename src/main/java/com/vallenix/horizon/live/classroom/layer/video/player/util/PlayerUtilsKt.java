/*
 * Declares static player helpers that each take a PlayerUtilsKt as their first argument: prepared
 * and playing queries, a current position read as a float, and commands to set the data source
 * path, volume, playback rate and mute flag, to seek to a float position, and to release. No state
 * is held in this class.
 */
package com.vallenix.horizon.live.classroom.layer.video.player.util;

public abstract class PlayerUtilsKt {

    static public final boolean isPrepared(PlayerUtilsKt _ctx) {
        throw null;
    }

    static public final boolean isPlaying(PlayerUtilsKt _ctx) {
        throw null;
    }

    static public final float getCurrentPosition(PlayerUtilsKt _ctx) {
        throw null;
    }

    static public final void setDataSource(PlayerUtilsKt _ctx, String path) {
        throw null;
    }

    static public final void setVolume(PlayerUtilsKt _ctx, float volume) {
        throw null;
    }

    static public final void setPlaybackRate(PlayerUtilsKt _ctx, float rate) {
        throw null;
    }

    static public final void setMuted(PlayerUtilsKt _ctx, boolean muted) {
        throw null;
    }

    static public final void seekTo(PlayerUtilsKt _ctx, float position) {
        throw null;
    }

    static public final void release(PlayerUtilsKt _ctx) {
        throw null;
    }
}
