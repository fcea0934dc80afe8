package app.stroke

import android.graphics.Path

/**
 * The drawn outline of a real-time stroke, where the stroke has one.
 */
class StrokePath(val path: Path)
