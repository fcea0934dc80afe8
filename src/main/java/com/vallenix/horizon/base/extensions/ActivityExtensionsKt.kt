/*
 * Treats an activity as gone once it is finishing or already destroyed.
 */
package com.vallenix.horizon.base.extensions

import android.app.Activity

val Activity.isActivityGone
    get() = isFinishing || isDestroyed
