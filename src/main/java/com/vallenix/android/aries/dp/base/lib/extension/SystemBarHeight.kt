/*
 * Reads the platform's status bar and navigation bar heights in pixels by looking up Android's
 * named dimen resources, returning 0 when the resource identifier is not found.
 */
package com.vallenix.android.aries.dp.base.lib.extension

import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity

/**
 * navigationBarHeight: 获取虚拟键高度
 */
val BaseActivity<*>.navigationBarHeight: Int
    get() {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

/**
 * statusBarHeight: 获取状态栏高度
 */
val BaseActivity<*>.statusBarHeight: Int
    get() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
