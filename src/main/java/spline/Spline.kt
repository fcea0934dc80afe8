/*
 * Sample with valueAt only once isReady; end() closes the stroke.
 */
package spline

/**
 * A spline fed one value at a time; valueAt samples its newest segment over the parameter 0..1.
 */
interface Spline {
    fun addPoint(value: Float)

    fun end()

    fun isReady(): Boolean

    fun valueAt(t: Float): Float
}
