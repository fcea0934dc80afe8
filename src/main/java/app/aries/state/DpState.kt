/*
 * Preset AriesState subclasses for common screen states, each built from a drawable and a fixed
 * caption. The LogUploader marker lets callers tell them apart from other states. Only Error can
 * change its icon and message after creation, by writing the inherited fields.
 */
package app.aries.state

import androidx.annotation.DrawableRes
import app.resources.DrawableRes2
import com.vallenix.android.aries.dp.common.ui.view.AriesState

/**
 * The framework's preset states that an AriesStateView shows: loading, empty, error, and the
 * hidden state with nothing in it.
 */
open class DpState(
    @DrawableRes imageResId: Int,
    text: CharSequence?,
    buttonText: CharSequence? = null,
) : AriesState(imageResId, null, text = text, buttonText = buttonText), LogUploader {

    class Loading : DpState(DrawableRes2.dp_common_ui_icon_loading, "加载中...")

    class Empty : DpState(DrawableRes2.dp_common_ui_icon_empty_image, "暂无内容")

    class Error : DpState(DrawableRes2.dp_common_ui_icon_error_image, "加载失败，请点击屏重试") {

        fun setIcon(@DrawableRes resId: Int) {
            imageResId = resId
        }

        fun setMessage(message: CharSequence?) {
            text = message
        }
    }

    /**
     * Resource id 0 and a null text give a state with nothing to draw.
     */
    class Hidden : DpState(0, null)
}
