/*
 * Builds an alert dialog from one shared layout binding. createDialog inflates and binds the
 * layout, can make a tap on the content act as the negative action, removes window dimming and
 * applies the immersive style. onDialogReady then fills the title, message, buttons and icons from
 * overridable getters. Subclasses supply the texts through getTitle, getMessage, getPositiveText
 * and getNegativeText, and can swap the theme, layout, width and icons through the open hooks.
 * Button clicks run the base class handler first and then the optional callback.
 */
package com.vallenix.android.aries.dp.common.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.vallenix.android.aries.dp.base.lib.dialog.BaseAlertDialogFragment
import com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiBaseDialogAlertBinding
import com.vallenix.horizon.R.layout as Layouts
import com.vallenix.horizon.R.style as Styles
import app.ui.common.WindowHelper

abstract class CommonAlertDialogFragment : BaseAlertDialogFragment() {

    /**
     * Set in createDialog and read in onDialogReady, so createDialog must run first or the
     * lateinit access throws; any layout from getLayoutRes must hold the views this binding needs,
     * or bind fails.
     */
    lateinit var binding: DpCommonUiBaseDialogAlertBinding

    /**
     * Each callback runs after the base click handling; when it is null, only that handling runs.
     */
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null

    /**
     * Passed to the Dialog constructor in createDialog.
     */
    @StyleRes
    open fun getThemeRes() = Styles.DpCommonUiAlertDialogFragmentStyle

    /**
     * Inflated in createDialog and then bound to DpCommonUiBaseDialogAlertBinding.
     */
    @LayoutRes
    open fun getLayoutRes(): Int {
        return Layouts.dp_common_ui_base_dialog_alert
    }

    /**
     * -1 means no icon: onDialogReady sets and shows ivNegative only for other values.
     */
    open fun getNegativeImageRes(): Int {
        return -1
    }

    open fun getPositiveImageRes(): Int {
        return -1
    }

    /**
     * Applied only when positive; MATCH_PARENT is -1, so the default leaves the container width
     * from the layout untouched.
     */
    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * When true, a click on the root content view behaves like the negative button.
     */
    open fun isBlankCancel(): Boolean {
        return false
    }

    /**
     * Decides whether createDialog applies WindowHelper's immersive style to the dialog window.
     */
    open fun shouldApplyWindowStyle(): Boolean {
        return true
    }

    override fun onDialogReady(dialog: Dialog) {
        dialog.window?.apply {
            setNavigationBarColor(
                Color.parseColor(
                    "#80000000"
                )
            )
        }
        binding.run {
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail this check, so only explicit pixel
            // widths are written.
            if (getDialogWidth() > 0) {
                containerInfo.layoutParams.width = getDialogWidth()
            }

            // 只有标题没有内容时使用样式2
            if (!getTitle().isNullOrEmpty() && getMessage().isNullOrEmpty()) {
                llContentStyle1.visibility = View.GONE
                llContentStyle2.visibility = View.VISIBLE
                textTitleStyle2.text = getTitle() ?: ""
            } else {
                // Reached when the title is null or empty, or when the message is non-empty; for
                // example, a null title with a null message hides both texts here.
                llContentStyle1.visibility = View.VISIBLE
                llContentStyle2.visibility = View.GONE

                // Null hides the title, but an empty string keeps the view visible with no text.
                if (getTitle() != null) {
                    textTitleStyle1.text = getTitle()
                } else {
                    textTitleStyle1.visibility = View.GONE
                }

                if (getMessage() != null) {
                    textDescription.text = getMessage()
                } else {
                    textDescription.visibility = View.GONE
                }
            }

            // A missing button on either side also hides the spacer between the two buttons.
            if (getPositiveText() == null) {
                btnPositive.visibility = View.GONE
                spaceVerticalButton.visibility = View.GONE
            }

            if (getNegativeText() == null) {
                btnNegative.visibility = View.GONE
                spaceVerticalButton.visibility = View.GONE
            }

            // Icons stay in their layout state unless a real resource id is returned.
            if (getNegativeImageRes() != -1) {
                ivNegative.setImageResource(getNegativeImageRes())
                ivNegative.visibility = View.VISIBLE
            }

            if (getPositiveImageRes() != -1) {
                ivPositive.setImageResource(getPositiveImageRes())
                ivPositive.visibility = View.VISIBLE
            }

            // When a getter returns null, its button was already hidden above.
            tvPositive.text = getPositiveText()
            tvNegative.text = getNegativeText()

            // Clicks go through the overridable handlers, so an override that calls super keeps
            // the callback.
            btnPositive.setOnClickListener {
                onPositiveClick()
            }
            btnNegative.setOnClickListener {
                onNegativeClick()
            }
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog
        dialog = Dialog(requireContext(), getThemeRes())
        // Inflated without a parent, so the root's XML layout attributes are not turned into
        // layout params at this step.
        val content = LayoutInflater.from(activity).inflate(getLayoutRes(), null)
        binding = DpCommonUiBaseDialogAlertBinding.bind(content)
        // With blank cancel on, the whole content view acts as the negative button, including
        // areas outside the card.
        if (isBlankCancel()) {
            content.setOnClickListener {
                onNegativeClick()
            }
        }
        dialog.setContentView(content)
        // Setting dimAmount to 0 stops the window darkening what lies behind it; assigning
        // attributes back pushes the change to the window.
        dialog.window?.run {
            attributes = dialog.window?.attributes?.apply {
                dimAmount = 0f
            }
        }
        if (shouldApplyWindowStyle()) {
            WindowHelper.applyImmersiveStyle(dialog.window) // 沉浸式状态栏
        }
        return dialog
    }

    /**
     * The base handling runs before the callback.
     */
    override fun onNegativeClick() {
        super.onNegativeClick()
        negativeCallback?.invoke()
    }

    override fun onPositiveClick() {
        super.onPositiveClick()
        positiveCallback?.invoke()
    }
}
