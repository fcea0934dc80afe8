/*
 * Wraps content in MaterialTheme with a light colour scheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.theme.ComposeColors

/**
 * The app's Material theme. With [solarTheme] the primary colour is the app's orange; without it
 * the Material defaults apply.
 */
@Composable
fun HorizonTheme(solarTheme: Boolean = true, content: @Composable () -> Unit) {
    // Only primary and onPrimary are overridden; every other colour, and the whole scheme when
    // solarTheme is false, comes from lightColorScheme's defaults.
    val colorScheme = if (solarTheme) {
        lightColorScheme(
            primary = ComposeColors.orange,
            onPrimary = ComposeColors.white,
        )
    } else {
        lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
