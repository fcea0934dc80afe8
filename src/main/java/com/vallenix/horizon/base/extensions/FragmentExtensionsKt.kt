/*
 * Uses the same card fade-in and fade-out animations for both forward transitions and back-stack
 * pop transitions of a fragment transaction.
 */
package com.vallenix.horizon.base.extensions

import androidx.fragment.app.FragmentTransaction
import com.vallenix.horizon.R

fun FragmentTransaction.setCardAlphaAnimations() {
    val alphaIn = R.anim.horizon_base_anim_card_alpha_in
    val alphaOut = R.anim.horizon_base_anim_card_alpha_out
    setCustomAnimations(alphaIn, alphaOut, alphaIn, alphaOut)
}
