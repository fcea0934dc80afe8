/*
 * Builds a login input row: an EditText with an optional right icon, right text and error hint.
 * Each property setter writes its value straight onto the bound views. The init block reads every
 * property from the LoginInputItemLayout styleable attributes and assigns it, so each setter runs
 * once during construction. Callers can then change any property at runtime. The right icon's
 * touch area is enlarged by 10dp.
 */
package com.vallenix.horizon.logic.login

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.spacing.SpacingTextWatcher
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.horizon.StyleableIds
import com.vallenix.horizon.base.extensions.expandTouchArea
import com.vallenix.horizon.databinding.LayoutLoginInputItemBinding

class AriesLoginInputItemLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    companion object

    val binding =
        LayoutLoginInputItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds a Typeface style constant, applied with a null family. Init sets it to BOLD or NORMAL.
     */
    var inputTextStyle = 0
        set(value) {
            field = value
            binding.etInput.setTypeface(null, inputTextStyle)
        }

    var inputHint = ""
        set(value) {
            field = value
            binding.etInput.hint = inputHint
        }

    /**
     * Values of 0 or below are ignored, leaving the field and the current filters unchanged. A
     * positive value replaces all input filters with one length filter; for example, 11 caps input
     * at 11 characters.
     */
    var inputMaxLength = 0
        set(value) {
            if (value > 0) {
                field = value
                binding.etInput.filters = arrayOf(InputFilter.LengthFilter(inputMaxLength))
            }

        }

    /**
     * Only the end padding changes. The start padding comes from paddingStart, so it respects
     * layout direction.
     */
    var inputPaddingEnd = 0
        set(value) {
            field = value
            binding.etInput.setPadding(
                binding.etInput.paddingStart,
                binding.etInput.paddingTop,
                inputPaddingEnd,
                binding.etInput.paddingBottom
            )
        }

    var inputType = ""
        set(value) {
            field = value
            // An empty or unknown string falls back to plain TYPE_CLASS_TEXT.
            binding.etInput.inputType = when (value) {
                "text" -> InputType.TYPE_CLASS_TEXT
                "number" -> InputType.TYPE_CLASS_NUMBER
                "phoneNumber" -> InputType.TYPE_CLASS_PHONE
                "textPassword" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                "textVisiblePassword" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                else -> {
                    InputType.TYPE_CLASS_TEXT
                }
            }
            //插入空格
            if (inputType == "phoneNumber") {
                val spacingTextWatcher = SpacingTextWatcher().apply {
                    setGroupPositions(intArrayOf(3, 8))
                }
                binding.etInput.addTextChangedListener(spacingTextWatcher)
            }
            // Long-press is turned off for both password variants and left on for every other
            // type.
            binding.etInput.isLongClickable =
                !(inputType == "textPassword" || inputType == "textVisiblePassword")
        }
    var rightImageRes = 0
        set(value) {
            field = value
            // Id 0, the default when the attribute is absent, hides the icon.
            binding.ivRightIcon.visibility = if (rightImageRes > 0) View.VISIBLE else View.GONE
            binding.ivRightIcon.setImageResource(rightImageRes)
        }
    var rightText = ""
        set(value) {
            field = value
            // An empty string hides the right text view. Any non-empty text shows it.
            binding.tvRightText.visibility =
                if (rightText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvRightText.text = rightText
        }
    var errorHintText = ""
        set(value) {
            field = value
            // Clearing the error hint to an empty string hides it again.
            binding.tvErrorHint.visibility =
                if (errorHintText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvErrorHint.text = errorHintText
        }

    init {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.LoginInputItemLayout, 0, 0)
        inputTextStyle = if (typeArray.getBoolean(
                StyleableIds.LoginInputItemLayout_login_inputTextBold,
                false
            )
        ) Typeface.BOLD else Typeface.NORMAL
        inputHint = typeArray.getString(StyleableIds.LoginInputItemLayout_login_inputHint) ?: ""
        inputMaxLength = typeArray.getInt(StyleableIds.LoginInputItemLayout_login_inputMaxLength, 0)
        inputType = typeArray.getString(StyleableIds.LoginInputItemLayout_login_inputType) ?: ""
        rightImageRes = typeArray.getResourceId(StyleableIds.LoginInputItemLayout_login_rightImageRes, 0)
        rightText = typeArray.getString(StyleableIds.LoginInputItemLayout_login_rightText) ?: ""
        inputPaddingEnd =
            typeArray.getDimension(StyleableIds.LoginInputItemLayout_login_inputPaddingEnd, 0F).toInt()
        // Every attribute must be read before recycle. The TypedArray must not be touched
        // afterwards.
        typeArray.recycle()

        //放大 rightImageRes 的点击响应区域
        this.expandTouchArea(binding.ivRightIcon, 10.dpToPxInt())


    }
}
