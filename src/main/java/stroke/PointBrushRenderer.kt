/*
 * Renders a stroke as GL points whose alpha fades along the stroke. Each vertex is (x, y, size,
 * cumulative distance); one (fadingStart, fadingEnd) pair is set for the whole draw call. Points
 * beyond fadingEnd are opaque, and smoothstep ramps the earlier ones up from fadingStart. The
 * fragment shader softens each point's round edge. bindAttributes must resolve shader locations
 * before draw.
 */
package stroke

import android.opengl.GLES20

import render.gl.Attribute
import render.gl.Color4
import render.gl.FloatVertexBuffer
import render.gl.GlUtils2
import render.gl.Shader2
import render.gl.ShaderVariable
import render.gl.Uniform

/**
 * 点状画笔渲染器，alpha 按点的累计距离在 fading 区间内渐变
 */
class PointBrushRenderer : Shader2(
//------------------------------------------------------------------------------------------------
    //                                  vertex shader
    //------------------------------------------------------------------------------------------------
    """
            attribute vec4 aPoint; // (x, y, size, distance)
            attribute vec2 aDistance; // (fading_start, fading_end)
            varying float vBlur;
            varying float vAlpha;
            void main() {
              mat4 matrix = mat4(%f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f);
              vec4 pos = vec4(aPoint.xy, 0.0, 1.0);
              gl_Position = matrix * pos;
              gl_PointSize = aPoint.z;
              vBlur = 4.0 / aPoint.z;
              if (aPoint.w > aDistance.y) {
                vAlpha = 1.0;
              } else {
                vAlpha = smoothstep(aDistance.x, aDistance.y, aPoint.w);
              }
            }
            """, """
            precision mediump float;
            uniform vec4 uColor;
            varying float vBlur;
            varying float vAlpha;
            void main() {
              float dist = distance(gl_PointCoord, vec2(0.5, 0.5));
              float alpha = (1.0 - 2.0 * dist) / vBlur;
              alpha = max(0.0, min(1.0, alpha));
              alpha = smoothstep(0.0, 1.0, alpha);
              alpha = alpha * vAlpha;
              gl_FragColor = vec4(uColor.rgb, alpha);
            }
            """
) {
    //------------------------------------------------------------------------------------------------
    //                                   program
    //------------------------------------------------------------------------------------------------
    private val pointAttrib = Attribute("aPoint", 4, GLES20.GL_FLOAT)
    /**
     * Never enabled as an array. Its value comes from glVertexAttrib2f, so every vertex reads the
     * same fading range.
     */
    private val distanceAttrib = Attribute("aDistance", 2, GLES20.GL_FLOAT)
    private val colorUniform = Uniform("uColor")

    override fun bindAttributes() {
        val shaderVariables =
            listOf<ShaderVariable>(pointAttrib, distanceAttrib, colorUniform)
        for (shaderVariable in shaderVariables) {
            // Resolves all three locations against the linked program; draw uses these locations,
            // so this must run first.
            shaderVariable.updateLocation(getProgram().getProgram())
        }
    }
    //------------------------------------------------------------------------------------------------
    //                                      draw
    //------------------------------------------------------------------------------------------------

    fun draw(
        points: FloatVertexBuffer,
        color: Color4,
        fadingStart: Float,
        fadingEnd: Float,
        start: Int,
        end: Int
    ) {
        // Draws nothing unless the buffer holds whole 4-float vertices.
        if (points.count % 4 != 0) return

        // The program is made current first, because glUniform calls apply to the program
        // currently in use.
        GlUtils2.runGl { useProgram(this) }
        pointAttrib.bindAttribute(points)
        GlUtils2.runGl { setDistanceAttrib(this, fadingStart, fadingEnd) }
        GlUtils2.runGl { setColorUniform(this, color) }

        // Only aPoint is enabled as an array; it is disabled again after drawing so later draws do
        // not read this buffer.
        pointAttrib.enable()
        // start and end are vertex indices, not float offsets; end minus start points are drawn.
        GlUtils2.runGl { drawPoints(start, end) }
        pointAttrib.disable()
    }

    companion object {
        /**
         * The fragment alpha is (1 - 2 * dist) * size / 4. For size 20, dist 0.4 gives 1 (fully
         * opaque) and dist 0.45 gives 0.5, so the soft edge is about 2 pixels wide.
         */
        private fun useProgram(renderer: PointBrushRenderer) {
            GLES20.glUseProgram(renderer.getProgram().getProgram())
        }

        private fun setDistanceAttrib(
            renderer: PointBrushRenderer,
            fadingStart: Float,
            fadingEnd: Float
        ) {
            GLES20.glVertexAttrib2f(
                renderer.distanceAttrib.getLocation(),
                fadingStart, fadingEnd
            )
        }

        private fun setColorUniform(
            renderer: PointBrushRenderer,
            color: Color4
        ) {
            GLES20.glUniform4fv(
                renderer.colorUniform.getLocation(),
                1, color.getBuffer()
            )
        }

        private fun drawPoints(
            start: Int,
            end: Int
        ) {
            GLES20.glDrawArrays(
                GLES20.GL_POINTS, start, end - start
            )
        }
    }
}
