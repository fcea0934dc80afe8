/*
 * A GL stroke pad view that adds the PlayerView interface to GLHandwritingStrokePadView and
 * declares no members of its own.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.opengl

import android.content.Context
import android.util.AttributeSet
import stroke2.PlayerView

class GLDrawableHandwritingStrokePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GLHandwritingStrokePadView(context, attrs, defStyleAttr), PlayerView
