/*
 * Shader variables implement this to resolve their GL location for a given program id.
 */
package render.gl

/**
 * An attribute or uniform of a shader program, whose location is looked up once the program is
 * linked.
 */
interface ShaderVariable {
    fun updateLocation(programId: Int)
}
