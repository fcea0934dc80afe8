/*
 * Links a TextureView's surface life to one DisplaySurfaceInterface source. The view is its own
 * SurfaceTextureListener: it keeps the texture while it is available and pushes it with
 * config.copy() through updateDisplay whenever the source, a setting or the texture changes, and
 * sends nothing while either is missing. It also takes video size notices and lays itself out
 * again, and runs app hooks on window attach and detach.
 */
package com.vallenix.engine.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.render.base.AlphaType;

/**
 * 视频渲染视图
 * A TextureView that hands its surface texture and display settings to one display source (a
 * player or the camera engine). Settings changed while the texture is available are handed on
 * again at once.
 */
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener,
        VideoSizeInfoChangedListener {

    /**
     * Edited by the setters and handed on through config.copy() on each push.
     */
    private final DisplayConfig config = new DisplayConfig();
    /**
     * Stored only; it is not part of DisplayConfig and not sent to the source.
     */
    private AlphaType alphaType = AlphaType.NONE;
    private DisplaySurfaceInterface displaySource;
    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private SurfaceTexture surfaceTexture;
    private Runnable onAttachedToWindowListener;
    private Runnable onDetachedFromWindowListener;
    private int videoWidth;
    private int videoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listening to itself keeps surfaceTexture in step with the texture's life.
        setSurfaceTextureListener(this);
    }

    public void setDisplaySource(DisplaySurfaceInterface source) {
        // Setting the same source again does nothing, so it is not detached and reattached.
        if (displaySource == source) {
            return;
        }
        // The old source lets go of the live texture before the new one receives it, so only one
        // source holds it.
        if (displaySource != null && surfaceTexture != null) {
            displaySource.detachFromSurfaceTexture(surfaceTexture);
        }
        displaySource = source;
        // With no texture yet, the new source receives it in onSurfaceTextureAvailable.
        updateDisplay();
    }

    public int getScaleType() {
        return config.scaleType;
    }

    public void setScaleType(int scaleType) {
        config.scaleType = scaleType;
        updateDisplay();
    }

    public void setDisplayRotation(@DisplayConfig.DisplayRotation int rotation) {
        config.rotation = rotation;
        updateDisplay();
    }

    public void setRenderWithAlpha(boolean renderWithAlpha) {
        config.renderWithAlpha = renderWithAlpha;
        // Rendering with alpha needs a non-opaque TextureView so that what lies behind it shows
        // through.
        setOpaque(!renderWithAlpha);
        updateDisplay();
    }

    public AlphaType getAlphaType() {
        return alphaType;
    }

    public void setAlphaType(AlphaType alphaType) {
        // Unlike the other setters, this does not call updateDisplay.
        this.alphaType = alphaType;
    }

    public void setScaleInRender(boolean scaleInRender) {
        config.scaleInRender = scaleInRender;
        updateDisplay();
    }

    /**
     * RGBA, each in [0..1].
     */
    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        // A new array is built each time rather than editing the old one in place.
        config.backgroundColor = new float[]{red, green, blue, alpha};
        updateDisplay();
    }

    public void setOnAttachedToWindowListener(Runnable listener) {
        onAttachedToWindowListener = listener;
    }

    public void setOnDetachedFromWindowListener(Runnable listener) {
        onDetachedFromWindowListener = listener;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    private void updateDisplay() {
        if (displaySource != null && surfaceTexture != null) {
            // Runs on every setting change as well as when the texture arrives; both a source and
            // a texture must be present.
            displaySource.setDisplaySurfaceTexture(surfaceTexture, config.copy());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onAttachedToWindowListener != null) {
            // The attach hook runs after super, once the view is attached.
            onAttachedToWindowListener.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The detach hook runs before super, while the view is still attached.
        if (onDetachedFromWindowListener != null) {
            onDetachedFromWindowListener.run();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept so that later source or setting changes can be pushed.
        surfaceTexture = surface;
        updateDisplay();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (displaySource != null) {
            // The source lets go of the texture before it is freed.
            displaySource.detachFromSurfaceTexture(surface);
        }
        surfaceTexture = null;
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Used when scaling is not done in the render pass: the view keeps the video's size and lays
     * itself out again.
     */
    @Override
    public void onVideoSizeInfoChanged(int videoWidth, int videoHeight, int width, int height, int rotation, int scaleMode) {
        // Only the video size is kept; the target size, rotation and scale mode are not used here.
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // Lays the view out again so that the new size, exposed by getVideoWidth and
        // getVideoHeight, can be used.
        requestLayout();
    }
}
