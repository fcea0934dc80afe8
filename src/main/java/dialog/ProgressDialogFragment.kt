/*
 * Builds a full-screen translucent loading dialog showing an animated Fresco image and an optional
 * message. Subclasses change its look and behaviour by overriding the open hooks: message colour,
 * background, image URI, message text, immersive mode and back-key handling. onCreateDialog reads
 * every hook while it builds the dialog, so the hooks must already return their final values when
 * the dialog is created.
 */
package dialog

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import app.resources.DrawableRes2
import app.resources.IdRes2
import app.resources.LayoutRes
import app.ui.common.WindowHelper

import com.vallenix.android.aries.dp.base.lib.utils.StatusBarHelper
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiDialogProgressBinding

open class ProgressDialogFragment : DialogFragment() {

    open fun getMessageColor(): Int {
        return Color.WHITE
    }

    open fun getBackgroundResId(): Int {
        return DrawableRes2.dp_common_ui_background_standard_image_black
    }

    open val loadingImageUri: Uri
        get() = Uri.parse("res:///" + DrawableRes2.dp_common_ui_icon_loading_shape_white_dialog)

    /**
     * A getter rather than a stored value: onCreateDialog reads it several times, so overrides
     * should return the same text on each call.
     */
    open val message: String
        get() = ""

    open fun isImmersive(): Boolean = true
    /**
     * Returning true consumes the back key; the default false lets the dialog handle back, which
     * then depends on isCancelable.
     */
    open fun onBackKey(event: KeyEvent): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the back key reaches the hook; every other key returns false and is left to
                // the dialog.
                return@setOnKeyListener onBackKey(event)
            }
            false
        }
        val view =
            LayoutInflater.from(activity).inflate(LayoutRes.dp_common_ui_dialog_progress, null)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(false)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (isImmersive()) {
            StatusBarHelper.makeStatusBarTransparent(dialog.window)
        }
        val navigationBarColor = android.graphics.Color.WHITE
        if (dialog.window != null) {
            dialog.window!!.setNavigationBarColor(navigationBarColor)
        }

        val binding = DpCommonUiDialogProgressBinding.bind(view)
        val controller: DraweeController =
            Fresco.newDraweeControllerBuilder().setUri(loadingImageUri).setAutoPlayAnimations(true).build()

        binding.loadingImg.controller = controller

        // An empty message hides the text view entirely, so it takes no space in the layout.
        binding.dialogTextMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        binding.dialogTextMessage.text = message
        binding.dialogTextMessage.setTextColor(getMessageColor())

        binding.llLoadingContainer.setBackgroundResource(getBackgroundResId())
        // With no message, the container shrinks to a 64dp square, and its minimum-width
        // constraint is cleared so it does not stay wider than that square.
        if (message.isEmpty()) {
            val lp =
                binding.llLoadingContainer.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ToastUtils.dpToPxInt(64)
            lp.height = ToastUtils.dpToPxInt(64)
            binding.llLoadingContainer.layoutParams = lp
            val set = ConstraintSet()
            set.clone(binding.containerLayout)
            set.constrainMinWidth(IdRes2.ll_loading_container, 0)
            set.applyTo(binding.containerLayout)
        }
        StatusBarHelper.makeStatusBarTransparent(dialog.window)
        WindowHelper.setupDialog(dialog, view, false)
        return dialog
    }
}
