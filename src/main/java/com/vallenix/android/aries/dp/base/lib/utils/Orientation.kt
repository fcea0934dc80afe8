/*
 * Lists the screen orientation modes OrientationHelper can request, from fixed and sensor-flipped
 * ones to system-chosen.
 */
package com.vallenix.android.aries.dp.base.lib.utils

enum class Orientation {
    /**
     * 竖屏
     */
    PORTRAIT,

    /**
     * 横屏
     */
    LANDSCAPE,

    /**
     * 竖屏，允许旋转 180°
     */
    SENSOR_PORTRAIT,

    /**
     * 横屏，允许旋转 180°
     */
    SENSOR_LANDSCAPE,

    /**
     * 跟随系统设置
     */
    FOLLOW_SYSTEM,
}
