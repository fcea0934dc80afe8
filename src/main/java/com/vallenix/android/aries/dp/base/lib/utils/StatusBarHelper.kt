/*
 * Makes a window's status bar transparent with content drawn beneath it, except on builds whose
 * EMUI version property reports EmotionUI 3.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarHelper {

    fun isNotEmui(): Boolean = !isEmui()

    fun makeStatusBarTransparent(window: Window?) {

        if (window == null) {
            return
        }

        if (isNotEmui()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The layout flags let content extend under the status bar, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color to take
            // effect.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun isEmui(): Boolean {
        try {
            // Reads the hidden SystemProperties class through reflection; any failure, or an empty
            // property, counts as not EMUI 3.
            val cls = Class.forName("android.os.SystemProperties")
            val get = cls.getDeclaredMethod("get", String::class.java)
            val result = get.invoke(cls, "ro.build.version.emui") as? String
            if (TextUtils.isEmpty(result)) {
                return false
            }
            // Matches only version 3 strings: "EmotionUI_3.1" gives true, while "EmotionUI_4.0"
            // gives false.
            return result?.startsWith("EmotionUI_3.") == true || result?.startsWith("EmotionUI 3.") == true || result == "EmotionUI 3"
        } catch (e: Throwable) {
        }
        return false
    }
}
