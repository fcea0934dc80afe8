/*
 * Image view that implements HorizonExtension through a protected no-argument constructor passing
 * a null context to its superclass.
 */
package com.vallenix.horizon.base.ui.scale

import androidx.appcompat.widget.AppCompatImageView

import com.vallenix.horizon.base.extensions.HorizonExtension

@Suppress("NULL_FOR_NONNULL_TYPE")
class IgnoreScaleImageView protected constructor() : AppCompatImageView(null), HorizonExtension
