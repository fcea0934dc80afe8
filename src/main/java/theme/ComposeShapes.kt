/*
 * Holds the app's Compose shapes; card and cardShape, and largeButton and buttonShape, give the
 * same shape under two names.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shapes of cards, panels, labels and buttons on the user-centre, class-list and classroom screens.
 */
object ComposeShapes {
    /**
     * percent = 50 rounds each end by half the height, giving a pill whatever the size; the one
     * instance is shared.
     */
    private val capsule = RoundedCornerShape(percent = 50)

    val largeButton: Shape get() = capsule

    fun buttonShape(): Shape = capsule
    fun roundedCorner(): Shape = RoundedCornerShape(8.dp)
    fun card(): Shape = RoundedCornerShape(16.dp)
    fun cardShape(): Shape = RoundedCornerShape(16.dp)
    fun panel(): Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    fun label(): Shape = RoundedCornerShape(4.dp)
}

/** The corner of a dialog's white panel. */
val dialogShape: Shape = RoundedCornerShape(16.dp)
