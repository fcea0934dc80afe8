/*
 * A fluent builder that collects display options for a player and turns them into a VideoView
 * bound to that player. Setters store values and return the builder for chaining; the defaults
 * match DisplayConfig's, plus AlphaType.NONE. Each build() call creates a new view, applies every
 * option, sets the player as its display source and, only when scaling is not done in the render
 * shader, connects the view to the player's video size changes while it is attached to a window.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.view.View;

import androidx.annotation.FloatRange;

import com.vallenix.engine.render.base.AlphaType;
import com.vallenix.engine.render.view.VideoView;

public class YLPlayerViewBuilder {

    private Context context;
    private YLPlayer player;

    private int scaleType;
    private int rotation;
    private float[] backgroundColor;
    private boolean renderWithAlpha;
    private AlphaType alphaType;
    private boolean scaleInRender;

    public YLPlayerViewBuilder(YLPlayer player, Context context) {
        this.scaleType = 2;
        this.rotation = 0;
        this.backgroundColor = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.renderWithAlpha = false;
        this.scaleInRender = true;
        this.alphaType = AlphaType.NONE;

        this.player = player;
        this.context = context;
    }

    public YLPlayerViewBuilder alphaType(AlphaType alphaType) {
        // Null is mapped to NONE, so build() never passes a null alpha type to the view.
        this.alphaType = alphaType == null ? AlphaType.NONE : alphaType;
        return this;
    }

    /**
     * set background color of the player.
     * values are in range [0..1].
     */
    public YLPlayerViewBuilder backgroundColor(
            @FloatRange(from = 0, to = 1) float red,
            @FloatRange(from = 0, to = 1) float green,
            @FloatRange(from = 0, to = 1) float blue,
            @FloatRange(from = 0, to = 1) float alpha
    ) {
        // Writes into the builder's own array; values outside [0, 1] are not checked at runtime,
        // since FloatRange is only a lint hint.
        backgroundColor[0] = red;
        backgroundColor[1] = green;
        backgroundColor[2] = blue;
        backgroundColor[3] = alpha;
        return this;
    }

    /**
     * create a view for player.
     */
    public View build() {

        VideoView videoView = new VideoView(context);
        videoView.setScaleType(scaleType);
        videoView.setDisplayRotation(rotation);
        videoView.setRenderWithAlpha(renderWithAlpha);
        videoView.setAlphaType(alphaType);
        videoView.setScaleInRender(scaleInRender);
        videoView.setDisplaySource(player);
        // The view is registered right away, registered again on attach and cleared on detach, so
        // the player holds it as a listener only while it is in a window, and re-attaching
        // restores the link.
        if (!scaleInRender) {
            player.setVideoSizeInfoChangedListener(videoView);
            videoView.setOnAttachedToWindowListener(new Runnable() {
                @Override
                public void run() {
                    player.setVideoSizeInfoChangedListener(videoView);
                }
            });
            videoView.setOnDetachedFromWindowListener(new Runnable() {
                @Override
                public void run() {
                    player.clearVideoSizeInfoChangedListener(videoView);
                }
            });
        }
        // The colour is read from the array when build() runs, so later backgroundColor() calls do
        // not change views already built.
        videoView.setBackgroundColor(
                backgroundColor[0],
                backgroundColor[1],
                backgroundColor[2],
                backgroundColor[3]
        );
        return videoView;
    }

    /**
     * set display rotatation.
     */
    public YLPlayerViewBuilder displayRotation(@DisplayConfig.DisplayRotation int rot) {
        // The value is stored as given; only lint enforces the DisplayRotation constants.
        rotation = rot;
        return this;
    }

    /**
     * 渲染走alpha通道，默认false
     */
    public YLPlayerViewBuilder renderWithAlph(boolean renderWithAlph) {
        this.renderWithAlpha = renderWithAlph;
        return this;
    }

    /**
     * 在GLSL中，进行缩放，默认true
     */
    public YLPlayerViewBuilder scaleInRender(boolean scaleInRender) {
        this.scaleInRender = scaleInRender;
        return this;
    }

    /**
     * set renderer's scale type.
     */
    public YLPlayerViewBuilder scaleType(int type) {
        scaleType = type;
        return this;
    }
}
