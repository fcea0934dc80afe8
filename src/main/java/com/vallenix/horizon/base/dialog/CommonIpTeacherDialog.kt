/*
 * Shows a modal dialog built in Compose: a full-width teacher image above a white panel with a
 * gradient title, a message and up to two pill buttons. Callers go through show, which packs every
 * setting into the fragment's argument Bundle and attaches the three callbacks to the returned
 * instance. createDialog and the getters later read those same keys back. A positive tap dismisses
 * and runs onPositive, while a negative tap or an expired countdown dismisses and runs onNegative.
 * A back press or outside touch runs onCancel through the fragment's cancel path.
 */
package com.vallenix.horizon.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.base.compose.appShape
import com.vallenix.horizon.base.compose.commonSetContent
import com.vallenix.horizon.base.compose.defaultTextStyle
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Being open, a subclass can replace the title, image, positive text or body composable and keep
 * the layout and button wiring.
 */
open class CommonIpTeacherDialog : BaseDialogFragment() {
    companion object Launcher {

        /**
         * Returns true only when the launcher hands back an instance. The let block ends in an
         * assignment, so it yields Unit for any instance and null when there is none. A button
         * whose text is null is not shown.
         */
        fun show(
            activity: FragmentActivity,
            title: String,
            @DrawableRes teacherDrawable: Int,
            message: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            cancelable: Boolean = true,
            autoTriggerNegativeSeconds: Int? = null,
            onPositive: (() -> Unit)? = null,
            onNegative: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ): Boolean {
            // These keys must match the strings read in createDialog, DialogDesc and the getters.
            // With a mismatched key the reader sees its default (null, empty text, 0 or true), and
            // a 0 image makes getTeacherDrawable throw.
            return (FragmentLauncher.showDialog(
                activity,
                CommonIpTeacherDialog::class.java,
                bundleOf(
                    "key_dialog_title" to title,
                    "key_dialog_message" to message,
                    "key_dialog_positive_button_text" to positiveButtonText,
                    "key_dialog_negative_button_text" to negativeButtonText,
                    "key_dialog_cancelable" to cancelable,
                    "key_dialog_teacher_drawable" to teacherDrawable,
                    "key_dialog_auto_trigger_negative_seconds" to autoTriggerNegativeSeconds,
                ),
            ) as CommonIpTeacherDialog?)?.let {
                // Lambdas are not in the Bundle, so they are set on the instance after it is
                // created. An instance rebuilt from its arguments alone starts with all three
                // null.
                it.onPositive = onPositive
                it.onNegative = onNegative
                it.onCancel = onCancel
            } != null
        }
    }

