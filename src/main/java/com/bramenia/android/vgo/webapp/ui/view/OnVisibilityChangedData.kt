package com.bramenia.android.vgo.webapp.ui.view

/**
 * What the page's onVisibilityChange trigger receives.
 */
data class OnVisibilityChangedData(val visible: Boolean)
