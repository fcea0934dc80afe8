/*
 * Fake-bold-capable text view that shows its enabled state through opacity.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.common.widget.text.FakeBoldableTextView

class NewPressableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FakeBoldableTextView(context, attrs) {
    override fun setEnabled(enabled: Boolean) {
        // Disabled drops alpha to 0.3; enabling resets it to 1, replacing any alpha set elsewhere.
        alpha = if (!enabled) 0.3f else 1f
        super.setEnabled(enabled)
    }

    companion object
}
