/*
 * Adds a Modifier.clickable overload that takes only an enabled flag and a click callback and
 * passes both by name.
 */
package app.compose.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.clickable(
    enabled: Boolean = true,
    onClick: () -> kotlin.Unit
) = clickable(
    enabled = enabled,
    onClick = onClick
)
