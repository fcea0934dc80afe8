/*
 * Shows a full-screen landscape pause overlay with a background, a teacher image, a title, a
 * subtitle and a bottom tap hint, built in Compose inside a dialog fragment. The static show()
 * packs subtitle, interaction flag and background into the fragment arguments, and the getters
 * read them back on each access. createDialog hosts PauseContent in a ComposeView and provides a
 * UI scale through UiScale.local. PauseContent moves one state value from Entering to Idle to
 * Exiting: the entry animations run first, a tap while Idle starts the exit animations, and only
 * after they finish is the dialog dismissed and pauseDismissCallback invoked.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import android.app.Dialog
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.vallenix.horizon.R.style as BaseStyleRes
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.UiScale
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.utils.HandWritingStrokeListener
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.vallenix.horizon.R.drawable as LiveDrawableRes

/**
 * Pause overlay fragment; its content animates in on first composition and leaves only through a
 * tap-triggered exit animation.
 */
class PauseFullScreenDialog : BaseDialogFragment() {

    /**
     * Invoked once, right after dismiss(), when the exit animation completes; show() assigns it
     * after the fragment has been launched.
     */
    var pauseDismissCallback: (() -> Unit)? = null

    /**
     * Null when there are no arguments or no subtitle key; resolveSubtitle turns that into the
     * default text.
     */
    private val subtitle: String?
        get() = arguments?.getString(ARG_SUBTITLE)

    /** 控制暂停态 UI（点屏幕幕应答交互）是否可交互 */
    private val interactionEnabled: Boolean
        get() = arguments?.getBoolean(ARG_INTERACTION_ENABLED, true) ?: true

    /**
     * Falls back to the pause background both when the key is missing and when arguments are null.
     */
    val bgDrawableId: Int
        get() = arguments?.getInt(ARG_BG_DRAWABLE_ID, LiveDrawableRes.horizon_live_bg_pause)
            ?: LiveDrawableRes.horizon_live_bg_pause

    /**
     * Reports the dialog as not cancelable to BaseDialogFragment.
     */
    override fun isDialogCancelable(): Boolean = false

