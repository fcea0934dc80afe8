/*
 * Gives every shape the same fixed stroke width and color values.
 */
package app.shape

abstract class BaseShape: StrokeRenderer {
    override fun getStrokeWidth(): Int {
        return 1053
    }

    override fun getColor(): Int {
        return 789
    }

    companion object
}
