/*
 * Shows a modal dialog built with Compose inside a plain Dialog. It has a teacher image on top,
 * then a white panel with a gradient title, a message and up to two pill-shaped buttons. Callers
 * go through show(), which packs every setting into the fragment's arguments bundle and then
 * attaches the click callbacks to the returned instance; createDialog later reads those arguments
 * back to build the content. The negative button can carry a countdown that presses it
 * automatically at zero, and every press dismisses the dialog before running the matching
 * callback.
 */
package com.vallenix.horizon.live.classroom.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.shape.RoundedCornerShape
import theme.HorizonTheme
import app.init2.LiveDrawableRes
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Subclasses can replace the title and message through getTitle and getMessage; all other content
 * comes from the arguments written by show.
 */
open class CommonIpTeacherDialog internal constructor() : BaseDialogFragment() {

    /**
     * Click callbacks live only in these fields, not in the arguments bundle, and show sets them
     * after the fragment instance is returned; either may stay null, in which case a press only
     * dismisses.
     */
    private var onPositiveClick: (() -> Unit)? = null
    private var onNegativeClick: (() -> Unit)? = null

    /**
     * Defaults to cancelable both when no arguments are set and when the key is missing.
     */
    override fun isDialogCancelable(): Boolean = arguments?.getBoolean(KEY_DIALOG_CANCELABLE, true) ?: true

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireActivity()
        val dlg = Dialog(ctx)
        val positiveButtonText = arguments?.getString(KEY_DIALOG_POSITIVE_BUTTON_TEXT)
        val negativeButtonText = arguments?.getString(KEY_DIALOG_NEGATIVE_BUTTON_TEXT)
        // With arguments present this is never null: a missing or null entry reads as 0, which
        // rememberCountdownText treats as no countdown.
        val autoTriggerNegativeSeconds = arguments?.getInt(KEY_DIALOG_AUTO_TRIGGER_NEGATIVE_SECONDS)
        // getInt yields 0 rather than null for a missing or null entry, so 0 is treated as absent
        // and this fallback drawable is used instead.
        val teacherDrawable = arguments?.getInt(KEY_DIALOG_TEACHER_DRAWABLE)?.takeIf { it != 0 }
            ?: LiveDrawableRes.horizon_live_teacher_dialog_disconnect
        dlg.setContentView(
            ComposeView(requireContext()).apply {
                setContent {
                    HorizonTheme {
                        // Title and message come through the open getters, so a subclass override
                        // takes effect here; the buttons lambda is passed as a slot and rendered
                        // at the bottom of the panel.
                        renderDialogContent(getTitle(), getMessage(), teacherDrawable) {
                            buttonContent(
                                positiveButtonText,
                                negativeButtonText,
                                autoTriggerNegativeSeconds
                            )
                        }
                    }
                }
            }
        )
        return dlg
    }

    /**
     * Returns an empty string when the title is absent, so the title Text still composes, just
     * with nothing in it.
     */
    open fun getTitle(): String = arguments?.getString(KEY_DIALOG_TITLE) ?: ""

    open fun getMessage(): String = arguments?.getString(KEY_DIALOG_MESSAGE) ?: ""

    fun setOnPositiveClick(onPositiveClick: (() -> Unit)?) {
        this.onPositiveClick = onPositiveClick
    }

    fun setOnNegativeClick(onNegativeClick: (() -> Unit)?) {
        this.onNegativeClick = onNegativeClick
    }

    /**
     * The negative button is placed first, left of the positive one; each takes weight 1f, so two
     * buttons split the row minus the 12dp gap equally and a single button fills it. A null text
     * leaves that button out entirely.
     */
    @Composable
    fun buttonContent(
        positiveButtonText: String?,
        negativeButtonText: String?,
        autoTriggerNegativeSeconds: Int? = null,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (negativeButtonText != null) {
                negativeButton(negativeButtonText, autoTriggerNegativeSeconds) {
                    // This same lambda also runs when the countdown ends, with no click involved;
                    // it dismisses with state loss allowed and then calls the caller's callback.
                    dismissAllowingStateLoss()
                    onNegativeClick?.invoke()
                }
            }
            if (positiveButtonText != null) {
                positiveButton(positiveButtonText) {
                    // Dismissal is requested before the callback runs, the same order as the
                    // negative button.
                    dismiss()
                    onPositiveClick?.invoke()
                }
            }
        }
    }

    @Composable
    private fun renderDialogContent(
        title: String,
        message: String,
        teacherDrawable: Int,
        buttonContent: @Composable () -> Unit,
    ) {
        // Fixed 372dp width; the image and the panel below both fill it, and the image keeps its
        // aspect ratio while scaling to that width.
        Column(
            modifier = Modifier.width(372.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // logo 视图
            Image(
                painter = painterResource(teacherDrawable),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // 描述文本视图
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is painted with a horizontal two-color gradient brush passed through
                // the style, while size, weight and line height come from the separate parameters.
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 24.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = TextStyle(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFF7300),
                                Color(0xFFFF5F7D)
                            )
                        )
                    ),
                    lineHeight = 26.sp,
                )
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = 8.dp),
                    color = Color(0xCC191919),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                )

                // 底部按钮视图
                Box(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)) {
                    buttonContent()
                }
            }
        }
    }

    @Composable
    private fun RowScope.negativeButton(
        text: String,
        autoTriggerNegativeSeconds: Int?,
        onClick: () -> Unit
    ) {
        // The label is recomputed every second while a countdown runs; tapping still works during
        // the countdown and calls the same onClick the countdown would.
        Text(
            text = rememberCountdownText(
                text = text,
                autoTriggerNegativeSeconds = autoTriggerNegativeSeconds,
                onCountdownEnd = onClick),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = Color(0xFFF3F3F3), shape = CircleShape)
                .clickable(onClick = onClick)
                .wrapContentSize(),
            color = Color(0xCC191919),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    /**
     * Same shape and sizing as the negative button but with a filled background, white text and no
     * countdown.
     */
    @Composable
    private fun RowScope.positiveButton(text: String, onClick: () -> Unit) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = Color(0xFFFF7300), shape = CircleShape)
                .clickable(onClick = onClick)
                .wrapContentSize(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    // 计时几秒自动触发消极按钮
    @Composable
    private fun rememberCountdownText(
        text: String,
        autoTriggerNegativeSeconds: Int?,
        onCountdownEnd: () -> Unit
    ): String {
        // Worked example with 3: the first composition shows "Text（3S）", then after one, two and
        // three seconds the state drops to 2, 1 and 0; at 0 onCountdownEnd fires once and the
        // label turns back to plain text. For null, 0 or a negative value the loop never runs,
        // nothing fires and the label is just the text.
        val currentDelaySeconds = autoTriggerNegativeSeconds?.let {
            // remember has no key, so the starting value is read only on the first composition;
            // later recompositions keep the decremented count.
            var delaySeconds by remember { mutableIntStateOf(it) }

            // Keyed on Unit, the loop starts once when this first enters composition and is not
            // restarted by recompositions.
            LaunchedEffect(Unit) {
                while (delaySeconds > 0) {
                    delay(1.seconds)
                    delaySeconds -= 1
                    // Checking inside the loop fires the callback exactly once, on the step that
                    // reaches zero, after which the loop condition ends it.
                    if (delaySeconds == 0) {
                        onCountdownEnd()
                    }
                }
            }

            delaySeconds
        }

        // Only a positive remaining count is appended, inside full-width parentheses and followed
        // by S.
        return currentDelaySeconds
            ?.takeIf { it > 0 }
            ?.let { "$text（${it}S）" }
            ?: text
    }

    companion object {

        /**
         * Argument keys shared by show, which writes them, and by createDialog, isDialogCancelable
         * and the getters, which read them back.
         */
        private const val KEY_DIALOG_TITLE = "key_dialog_title"
        private const val KEY_DIALOG_MESSAGE = "key_dialog_message"
        private const val KEY_DIALOG_POSITIVE_BUTTON_TEXT = "key_dialog_positive_button_text"
        private const val KEY_DIALOG_NEGATIVE_BUTTON_TEXT = "key_dialog_negative_button_text"
        private const val KEY_DIALOG_CANCELABLE = "key_dialog_cancelable"
        private const val KEY_DIALOG_TEACHER_DRAWABLE = "key_dialog_teacher_drawable"
        private const val KEY_DIALOG_AUTO_TRIGGER_NEGATIVE_SECONDS = "key_dialog_auto_trigger_negative_seconds"
        /**
         * title is the only required text; a null message displays empty, a null button text hides
         * that button, and a null drawable falls back to the default image.
         */
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            cancelable: Boolean = true,
            teacherDrawable: Int? = null,
            autoTriggerNegativeSeconds: Int? = null,
            onPositiveClick: (() -> Unit)? = null,
            onNegativeClick: (() -> Unit)? = null
        ) {
            // Null values are stored as null entries, so getString later returns null for them and
            // getInt returns 0.
            val args = bundleOf(
                KEY_DIALOG_TITLE to title,
                KEY_DIALOG_MESSAGE to message,
                KEY_DIALOG_POSITIVE_BUTTON_TEXT to positiveButtonText,
                KEY_DIALOG_NEGATIVE_BUTTON_TEXT to negativeButtonText,
                KEY_DIALOG_CANCELABLE to cancelable,
                KEY_DIALOG_TEACHER_DRAWABLE to teacherDrawable,
                KEY_DIALOG_AUTO_TRIGGER_NEGATIVE_SECONDS to autoTriggerNegativeSeconds,
            )
            // Any result other than a CommonIpTeacherDialog instance makes this cast throw.
            val fragment = FragmentUtils.showFragment(
                activity,
                CommonIpTeacherDialog::class.java,
                args
            ) as CommonIpTeacherDialog
            // Callbacks are assigned only after showFragment has returned, and only on the
            // instance it returned.
            fragment.setOnPositiveClick(onPositiveClick)
            fragment.setOnNegativeClick(onNegativeClick)
        }
    }

}
