package com.vallenix.horizon.logic.login

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vallenix.horizon.StyleableIds

class FetchCaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var defaultText = "重新获取"
    var countDownTextStyle = 0 //0: [text + 计时]  1: [计时]


    init {
        val typeArray = context.obtainStyledAttributes(attrs, StyleableIds.CountDownTextLayout, 0, 0)
        defaultText = typeArray.getString(StyleableIds.CountDownTextLayout_default_get_text) ?: "重新获取"
        countDownTextStyle = typeArray.getInt(StyleableIds.CountDownTextLayout_default_count_down_text_style, 0)
        // The tick callback can fire from any thread. post moves each update onto the view's UI
        // thread.
        VerifyCodeTimer.onTick = {
            post {
                updateCounter(it)
            }
        }
    }

    /**
     * Shows a countdown that is already running, from its seconds left.
     */
    fun startCountdown(seconds: Int) {
        updateCounter(seconds)
    }

    /**
     * secondsLeft is the seconds left. At 0 or below the view is re-enabled and shows defaultText. For
     * example, secondsLeft = 42 shows "重新获取 42s" with style 0 and "42s" with style 1, and stays disabled.
     */
    private fun updateCounter(secondsLeft: Int) {
        if (secondsLeft <= 0) {
            text = defaultText
            isEnabled = true
            setTextColor(Color.parseColor("#FF7E1E"))
        } else {
            text = if (countDownTextStyle == 0) {
                "$defaultText ${secondsLeft}s"
            } else {
                "${secondsLeft}s"
            }
            isEnabled = false
            setTextColor(Color.parseColor("#99191919"))
        }
    }
}