    /**
     * Each callback is optional and is simply skipped when null.
     */
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    @Composable
    private fun DialogContent(
        dialogTitle: String,
        teacherDrawable: Int,
        content: @Composable () -> Unit,
    ) {
        // The outer column is fixed at 372 dp and scrolls vertically, so a tall image plus a long
        // message stay reachable on short screens.
        Column(
            modifier = Modifier
                .width(372.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Teacher Image
            Image(
                painter = painterResource(id = teacherDrawable),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // appShape is drawn only behind this panel, not behind the image above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, shape = appShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Dialog Title
                Text(
                    text = dialogTitle,
                    modifier = Modifier.padding(
                        top = 24.dp,
                        bottom = 8.dp,
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 26.sp,
                    style = defaultTextStyle().copy(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFF7300),
                                Color(0xFFFF5F7D),
                            )
                        )
                    )
                )
                // Dialog Desc
                DialogDesc()
                // Buttons
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The button row supplied by createDialog is rendered here.
                    content()
                }
            }
        }
    }

    /**
     * Open so a subclass can replace the body between the title and the buttons. The default shows
     * an empty Text when no message was given.
     */
    @Composable
    open fun DialogDesc() {
        val message = arguments?.getString("key_dialog_message").orEmpty()
        Text(
            text = message,
            color = Color(0xCC191919),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun ButtonContent(
        positiveButtonText: String?,
        negativeButtonText: String?,
        autoTriggerNegativeSeconds: Int? = null,
    ) {
        // Each button is 164 dp wide with 12 dp between them, so two take 340 dp. That is exactly
        // 372 dp minus the 16 dp padding on each side, and a lone button is centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            negativeButtonText?.let {
                // The same lambda serves a tap and the countdown reaching zero.
                // dismissAllowingStateLoss does not throw if the activity state was already saved,
                // and the countdown can fire with no user action.
                NegativeButton(this, it, autoTriggerNegativeSeconds) {
                    dismissAllowingStateLoss()
                    onNegative?.invoke()
                }
            }
            positiveButtonText?.let {
                // Neither button path cancels the dialog, so onCancel is not invoked when a button
                // is used.
                PositiveButton(this, it) {
                    dismiss()
                    onPositive?.invoke()
                }
            }
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // Outside-touch cancelling follows the cancelable argument, which defaults to true.
        dialog.setCanceledOnTouchOutside(isDialogCancelable())
        val negativeButtonText = arguments?.getString("key_dialog_negative_button_text")
        // Bundle.getInt yields 0 when show passed null, so an absent countdown arrives here as 0,
        // which rememberCountdownText treats as no countdown.
        val autoTriggerNegativeSeconds = arguments?.getInt("key_dialog_auto_trigger_negative_seconds")
        val view = ComposeView(requireContext())
        view.commonSetContent(true) {
            // Title, image and positive text come through the open getters, so subclasses can
            // override them. The negative text and the countdown are read directly above.
            DialogContent(getDialogTitle(), getTeacherDrawable()) {
                ButtonContent(getPositiveButtonText(), negativeButtonText, autoTriggerNegativeSeconds)
            }
        }
        dialog.setContentView(view)
        return dialog
    }

    open fun getPositiveButtonText() =
        arguments?.getString("key_dialog_positive_button_text")


    /**
     * Android never assigns resource ID 0, and getInt returns 0 for a missing key, so 0 means the
     * image was not supplied. requireArguments also throws when there are no arguments.
     */
    open fun getTeacherDrawable(): Int {
        val drawable =
            requireArguments().getInt("key_dialog_teacher_drawable")
        if (drawable == 0) {
            throw IllegalArgumentException("teacherDrawable is required")
        }
        return drawable
    }

    open fun getDialogTitle() =
        arguments?.getString("key_dialog_title").orEmpty()

    /**
     * Defaults to true both when the key is missing and when the fragment has no arguments.
     */
    override fun isDialogCancelable(): Boolean {
        return arguments?.getBoolean("key_dialog_cancelable", true)
            ?: true
    }

    /**
     * DialogFragment calls this on a back press or outside touch, not on dismiss(). The callback
     * runs before the base class handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
        super.onCancel(dialog)
    }

    @Composable
    private fun NegativeButton(
        rowScope: RowScope,
        buttonText: String,
        autoTriggerNegativeSeconds: Int?,
        onClick: () -> Unit,
    ) {
        // When the countdown ends the negative button's click action runs
        val text = buttonText.rememberCountdownText(autoTriggerNegativeSeconds) {
            // The countdown ending reuses the negative click action, so it dismisses and runs
            // onNegative exactly like a tap.
            onClick()
        }
        // fillMaxHeight takes the 48 dp row height, and wrapContentSize then centres the text
        // inside the 164 dp pill.
        Text(
            text = text,
            modifier = Modifier
                .width(164.dp)
                .fillMaxHeight()
                .background(color = Color(0xFFF3F3F3), shape = CircleShape)
                .clickable(
                    onClick = onClick,
                )
                .wrapContentSize(),
            color = Color(0xCC191919),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Composable
    private fun PositiveButton(
        rowScope: RowScope,
        buttonText: String,
        onClick: () -> Unit,
    ) {
        Text(
            text = buttonText,
            modifier = Modifier
                .width(164.dp)
                .fillMaxHeight()
                .background(color = Color(0xFFFF7300), shape = CircleShape)
                .clickable(
                    onClick = onClick,
                )
                .wrapContentSize(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * While the count is above zero, the remaining seconds are appended in full-width brackets.
     * For example, "Skip" with 3 shows "Skip（3S）", then 2S and 1S a second apart, and plain "Skip"
     * at 0, when onCountdownEnd runs once.
     */
    @Composable
    private fun String.rememberCountdownText(
        seconds: Int?,
        onCountdownEnd: () -> Unit,
    ): String {
        val countdownState = if (seconds != null) {
            remember { mutableIntStateOf(seconds) }
        } else {
            null
        }
        if (countdownState != null) {
            // Keyed on Unit, the effect starts once when the button enters composition and is
            // cancelled when it leaves, so closing the dialog stops the timer.
            LaunchedEffect(Unit) {
                while (countdownState.intValue > 0) {
                    delay(1.seconds)
                    // Writing intValue recomposes the label. The zero check follows the decrement,
                    // so onCountdownEnd fires on the last tick and the loop then exits.
                    countdownState.intValue--
                    if (countdownState.intValue == 0) {
                        onCountdownEnd()
                    }
                }
            }
        }
        // A null, zero or negative count gives no suffix. A start value of 0 or below never enters
        // the loop, so onCountdownEnd is never called.
        val countdown = countdownState?.intValue?.takeIf { it > 0 }
        return if (countdown != null) {
            "$this（${countdown}S）"
        } else {
            this
        }
    }

}
