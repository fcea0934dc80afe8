/*
 * Renders an AriesState into an inflated layout with image, title, text, button and back controls.
 * refreshStateView stores the state, chooses between a plain resource image and a Fresco-driven
 * one, and shows each text only when it is not blank. showState calls it with no listeners. The
 * stored state backs hasState and isErrorState.
 */
package com.vallenix.android.aries.dp.common.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiViewStateBinding

import app.aries.state.DpState
import app.aries.state.isDpState
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * 目的:状态视图
 */
open class AriesStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    var state: AriesState? =null
        private set

    /**
     * Inflated when the view is constructed and attached as a child of this view.
     */
    val binding = DpCommonUiViewStateBinding.inflate(LayoutInflater.from(context), this, true)

    fun hasState(): Boolean {
        // True only when a state has been set and isDpState returns true for it.
        return state != null && state!!.isDpState()
    }

    /**
     * Passes no listeners, so any earlier button and back listeners are replaced with null.
     */
    fun showState(stateData: AriesState) = refreshStateView(stateData)

    fun isErrorState(): Boolean = state is DpState.Error

    fun refreshStateView(
        stateData: AriesState,
        btnClicked: OnClickListener? = null,
        backClick: OnClickListener? = null,
    ) {
        this.state = stateData
        with(binding) {

            // A non-zero resource id takes precedence over imageInfo; zero means there is no plain
            // image.
            if (stateData.imageResId != 0) {
                stateImage.setImageResource(stateData.imageResId)
                stateImage.visibility = VISIBLE
                stateWebpImage.visibility = GONE
            } else {
                val imageResId = stateData.imageInfo?.run {
                    Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res:///${this.resId}"))
                        .setAutoPlayAnimations(true).build()
                }
                // Hidden first so that when imageInfo is null neither image shows.
                stateWebpImage.visibility = GONE
                imageResId?.let {
                    stateWebpImage.controller = imageResId
                    // The width and height from imageInfo become the view's size.
                    stateWebpImage.layoutParams =
                        LinearLayout.LayoutParams(stateData.imageInfo!!.width, stateData.imageInfo!!.height)
                    stateWebpImage.visibility = VISIBLE
                }
                stateImage.visibility = GONE

            }

            // Null or blank titles hide the view instead of showing an empty line.
            if (!stateData.title.isNullOrBlank()) {
                stateTitle.visibility = VISIBLE
                stateTitle.text = stateData.title
                stateTitle.setTextColor(stateData.titleColor)
            } else {
                stateTitle.visibility = GONE
            }

            if (!stateData.text.isNullOrBlank()) {
                stateText.visibility = VISIBLE
                stateText.text = stateData.text
                stateText.setTextColor(stateData.textColor)
            } else {
                stateText.visibility = GONE
            }

            if (!stateData.buttonText.isNullOrBlank()) {
                stateBtn.visibility = VISIBLE
                stateBtn.text = stateData.buttonText
            } else {
                stateBtn.visibility = GONE
            }

            stateBack.visibility = if (stateData.backVisible) VISIBLE else GONE

            // Set on every call, so a null argument clears a listener from an earlier state.
            stateBtn.setOnClickListener(btnClicked)
            stateBack.setOnClickListener(backClick)
        }
    }


}
