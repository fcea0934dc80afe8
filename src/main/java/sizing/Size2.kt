/*
 * Pair of width and height Dimensions. ORIGINAL uses Dimension.Original on both sides, and
 * toString prints the type as Size, not Size2.
 */
package sizing

public data class Size2(
    val width: Dimension,
    val height: Dimension,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    public companion object {
        public val ORIGINAL: Size2 = Size2(
            width = Dimension.Original,
            height = Dimension.Original,
        )
    }
}
