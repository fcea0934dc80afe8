/*
 * Turns a portrait screen-record size into landscape by swapping width and height, but only while
 * the engine parameter named by the flag is enabled.
 */
package com.vallenix.engine.screen;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;

public class ScreenRecordSizeUtils {

    public static final String FORCE_LANDSCAPE_SCREEN_RECORD_SIZE_FLAG = "enableForceLandscapeScreenRecordSize20260708";

    public static int[] adjustAutoScreenSize(int width, int height, String tag) {
        // The size is returned unchanged when the flag is off, a side is zero or negative, or it
        // is already landscape or square; for example, 720x1280 with the flag on becomes 1280x720.
        if (!EngineParametersGetter.isEnable(FORCE_LANDSCAPE_SCREEN_RECORD_SIZE_FLAG)
                || width <= 0 || height <= 0 || width >= height) {
            return new int[]{width, height};
        }
        Logger.i(tag, "adjustAutoScreenSize: force landscape screen size, origin width: " + width
                + " height: " + height + ", adjusted width: " + height + " height: " + width);
        return new int[]{height, width};
    }
}
