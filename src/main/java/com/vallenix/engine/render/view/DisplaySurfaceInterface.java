/*
 * YLPlayer implements it by wrapping the texture in a Surface for MediaPlayer;
 * setDisplaySurfaceTexture can come again with the same texture whenever a setting changes.
 */
package com.vallenix.engine.render.view;

import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;

/**
 * A source that draws into a VideoView: the view hands it its surface texture and display
 * settings when the texture is available, and takes the texture back when it is destroyed.
 */
public interface DisplaySurfaceInterface {
    void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config);

    void detachFromSurfaceTexture(SurfaceTexture texture);
}
