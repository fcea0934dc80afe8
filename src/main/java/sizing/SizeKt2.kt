/*
 * Builds a Size2 from two ints and tests a Size2 for equality with ORIGINAL.
 */
package sizing

public fun Size2(width: Int, height: Int): Size2 = Size2(
    width = Dimension(width),
    height = Dimension(height),
)

public val Size2.isOriginal: Boolean
    get() = this == Size2.ORIGINAL
