/*
 * Example: with UiScale 1.5, 16.dp is 24 plain dp and 12.sp is 18 plain sp. Reading
 * UiScale.current makes both usable only inside composition.
 */
package livetheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.vallenix.horizon.base.compose.UiScale
import androidx.compose.ui.unit.dp as plainDp
import androidx.compose.ui.unit.sp as plainSp

/**
 * Sizes of the classroom's design, enlarged by the room's scale (UiScale), which liveSetContent
 * provides.
 */
val Int.dp: Dp
    /**
     * The product is a Float, so fractional sizes are kept.
     */
    @Composable
    @ReadOnlyComposable
    get() = (this * UiScale.current).plainDp

val Int.sp: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = (this * UiScale.current).plainSp
