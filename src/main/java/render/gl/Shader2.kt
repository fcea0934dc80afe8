/*
 * Base for a shader whose vertex source has placeholders for a projection matrix. setup fills them
 * from the window size and builds the program through ShaderProgram. It then calls the subclass's
 * bindAttributes, after the program is linked.
 */
package render.gl

abstract class Shader2(
    private val vertexShaderCode: String,
    private val fragmentShaderCode: String
) {
    private val program = ShaderProgram()

    fun setup(windowWidth: Float, windowHeight: Float) {
        val vertexShaderCode = createVertexShader(this.vertexShaderCode, windowWidth, windowHeight)
        program.build(vertexShaderCode, fragmentShaderCode)

        bindAttributes()
    }

    protected abstract fun bindAttributes()

    private fun createVertexShader(vertexShaderCode: String,
                                   windowWidth: Float,
                                   windowHeight: Float): String {
        // Create the ortographic projection
        val ortho = GlUtils2.orthographicMatrix(windowWidth, windowHeight)
        var result = vertexShaderCode
        // Each of the 16 matrix values replaces the next "%f", from left to right in array order;
        // placeholders past the sixteenth are left as they are.
        ortho.forEach {
            result = result.replaceFirst("%f", it.toString())
        }
        return result
    }

    fun getProgram(): ShaderProgram {
        return program
    }
}
