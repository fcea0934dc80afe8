package androidx.window.embedding

/**
 * Base class for the embedding rule types.
 */
abstract class EmbeddingRule(
    /**
     * The tag of the embedding rule.
     */
    val tag: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbeddingRule) return false

        // Equality rests on tag alone, so two rules with null tags compare equal.
        return tag == other.tag
    }

    /**
     * A null tag hashes to 0, matching equals.
     */
    override fun hashCode(): Int = tag?.hashCode() ?: 0
}
