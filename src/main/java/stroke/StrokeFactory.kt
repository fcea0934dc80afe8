/*
 * Picks the StrokeSink implementation for a drawing mode and converts ARGB ints to Color4 for the
 * GL stroke.
 */
package stroke

import app.shape.Invalidatable
import render.gl.Color4

/**
 * The strokes that the GL stroke pad draws: a dashed lasso line by default, a solid stroke in a pen
 * colour, or a stroke that animates along its points as they arrive.
 */
object StrokeFactory {
    /** Fading length per remaining length, as AnimatedStroke takes it. */
    private const val FADING_LINE_WIDTH = 0.5f

    /** Share of the remaining length drawn per second. */
    private const val ANIMATION_SPEED = 5f

    /** Smallest step per frame, in pixels. */
    private const val MIN_STEP = 1f

    fun createDefault(): StrokeSink = LassoStroke()

    fun createSink(color: Int): StrokeSink = BaseStroke(Color4.fromArgb(color))

    /**
     * Each call returns a new stroke; the constants above are passed in AnimatedStroke's argument
     * order, so swapping them changes its animation.
     */
    fun createWithDefaults(color: Int, refresher: Invalidatable): StrokeSink =
        AnimatedStroke(FADING_LINE_WIDTH, ANIMATION_SPEED, Color4.fromArgb(color), refresher, MIN_STEP)
}
