package state

import androidx.annotation.RawRes

/**
 * The animated (webp) image of a state: the resource that SimpleDraweeView plays, and the size the
 * view is laid out at.
 */
class HLogConfig(
    @RawRes val resId: Int,
    val width: Int,
    val height: Int,
)
