/*
 * A TextView that calls setFakeBold once at construction and carries a mutable map in valueMap for
 * callers.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bramenia.android.common.extension.setFakeBold

class FakeBoldTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    var valueMap: MutableMap<Any, Any> = mutableMapOf()
    init {
        setFakeBold()
    }
}
