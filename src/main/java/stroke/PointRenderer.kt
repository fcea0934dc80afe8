/*
 * Renders a whole buffer of GL points in a single colour, with soft round edges. Each vertex is
 * (x, y, size, unused); the fragment alpha falls off over about the outer 2 pixels of each point
 * and is multiplied by the colour's own alpha. bindAttributes resolves the shader locations that
 * draw later uses.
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
 * 比较简单的点类型渲染器，使用 uniform vec4 uColor 静态颜色
 */
class PointRenderer : Shader2(
//------------------------------------------------------------------------------------------------
    //                                  vertex shader
    //------------------------------------------------------------------------------------------------
    """
            attribute vec4 aPoint; // (x, y, size, dummy) dummy for alignment
            varying float vBlur;
            void main() {
              mat4 matrix = mat4(%f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f);
              vec4 pos = vec4(aPoint.xy, 0.0, 1.0);
              gl_Position = matrix * pos;
              gl_PointSize = aPoint.z;
              vBlur = 4.0 / aPoint.z;
            }
            """, """
            precision mediump float;
            uniform vec4 uColor; // 点的颜色，alpha 会被重新计算
            varying float vBlur;
            void main() {
              float dist = distance(gl_PointCoord, vec2(0.5, 0.5));
              float alpha = (1.0 - 2.0 * dist) / vBlur;
              alpha = max(0.0, min(1.0, alpha));
              alpha = smoothstep(0.0, 1.0, alpha);
              gl_FragColor = vec4(uColor.rgb, alpha * uColor.a);
            }
            """
) {
    //------------------------------------------------------------------------------------------------
    //                                      program
    //------------------------------------------------------------------------------------------------
    private val pointAttrib = Attribute("aPoint", 4, GLES20.GL_FLOAT)
    private val colorUniform = Uniform("uColor")

    override fun bindAttributes() {
        // Collects both shader variables so each one resolves its location against the linked
        // program in one pass.
        val variables = listOf<ShaderVariable>(pointAttrib, colorUniform)
        for (variable in variables) {
            variable.updateLocation(getProgram().getProgram())
        }
    }
    //------------------------------------------------------------------------------------------------
    //                                      draw
    //------------------------------------------------------------------------------------------------

    fun draw(points: FloatVertexBuffer, color: Color4) {
        // Skips the draw unless the buffer holds only whole 4-float vertices.
        if (points.count % 4 != 0) return
        // The vertex count is the float count divided by 4; for example, 40 floats make 10 points.
        val cnt = points.count / 4
        // The program must be current before the colour uniform is set, because uniforms apply to
        // the program in use.
        GlUtils2.runGl { useProgram(this) }
        pointAttrib.bindAttribute(points)
        GlUtils2.runGl { setColor(this, color) }
        pointAttrib.enable()
        GlUtils2.runGl { drawPoints(cnt) }
        // The attribute array is turned off after the draw so later draws with other programs do
        // not read it.
        pointAttrib.disable()
    }

    companion object {
        private fun useProgram(renderer: PointRenderer) {
            GLES20.glUseProgram(renderer.getProgram().getProgram())
        }

        private fun setColor(
            renderer: PointRenderer,
            color: Color4
        ) {
            GLES20.glUniform4fv(
                renderer.colorUniform.getLocation(),
                1, color.getBuffer()
            )
        }

        private fun drawPoints(cnt: Int) {
            // Always draws from vertex 0 through the whole buffer.
            GLES20.glDrawArrays(
                GLES20.GL_POINTS,
                0, cnt
            )
        }
    }
}
