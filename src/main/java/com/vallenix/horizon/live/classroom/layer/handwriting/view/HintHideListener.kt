/*
 * Hides the hint's content layout by setting it GONE when its fade animation ends, so the
 * transparent view stops taking layout space.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.vallenix.horizon.live.databinding.HorizonLiveViewHandWritingScrollableHintBinding

class HintHideListener(private val binding: HorizonLiveViewHandWritingScrollableHintBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.contentLayout.visibility = View.GONE
    }
}
