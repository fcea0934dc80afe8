package handwriting

/**
 * The confirm-submit bubble: it points at the first stroke pad that has no answer yet.
 */
data class ConfirmSubmitBubbleInfo(val strokePadIndex: Int)
