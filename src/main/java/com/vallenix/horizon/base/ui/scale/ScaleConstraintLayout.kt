/*
 * ConstraintLayout that scales itself to fit a design width, which comes from XML attributes or is
 * set at runtime. The constructor reads designWidth and designHeight from styled attributes.
 * onAttachedToWindow then calls applyScale, which computes a scale from designWidth and applies it
 * to this view. Until the view is attached, applyScale returns at once, so setDesignSize before
 * attachment only stores the sizes for the attach pass.
 */
package com.vallenix.horizon.base.ui.scale

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.vallenix.horizon.R

import com.vallenix.horizon.base.extensions.ScaleRatio
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.extensions.scaleView

open class ScaleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScaleRatio {

    @JvmField
    var designWidth: Int = 0
    @JvmField
    var designHeight: Int = 0

    init {
        loadStyledAttributes(context, attrs)
    }

    fun loadStyledAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScaleConstraintLayout)
        try {
            // The current field value, 0 unless changed, is used when the attribute is absent.
            designWidth = array.getDimensionPixelSize(R.styleable.ScaleConstraintLayout_designWidth, designWidth)
            designHeight = array.getDimensionPixelSize(R.styleable.ScaleConstraintLayout_designHeight, designHeight)
        } finally {
            array.recycle()
        }
    }

    fun setDesignSize(designWidth: Int, designHeight: Int) {
        this.designWidth = designWidth
        this.designHeight = designHeight
        applyScale()
    }

    fun applyScale() {
        if (!isAttachedToWindow) {
            return
        }
        scaleView(computeScale(designWidth))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout editor previews keep the unscaled layout.
        if (isInEditMode) {
            return
        }
        applyScale()
    }
}
