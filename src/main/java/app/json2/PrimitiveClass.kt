/*
 * Maps a primitive Java class, matched by its name, to its boxed wrapper, e.g. int to Integer; any
 * other class, wrappers included, comes back unchanged.
 */
package app.json2

fun Class<*>.toWrapperClass(): Class<*> {
    return when (this.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.javaObjectType
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> this
    }
}