    /**
     * Builds the dialog with the full-screen landscape style and a ComposeView as its whole
     * content.
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), BaseStyleRes.HorizonBase_Dialog_Landscape_FullScreen)
        dialog.setContentView(ComposeView(requireContext()).apply {
            // The scale is computed once, when the dialog is created, from 1920 passed through
            // dpToPxInt, and is not recomputed on recomposition.
            val scale = computeScale(ToastUtils.dpToPxInt(1920))
            setContent {
                // PauseContent reads this value through UiScale.local.current to size every
                // element.
                CompositionLocalProvider(
                    UiScale.local provides scale,
                ) {
                    PauseContent()
                }
            }
        })
        HandWritingStrokeListener.attach(dialog.window?.decorView)
        return dialog
    }

    /**
     * Draws the overlay and drives its animations; taps are accepted only while animState is Idle.
     */
    @Composable
    private fun PauseContent() {
        // Entering until the entry animations finish, then Idle; a tap sets Exiting, which
        // triggers dismissal.
        val animState = remember { mutableStateOf(PauseAnimState.Entering) }
        val bgAlpha = remember { Animatable(0f) }
        // Starts 22 dp below its resting place and is converted to pixels by the layer's density
        // when drawn; at density 2.0 that is 44 px.
        val avatarOffsetY = remember { Animatable(22f) }       // 以 dp 为单位的纵向偏移
        val avatarScale = remember { Animatable(0.3f) }
        val avatarAlpha = remember { Animatable(0f) }
        val textScale = remember { Animatable(0.3f) }
        val textAlpha = remember { Animatable(0f) }
        val hintScale = remember { Animatable(0.3f) }
        val hintAlpha = remember { Animatable(0f) }
        val gestureScale = remember { Animatable(0.3f) }
        val gestureAlpha = remember { Animatable(0f) }
        val gestureOffsetY = remember { Animatable(0f) }
        val gestureRotation = remember { Animatable(0f) }

        // Keyed on Unit, so it runs once per entry into composition; coroutineScope waits for
        // every child animation, so Idle is set only after the slowest one ends.
        LaunchedEffect(Unit) {
            coroutineScope {
                // Each animateTo runs with its default spec, and all of them start at the same
                // time.
                launch { bgAlpha.animateTo(1f) }
                launch { avatarOffsetY.animateTo(0f) }
                launch { avatarScale.animateTo(1f) }
                launch { avatarAlpha.animateTo(1f) }
                launch { textScale.animateTo(1f) }
                launch { textAlpha.animateTo(1f) }
                launch { hintScale.animateTo(1f) }
                launch { hintAlpha.animateTo(1f) }
                launch { gestureScale.animateTo(1f) }
                launch { gestureAlpha.animateTo(1f) }
            }
            animState.value = PauseAnimState.Idle
        }

        // Restarts on every state change but acts only on Exiting; the entry effect never sets
        // Exiting, so this runs only after a tap.
        LaunchedEffect(animState.value) {
            if (animState.value == PauseAnimState.Exiting) {
                // The avatar offset is not animated back, so the avatar shrinks and fades at its
                // resting position.
                coroutineScope {
                    launch { bgAlpha.animateTo(0f) }
                    launch { avatarScale.animateTo(0.3f) }
                    launch { textScale.animateTo(0.3f) }
                    launch { hintScale.animateTo(0.3f) }
                    launch { gestureScale.animateTo(0.3f) }
                    launch { avatarAlpha.animateTo(0f) }
                    launch { textAlpha.animateTo(0f) }
                    launch { hintAlpha.animateTo(0f) }
                    launch { gestureAlpha.animateTo(0f) }
                }
                // Runs only after every exit animation has finished, so the fade-out plays fully
                // before the dialog closes and the callback fires.
                dismiss()
                pauseDismissCallback?.invoke()
            }
        }

        val uiScale = UiScale.local.current
        // density_ is the UI scale, multiplied into every design size below; for example, a scale
        // of 0.5 turns the 210 dp avatar width into 105 dp. It is separate from the density used
        // inside the graphicsLayer blocks, which is the layer's own pixel density.
        val density_ = uiScale.toFloat()
        // Paired with indication = null so a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // With interaction disabled, taps never start the exit; the Idle check also
                    // ignores taps during entry and repeated taps during exit.
                    if (interactionEnabled && animState.value == PauseAnimState.Idle) {
                        animState.value = PauseAnimState.Exiting
                    }
                },
        ) {
            // FillBounds stretches the background to the full box regardless of its aspect ratio,
            // and alpha is applied in the graphics layer, so fading does not change layout.
            Image(
                painter = painterResource(id = bgDrawableId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = bgAlpha.value },
                contentScale = ContentScale.FillBounds,
            )

            // A vertical bias of -0.125 places the column 43.75% of the free vertical space from
            // the top, since the offset is (1 + bias) / 2 of that space; horizontal bias 0 centres
            // it.
            Column(
                modifier = Modifier
                    .align(BiasAlignment(0f, -0.125f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Scale and alpha are applied in the graphics layer, so the image keeps its full
                // layout size while animating and the texts below it do not shift.
                Image(
                    painter = painterResource(id = LiveDrawableRes.horizon_live_icon_pause_teacher),
                    contentDescription = null,
                    modifier = Modifier
                        .width((210 * density_).dp)
                        .height((268 * density_).dp)
                        .graphicsLayer {
                            scaleX = avatarScale.value
                            scaleY = avatarScale.value
                            translationY = avatarOffsetY.value * density
                            alpha = avatarAlpha.value
                        },
                )
                // Both texts share textScale and textAlpha, so the title and subtitle animate
                // together.
                Text(
                    text = "课程已暂停",
                    modifier = Modifier
                        .padding(top = (40 * density_).dp)
                        .graphicsLayer {
                            scaleX = textScale.value
                            scaleY = textScale.value
                            alpha = textAlpha.value
                        },
                    color = ColorPalette.textPrimary(),
                    fontSize = (40 * density_).sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = (60 * density_).sp,
                )
                Text(
                    text = resolveSubtitle(subtitle),
                    modifier = Modifier
                        .padding(top = (8 * density_).dp)
                        .graphicsLayer {
                            scaleX = textScale.value
                            scaleY = textScale.value
                            alpha = textAlpha.value
                        },
                    color = ColorPalette.textSecondary(),
                    fontSize = (32 * density_).sp,
                    lineHeight = (48 * density_).sp,
                )
            }

            // The gesture image and hint sit together, centred at the bottom, 120 design units
            // above the edge.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (120 * density_).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = LiveDrawableRes.horizon_live_icon_pause_gesture),
                    contentDescription = null,
                    modifier = Modifier
                        .width((72 * density_).dp)
                        .height((80 * density_).dp)
                        .graphicsLayer {
                            scaleX = gestureScale.value
                            scaleY = gestureScale.value
                            // Offset and rotation are read every frame like the other values;
                            // their animatables start at 0 and nothing here animates them.
                            translationY = gestureOffsetY.value * density
                            rotationZ = gestureRotation.value
                            alpha = gestureAlpha.value
                        },
                )
                Text(
                    text = PAUSE_HINT,
                    modifier = Modifier
                        .padding(start = (16 * density_).dp)
                        .graphicsLayer {
                            scaleX = hintScale.value
                            scaleY = hintScale.value
                            alpha = hintAlpha.value
                        },
                    color = ColorPalette.textPrimary(),
                    fontSize = (40 * density_).sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /**
     * 解析 subtitle 字段：为空或空白时使用默认文案
     */
    fun resolveSubtitle(raw: String?): String {
        // Null, empty or whitespace-only input yields DEFAULT_SUBTITLE; any other value is
        // returned unchanged with its surrounding whitespace kept, so "  hi " stays "  hi ".
        val trimmed = raw?.takeIf { it.isNotBlank() } ?: return DEFAULT_SUBTITLE
        return trimmed
    }

    companion object {
        /**
         * These keys must match between show() and the getters that read the arguments.
         */
        private const val ARG_SUBTITLE = "subtitle"
        private const val ARG_BG_DRAWABLE_ID = "bgDrawableId"
        private const val ARG_INTERACTION_ENABLED = "interaction_enabled"

        private const val PAUSE_HINT = "轻触屏幕继续学习"
        private const val DEFAULT_SUBTITLE = "好久没收到你的互动啦，派老师在这里等你~"

        /**
         * Lets callers outside the class compose the private content; unlike createDialog it
         * provides no UiScale.local value, and its exit still calls dismiss() on the given dialog.
         */
        @Composable
        fun renderPauseContent(dialog: PauseFullScreenDialog) = dialog.PauseContent()

        /**
         * bgDrawableId has no default, so every caller picks the background; a null subtitle is
         * stored as null and later resolved to the default text.
         */
        fun show(
            activity: FragmentActivity,
            subtitle: String? = null,
            interactionEnabled: Boolean = true,
            bgDrawableId: Int,
            dismissCallback: (() -> Unit)? = null,
        ) {
            val args = Bundle().apply {
                putString(ARG_SUBTITLE, subtitle)
                putBoolean(ARG_INTERACTION_ENABLED, interactionEnabled)
                putInt(ARG_BG_DRAWABLE_ID, bgDrawableId)
            }
            // The returned fragment is cast to this class so that the callback can be attached to
            // that same instance.
            val dialog = FragmentLauncher.show(
                activity,
                PauseFullScreenDialog::class.java,
                args,
            ) as PauseFullScreenDialog
            dialog.pauseDismissCallback = dismissCallback
        }
    }
}
