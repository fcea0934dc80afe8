/*
 * Phases of a visible board, switched by the view model.
 */
package com.vallenix.horizon.handwriting

enum class CommonHandWritingVisiblePhase {
    Active,
    Submitted,
    CloseAnimating,
}
