/*
 * Builds a loading dialog. createDialog inflates the progress layout, wires back-key handling,
 * blocks cancelling on outside touch, and fills a Fresco view with an auto-playing icon and an
 * optional message. Subclasses supply the text colour, the background drawable and the icon URI.
 * An empty message hides the text and shrinks the container to a 64 dp square. onDialogReady sets
 * only the navigation bar colour.
 */
package com.vallenix.android.aries.dp.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vallenix.android.aries.dp.base.lib.utils.StatusBarHelper
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiDialogProgressBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.vallenix.horizon.R.id as Ids
import com.vallenix.horizon.R.layout as Layouts

abstract class LoadingDialogFragment : FbProgressDialogFragment() {
    /**
     * Returning true consumes the key, so a subclass returning true from onBackKeyPressed stops
     * the back key from reaching the dialog's default handling; every other key falls through.
     */
    private fun handleKeyEvent(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && onBackKeyPressed(
                event!!
            )
        ) {
            true
        } else {
            false
        }
    }

    abstract fun getTextColor(): Int
    abstract fun getBackgroundRes(): Int
    abstract fun getIconUri(): Uri

    open fun isWindowStyleEnabled() = true

    open fun getNavigationBarColor(): Int = Color.WHITE
    /**
     * The default false leaves the back key to the dialog's normal behaviour, which isCancelable
     * governs.
     */
    open fun onBackKeyPressed(event: KeyEvent) = false

    /**
     * Does not call super, so only the navigation bar colour is applied here.
     */
    override fun onDialogReady(dialog: Dialog) {
        dialog.window?.setNavigationBarColor(getNavigationBarColor())
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog = Dialog(requireActivity(), getThemeRes())
        dialog.setOnKeyListener(::handleKeyEvent)
        val content = requireActivity().layoutInflater.inflate(
            Layouts.dp_common_ui_dialog_progress,
            null
        )
        dialog.setContentView(content)
        // Back-key cancelling follows isCancelable, while touches outside the dialog never cancel
        // it.
        dialog.setCancelable(isCancelable())
        dialog.setCanceledOnTouchOutside(false)
        if (isWindowStyleEnabled()) {
            StatusBarHelper.makeStatusBarTransparent(dialog.window)
        }

        val binding = DpCommonUiDialogProgressBinding.bind(content)

        // Auto-play starts an animated icon as soon as Fresco has loaded it.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(getIconUri())
            .setAutoPlayAnimations(true)
            .build()
        binding.loadingImg.controller = controller
        binding.dialogTextMessage.visibility =
            if (message.isNotEmpty()) View.VISIBLE else View.GONE
        binding.dialogTextMessage.text = message
        binding.dialogTextMessage.setTextColor(getTextColor())
        binding.llLoadingContainer.setBackgroundResource(getBackgroundRes())
        // Example: with message "" the container becomes 64 dp by 64 dp, converted with dpToPxInt,
        // and its constraint minimum width is reset to 0 so a larger minimum from the layout
        // cannot widen it.
        if (message.isEmpty()) {
            val params = binding.llLoadingContainer.layoutParams as ConstraintLayout.LayoutParams
            params.width = ToastUtils.dpToPxInt(64)
            params.height = ToastUtils.dpToPxInt(64)
            binding.llLoadingContainer.layoutParams = params
            // Cloning the current constraints first and applying them back keeps every other
            // constraint in containerLayout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.containerLayout)
            constraintSet.constrainMinWidth(Ids.ll_loading_container, 0)
            constraintSet.applyTo(binding.containerLayout)
        }
        return dialog
    }
}
