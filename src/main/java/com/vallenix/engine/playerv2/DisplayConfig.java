/*
 * Holds the display settings for video rendering: scale type, rotation in degrees, an RGBA
 * background colour, whether rendering uses the alpha channel, and whether scaling is done in the
 * render shader. The constructor fills in defaults, and copy() builds a separate instance whose
 * colour array is cloned, so changing one config's colour leaves the other's unchanged.
 */
package com.vallenix.engine.playerv2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DisplayConfig {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    /**
     * Limits annotated int values to the four rotation constants through lint checks only; SOURCE
     * retention keeps nothing in the class file, and nothing checks the value at runtime.
     */
    @IntDef({
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayRotation {
    }

    /**
     * views native setScaleType.
     */
    public int scaleType;
    /**
     * display rotatation.
     */
    public int rotation;
    /**
     * 背景颜色
     * RGBA
     */
    public float[] backgroundColor;

    /**
     * 渲染是否走alpha通道
     */
    public boolean renderWithAlpha;

    /**
     * 是否在Render（GLSL）中进行视频缩放
     */
    public boolean scaleInRender;

    public DisplayConfig() {
        // The default scale type is the raw value 2, and no named constant for it appears in this
        // class.
        scaleType = 2;
        rotation = ROTATION_0;
        backgroundColor = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        renderWithAlpha = false;
        scaleInRender = true;
    }

    public DisplayConfig copy() {
        DisplayConfig config = new DisplayConfig();
        config.scaleType = scaleType;
        config.rotation = rotation;
        config.backgroundColor = backgroundColor.clone();
        config.renderWithAlpha = renderWithAlpha;
        config.scaleInRender = scaleInRender;
        return config;
    }

}
