/*
 * Draws two images that pulse in opposite phase. The layout is inflated into this LinearLayout, a
 * repeating scale animation is built for each image, and both start as soon as the view is
 * constructed. startAnimations relies on the lateinit views and animations that initViews sets, so
 * construction has to finish first.
 */
package com.bramenia.android.vgo.commonwebapi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import app.bridge.IdResources
import app.bridge.LayoutResources

class ProgressView : LinearLayout {

    private lateinit var leftImageView: ImageView
    private lateinit var rightImageView: ImageView

    private lateinit var leftScaleAnimation: Animation
    private lateinit var rightScaleAnimation: Animation

    /**
     * The only constructor takes (context, attrs), so the view is built from XML or with that
     * pair. It inflates its layout and starts animating right away.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(LayoutResources.vgo_commonwebapi_view_progress_ball, this)

        leftImageView = findViewById<View>(IdResources.left_view) as ImageView
        rightImageView = findViewById<View>(IdResources.right_view) as ImageView

        // Grows from half to full size over 500 ms, pivoting on its right edge at mid-height. It
        // then reverses forever, so one full pulse takes 1000 ms.
        leftScaleAnimation = ScaleAnimation(0.5f, 1.0f,
            0.5f, 1.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }

        // Mirrors the left animation: it shrinks from full to half size, pivoting on its left
        // edge. When the left image is at its largest, this one is at its smallest.
        rightScaleAnimation = ScaleAnimation(1.0f, 0.5f,
            1.0f, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }

        startAnimations()
    }

    /**
     * Starts both animations together so they stay in opposite phase. Calling it again restarts
     * both from their first frame.
     */
    fun startAnimations() {
        leftImageView.startAnimation(leftScaleAnimation)
        rightImageView.startAnimation(rightScaleAnimation)
    }

}
