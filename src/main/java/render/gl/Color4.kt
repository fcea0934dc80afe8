/*
 * Holds an RGBA colour as floats and hands it to GL as a FloatBuffer in red, green, blue, alpha
 * order, built once on the first getBuffer. fromArgb splits a packed colour int with
 * android.graphics.Color and scales each channel to 0..1.
 */
package render.gl

import android.graphics.Color
import java.nio.FloatBuffer

class Color4(
    private val red: Float,
    private val green: Float,
    private val blue: Float,
    private val alpha: Float
) {
    private val floatBuffer by lazy { createBuffer(this) }

    fun getBuffer(): FloatBuffer {
        return floatBuffer
    }

    companion object {
        fun fromArgb(color: Int): Color4 {
            val r = Color.red(color).normalize()
            val g = Color.green(color).normalize()
            val b = Color.blue(color).normalize()
            val a = Color.alpha(color).normalize()

            return Color4(r, g, b, a)
        }

        /**
         * Clamps to 0..255 and scales: 128 becomes about 0.502, 255 becomes 1, 300 becomes 1 and
         * -5 becomes 0.
         */
        fun Int.normalize(): Float {
            return when {
                this > 255 -> 1f
                this < 0 -> 0f
                else -> this / 255f
            }
        }

        private fun createBuffer(color: Color4): FloatBuffer {
            val data = floatArrayOf(color.red, color.green, color.blue, color.alpha)
            val buffer = FloatBuffer.allocate(data.size)
            buffer.put(data)
            // Rewinds so that readers start at the red component.
            buffer.position(0)
            return buffer
        }
    }
}
